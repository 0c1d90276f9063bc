package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on each state's card list; states without cards are skipped.
 */
internal class CreditCardsFilterCollector(
    private val collector: FlowCollector<ArrayList<CreditCardUIModelLight>>
) : FlowCollector<SubscriptionDetailUIState> {
    override suspend fun emit(value: SubscriptionDetailUIState) {
        value.cards?.let { collector.emit(it) }
    }
}
