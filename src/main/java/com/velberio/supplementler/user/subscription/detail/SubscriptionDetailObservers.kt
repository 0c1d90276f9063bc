/*
 * Starts concurrent coroutines in a caller-supplied scope that watch the subscription detail
 * screen: seven hand the fragment to separate observe functions, and one feeds the view model's
 * state to a collector.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class SubscriptionDetailObservers(private val subscriptionDetailFragment: SubscriptionDetailFragment) {

    /**
     * Returns as soon as all eight coroutines are launched; each runs in the given scope, so
     * cancelling that scope stops them all.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch { observeLoading(subscriptionDetailFragment) }
        scope.launch { observeSubscription(subscriptionDetailFragment) }
        scope.launch { observeAddresses(subscriptionDetailFragment) }
        scope.launch { observeSelectedAddress(subscriptionDetailFragment) }
        scope.launch { observeCreditCards(subscriptionDetailFragment) }
        scope.launch { observeSelectedCard(subscriptionDetailFragment) }
        scope.launch { observeCancelAndUpdateResults(subscriptionDetailFragment) }
        // Null states are dropped and a state equal to the previous one is skipped, so
        // UiStateCollector sees only non-null changes.
        scope.launch { subscriptionDetailFragment.viewModel.state.mapNotNull { it }.distinctUntilChanged().collect(UiStateCollector(subscriptionDetailFragment)) }
    }
}
