/*
 * Receives each contract fragment, swaps it into the owner with replaceFragment, then sets the
 * view model's contract fragment back to null.
 */
package com.velberio.supplementler.checkout.payment

class ContractFragmentCollector(private val owner: CheckoutPaymentFragment) : kotlinx.coroutines.flow.FlowCollector<com.velberio.supplementler.base.ui.BaseFragment> {
    override suspend fun emit(value: com.velberio.supplementler.base.ui.BaseFragment) {
        owner.replaceFragment(value, null)
        owner.viewModel.setContractFragment(null)
    }
}
