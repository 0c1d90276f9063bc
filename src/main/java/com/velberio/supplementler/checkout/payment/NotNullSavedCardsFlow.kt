/*
 * Emits only the non-null saved card models from the source state flow by wrapping the downstream
 * collector in NotNullSavedCardsCollector, so the source is collected again on every collect call.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.CheckoutSavedCardUIModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullSavedCardsFlow(
    private val source: Flow<CreditCardUIState>
) : Flow<CheckoutSavedCardUIModel> {

    override suspend fun collect(collector: FlowCollector<CheckoutSavedCardUIModel>) {
        source.collect(NotNullSavedCardsCollector(collector))
    }

}
