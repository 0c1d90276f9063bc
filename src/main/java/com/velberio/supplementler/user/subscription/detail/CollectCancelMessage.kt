/*
 * Runs the cancel message pipeline; a message equal to the previous one is not handled again.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun SubscriptionDetailFragment.collectCancelMessage() {
    CancelMessageFlow(viewModel.state).distinctUntilChanged().collect(CancelMessageCollector(this))
}
