/*
 * Keeps the bank-transfer payment screen's choices in one immutable UI model: the chosen bank and
 * two contract checkboxes. The screen reads that model through a read-only StateFlow. Each setter
 * copies the current model and changes one field, so the other choices stay as they were.
 * clearAllStates puts back a fresh default model. sendEvent reports the order total and method
 * name to analytics.
 */
package com.velberio.supplementler.checkout.payment

import androidx.lifecycle.ViewModel

import com.velberio.supplementler.data.remote.model.checkout.Bank
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.network.coreapi.OrderTotal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CheckoutPaymentTransferViewModel : ViewModel() {

    private val _state = MutableStateFlow(PaymentTransferUIModel())
    val state = _state.asStateFlow()

    fun setBankSelected(bank: Bank){
        _state.update {
            it.copy(
                selectedBank = bank
            )

        }
    }

    fun setContractSelected(isSelected: Boolean){
        _state.update {
            it.copy(
                contractSelected = isSelected
            )
        }
    }

    fun setPersonalContractSelected(isSelected: Boolean){
        _state.update {
            it.copy(
                personalContractSelected = isSelected
            )
        }
    }

    /**
     * Turns the display total into a number by removing " TL" and changing the decimal comma to a
     * dot, so "149,90 TL" becomes "149.90" and then 149.9. A missing order total leaves 0.0, and a
     * null method name is sent as an empty string.
     */
    fun sendEvent(orderTotal: OrderTotal?, methodName: String?){
        var total: Double = 0.0
        orderTotal?.orderTotal?.let {
            total = it.replace(" TL", "").replace(",", ".").toDouble()
        }
        FirebaseEventHelper.addPaymentInfo(total, methodName ?: "")
    }

    fun clearAllStates(){
        _state.value = PaymentTransferUIModel()
    }

}
