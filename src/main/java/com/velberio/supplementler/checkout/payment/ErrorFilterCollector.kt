package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.FlowCollector

// Passes on the error of each state, skipping states without one.
class ErrorFilterCollector<T>(private val collector: FlowCollector<String>)
    : FlowCollector<T> {
    /**
     * T is generic, but any value that is not a Pay3DResponseUIState fails the cast and throws.
     */
    override suspend fun emit(value: T) {
        (value as Pay3DResponseUIState).error?.let {
            collector.emit(it)
        }
    }
}
