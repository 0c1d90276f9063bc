/*
 * Exposes the selected address IDs of a UI state flow; each collect call starts a new collection
 * of the source.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedAddressIdFlow(private val source: Flow<SubscriptionDetailUIState>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(SelectedAddressIdCollector(collector))
    }
}
