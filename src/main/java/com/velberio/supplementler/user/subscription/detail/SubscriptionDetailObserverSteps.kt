package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The observation steps SubscriptionDetailObservers launches, one coroutine each. Each suspends
// while the view model's state is collected.

/** Shows the loading dialog while a request runs. */
internal suspend fun observeLoading(fragment: SubscriptionDetailFragment) =
    coroutineScope { CollectLoadingState(fragment)(this) }

/** Draws the screen for each loaded subscription. */
internal suspend fun observeSubscription(fragment: SubscriptionDetailFragment) =
    StateObserver(fragment).observe()

/** Shows the selected address when the address list arrives. */
internal suspend fun observeAddresses(fragment: SubscriptionDetailFragment) =
    coroutineScope { CollectAddresses(fragment)(this) }

/** Shows the address chosen by its id. */
internal suspend fun observeSelectedAddress(fragment: SubscriptionDetailFragment) =
    fragment.collectSelectedAddress()

/** Shows the selected card when the card list arrives. */
internal suspend fun observeCreditCards(fragment: SubscriptionDetailFragment) =
    fragment.collectCreditCards()

/** Shows the card chosen by its id. */
internal suspend fun observeSelectedCard(fragment: SubscriptionDetailFragment) =
    CardSelectionObserver(fragment).observe()

/** Reports the outcome of a cancel and of a save. */
internal suspend fun observeCancelAndUpdateResults(fragment: SubscriptionDetailFragment) = coroutineScope {
    launch { fragment.collectCancelMessage() }
    UpdateSuccessFlow(fragment.viewModel.state).collect(UpdateSuccessCollector(fragment))
}
