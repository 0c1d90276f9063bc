/*
 * Suspends while collecting the owner's contract state, handing each non-null fragment to
 * ContractFragmentCollector.
 */
package com.velberio.supplementler.checkout.payment

class ContractFragmentObserver(private val owner: CheckoutPaymentFragment) {
    suspend fun observe() {
        ContractFragmentFlow(owner.viewModel.contractState).collect(ContractFragmentCollector(owner))
    }
}
