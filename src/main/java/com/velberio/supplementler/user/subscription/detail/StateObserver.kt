/*
 * Collects the non-null subscription from the view model state and passes each value to
 * StateCollector, skipping any value equal to the previous one.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.distinctUntilChanged

internal class StateObserver(private val fragment: SubscriptionDetailFragment) {
    suspend fun observe() {
        SubscriptionNotNullFlow(fragment.viewModel.state)
            .distinctUntilChanged()
            .collect(StateCollector(fragment))
    }
}
