package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

// Passes the state's cards on to the card text collector, skipping states without cards.
class CardsFlowCollector<T>(private val collector: CardTextCollector) : FlowCollector<SubscriptionDetailUIState> {

    override suspend fun emit(value: SubscriptionDetailUIState) {
        // Forwards on the calling coroutine, so card text updates in the order the states arrive.
        value.cards?.let {
            collector.emit(it)
        }
    }
}
