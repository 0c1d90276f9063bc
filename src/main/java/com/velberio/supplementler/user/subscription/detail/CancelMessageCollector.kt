/*
 * For a nonempty cancel message, clears the view model's cancel info, shows the message through
 * the fragment, and then leaves the screen, in that order.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

internal class CancelMessageCollector(private val fragment: SubscriptionDetailFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            fragment.viewModel.clearCancelInfos()
            fragment.ShowCrouton(value, false)
            fragment.onBackButtonPressed()
        }
    }
}
