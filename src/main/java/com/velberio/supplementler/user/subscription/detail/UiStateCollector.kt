package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a state's error in a dialog, then clears it so it is shown once.
 */
internal class UiStateCollector(private val fragment: SubscriptionDetailFragment) :
    FlowCollector<SubscriptionDetailUIState> {
    override suspend fun emit(value: SubscriptionDetailUIState) {
        value.error?.let {
            fragment.showAlertDialog(it)
            fragment.viewModel.onError(null)
        }
    }
}
