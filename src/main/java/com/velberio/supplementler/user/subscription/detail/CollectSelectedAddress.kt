/*
 * Runs the address selection pipeline, skipping an ID equal to the previous one.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun SubscriptionDetailFragment.collectSelectedAddress() {
    SelectedAddressIdFlow(viewModel.state).distinctUntilChanged().collect(AddressSelectionCollector(this))
}
