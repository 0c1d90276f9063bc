package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.FlowCollector

// Passes on the 3D content of each state, skipping states without one.
class ContentFilterCollector<T>(private val collector: FlowCollector<String>)
    : FlowCollector<T> {
    /**
     * Values must be Pay3DResponseUIState instances, or the unchecked cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as Pay3DResponseUIState).content?.let {
            collector.emit(it)
        }
    }
}
