package com.velberio.supplementler.checkout.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CheckoutPayAtTheDoorViewModel : ViewModel() {

    private val _state = MutableStateFlow(PaymentUIState())

    // Public olarak dışarıya sadece okuma (Read-Only) yetkisi veriyoruz
    val state: StateFlow<PaymentUIState> = _state.asStateFlow()

    // Seçili ödeme yöntemini güncelleyen fonksiyon
    fun setSelectedMethod(method: String) {
        // update retries the copy atomically, so concurrent setters never overwrite each other's
        // fields; each call changes only its own field.
        _state.update { it.copy(selectedMethod = method) }
    }

    // Sözleşme tiki durumunu güncelleyen fonksiyon
    fun setContractSelected(isSelected: Boolean) {
        _state.update { it.copy(contractSelected = isSelected) }
    }

    // Kişisel sözleşme tiki durumunu güncelleyen fonksiyon
    fun setPersonalContractSelected(isSelected: Boolean) {
        _state.update { it.copy(personalContractSelected = isSelected) }
    }

    // Tüm durumları varsayılan değerlerine sıfırlayan fonksiyon
    fun clearAllStates() {
        // The previous state is ignored; a fresh PaymentUIState restores every default, including
        // method and both contract ticks.
        _state.update { PaymentUIState() }
    }
}
