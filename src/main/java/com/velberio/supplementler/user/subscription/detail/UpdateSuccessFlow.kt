/*
 * Exposes each state's updateSuccessFull as a Boolean flow through UpdateSuccessNotNullCollector,
 * emitting only for states where that value is non-null.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSuccessFlow(private val upstream: Flow<SubscriptionDetailUIState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UpdateSuccessNotNullCollector(collector))
    }
}
