/*
 * Exposes the cancel messages of a UI state flow as a flow of strings; each collect call starts a
 * new collection of the source.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelMessageFlow(private val source: Flow<SubscriptionDetailUIState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CancelMessageFilterCollector(collector))
    }
}
