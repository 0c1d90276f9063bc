package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.FlowCollector

// Passes on the loading flag of each state, skipping states without one.
class LoadingFilterCollector<T>(private val collector: FlowCollector<Boolean>)
    : FlowCollector<T> {
    /**
     * Every value must be a Pay3DResponseUIState at runtime, or the cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as Pay3DResponseUIState).loading?.let {
            collector.emit(it)
        }
    }
}
