/*
 * Pipes credit card lists from the view model state to the fragment's collector.
 */
package com.velberio.supplementler.user.subscription.detail

internal suspend fun SubscriptionDetailFragment.collectCreditCards() {
    CreditCardsFlow(viewModel.state).collect(CreditCardsCollector(this))
}
