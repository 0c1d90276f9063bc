/*
 * Maps every UI state to its selected address ID, null included, and emits it downstream.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedAddressIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<SubscriptionDetailUIState> {
    override suspend fun emit(value: SubscriptionDetailUIState) {
        collector.emit(value.selectedAddressID)
    }
}
