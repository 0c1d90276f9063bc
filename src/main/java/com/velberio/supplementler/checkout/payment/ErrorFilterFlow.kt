/*
 * Turns 3D response states into their non-null error strings by collecting the source through
 * ErrorFilterCollector, so states without an error emit nothing.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFilterFlow(private val flow : Flow<Pay3DResponseUIState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ErrorFilterCollector(collector))
    }
}
