/*
 * Suspends while collecting the selected card id from the view model state and passes each value
 * to CardSelectionCollector.
 */
package com.velberio.supplementler.user.subscription.detail

internal class CardSelectionObserver(private val fragment: SubscriptionDetailFragment) {
    suspend fun observe() {
        SelectedCardIdFlow(fragment.viewModel.state)
            .collect(CardSelectionCollector(fragment))
    }
}
