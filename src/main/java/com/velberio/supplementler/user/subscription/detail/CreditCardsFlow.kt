/*
 * Exposes credit card lists derived from a UI state flow. Each collection of it collects the
 * source through CreditCardsFilterCollector, which decides what reaches the downstream collector.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreditCardsFlow(private val source: Flow<SubscriptionDetailUIState>) : Flow<ArrayList<CreditCardUIModelLight>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<CreditCardUIModelLight>>) {
        source.collect(CreditCardsFilterCollector(collector))
    }
}
