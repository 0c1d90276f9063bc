/*
 * Exposes a read-only flow of the order state. setOrder removes combination child items from the
 * given order, then publishes that order as a new state value.
 */
package com.velberio.supplementler.checkout.ordercomplete

import androidx.lifecycle.ViewModel

import com.velberio.supplementler.network.coreapi.ApiOrder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderCompleteViewModel : ViewModel() {
    private val _state = MutableStateFlow<OrderCompleteUiState>(OrderCompleteUiState())
    val state : StateFlow<OrderCompleteUiState> = _state.asStateFlow()

    fun setOrder(apiOrder: ApiOrder) {
        // This reassigns the list on the caller's own ApiOrder object, so the caller also sees the
        // filtered items.
        apiOrder.orderItems = apiOrder.orderItems.filterNot { it.product.isCombinationChildItem() }
        _state.update { OrderCompleteUiState(apiOrder) }
    }
}
