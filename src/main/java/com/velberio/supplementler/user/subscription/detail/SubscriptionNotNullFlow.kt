/*
 * Turns a UI state flow into a flow of SingleSubscriptionModel by routing collection through
 * SubscriptionNotNullCollector, so downstream collectors never receive null and get nothing while
 * the state holds no subscription.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionNotNullFlow(private val upstream: Flow<SubscriptionDetailUIState>) :
    Flow<SingleSubscriptionModel> {
    override suspend fun collect(collector: FlowCollector<SingleSubscriptionModel>) {
        upstream.collect(SubscriptionNotNullCollector(collector))
    }
}
