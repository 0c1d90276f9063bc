/*
 * Collects the selected card from view model state, drops consecutive equal values, and applies
 * each change to the adapter through SelectedCardCollector.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged

class SelectedCardObserver(
    private val fragment: CheckoutByCreditCardFragment
) {

    suspend operator fun invoke() {
        SelectedCardFlow(fragment.viewModel.state)
            .distinctUntilChanged()
            .collect(SelectedCardCollector(fragment))
    }

}
