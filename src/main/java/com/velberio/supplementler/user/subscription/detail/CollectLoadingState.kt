/*
 * Shows or hides the fragment's loading indicator from the state's loading flag, ignoring states
 * where it is null; collectLatest cancels an unfinished handler when a newer flag arrives.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

class CollectLoadingState(private val fragment: SubscriptionDetailFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.mapNotNull { it.loading }.collectLatest { loading ->
            if (loading) {
                fragment.onShowLoading()
            } else {
                fragment.onHideLoading()
            }
        }
    }
}
