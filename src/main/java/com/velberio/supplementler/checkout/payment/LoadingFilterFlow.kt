/*
 * Turns 3D response states into their non-null loading flags by collecting the source through
 * LoadingFilterCollector, so a state with a null flag emits nothing.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFilterFlow(private val flow : Flow<Pay3DResponseUIState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingFilterCollector(collector))
    }
}
