/*
 * Casts each upstream value to SubscriptionDetailUIState and forwards its subscription only when
 * it is non-null, so a state without a subscription emits nothing.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionNotNullCollector<T>(private val collector: FlowCollector<SingleSubscriptionModel>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as SubscriptionDetailUIState).subscription?.let {
            collector.emit(it)
        }
    }
}
