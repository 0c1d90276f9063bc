/*
 * Casts each value to SubscriptionDetailUIState and forwards updateSuccessFull only when it is
 * non-null; other states emit nothing.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

class UpdateSuccessNotNullCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as SubscriptionDetailUIState).updateSuccessFull?.let {
            collector.emit(it)
        }
    }
}
