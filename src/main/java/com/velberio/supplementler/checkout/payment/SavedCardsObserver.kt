/*
 * Collects view model state through NotNullSavedCardsFlow, skips saved card models equal to the
 * previous one, and hands each new one to SavedCardsCollector.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged

class SavedCardsObserver(
    private val fragment: CheckoutByCreditCardFragment
) {

    suspend operator fun invoke() {
        NotNullSavedCardsFlow(fragment.viewModel.state)
            .distinctUntilChanged()
            .collect(SavedCardsCollector(fragment))
    }

}
