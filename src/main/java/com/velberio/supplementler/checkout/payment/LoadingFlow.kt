/*
 * Maps the payment UI state flow to a Boolean loading flow, and each collection collects the
 * source through LoadingMapCollector.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.PaymentUiState

class LoadingFlow(private val state: kotlinx.coroutines.flow.Flow<PaymentUiState>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        state.collect(LoadingMapCollector(collector))
    }
}
