package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the selected card of each card list in the card field.
 */
internal class CreditCardsCollector(private val fragment: SubscriptionDetailFragment) :
    FlowCollector<ArrayList<CreditCardUIModelLight>> {
    override suspend fun emit(value: ArrayList<CreditCardUIModelLight>) {
        CardTextCollector(fragment).emit(value)
    }
}
