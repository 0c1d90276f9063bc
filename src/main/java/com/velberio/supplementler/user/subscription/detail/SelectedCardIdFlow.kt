/*
 * Turns a UI state flow into a flow of selected card ids, nulls included, by wrapping each
 * downstream collector in SelectedCardIdCollector.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCardIdFlow(private val upstream: Flow<SubscriptionDetailUIState>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(SelectedCardIdCollector(collector))
    }
}
