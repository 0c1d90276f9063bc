/*
 * Passes each emitted subscription model, which may be null, straight to the fragment's setUI,
 * with no filtering or deduplication here.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionModelCollector(private val fragment: SubscriptionDetailFragment) : FlowCollector<SingleSubscriptionModel?> {
    override suspend fun emit(value: SingleSubscriptionModel?) {
        fragment.setUI(value)
    }
}
