/*
 * Casts each value to SubscriptionDetailUIState and forwards its selectedCardId, which may be
 * null, to the wrapped Int? collector.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

class SelectedCardIdCollector<T>(private val collector: FlowCollector<Int?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SubscriptionDetailUIState).selectedCardId)
    }
}
