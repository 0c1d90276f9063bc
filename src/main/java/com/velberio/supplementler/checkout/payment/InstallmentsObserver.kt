/*
 * Suspends while it collects the view model state, dropping consecutive equal installment
 * selections and passing each change to InstallmentsCollector until collection ends.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged

class InstallmentsObserver(
    private val fragment: CheckoutByCreditCardFragment
) {

    suspend operator fun invoke() {
        SelectedInstallmentFlow(fragment.viewModel.state)
            .distinctUntilChanged()
            .collect(InstallmentsCollector(fragment))
    }

}
