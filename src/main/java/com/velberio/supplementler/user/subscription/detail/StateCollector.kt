/*
 * Hands each emitted subscription to the fragment's setUI on the collecting coroutine, so the
 * screen is redrawn once per emission with no filtering.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Draws the screen for each subscription that arrives.
 */
internal class StateCollector(private val fragment: SubscriptionDetailFragment) :
    FlowCollector<SingleSubscriptionModel> {
    override suspend fun emit(value: SingleSubscriptionModel) {
        fragment.setUI(value)
    }
}
