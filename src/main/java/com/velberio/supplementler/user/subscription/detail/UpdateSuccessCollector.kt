/*
 * For each update-success value, shows a crouton with the state's successMessage, or the default
 * updated-successfully string when that message is null, then calls the view model's
 * successUpdate.
 */
package com.velberio.supplementler.user.subscription.detail

import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSuccessCollector(private val fragment: SubscriptionDetailFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.ShowCrouton(
            fragment.viewModel.state.value.successMessage
                ?: fragment.getString(R.string.subscription_updated_successfully),
            false
        )
        fragment.viewModel.successUpdate()
    }
}
