/*
 * Forwards the loading flag of every payment UI state downstream, one Boolean per state, repeated
 * values included.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.PaymentUiState

class LoadingMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<PaymentUiState> {
    override suspend fun emit(value: PaymentUiState) {
        collector.emit(value.loading)
    }
}
