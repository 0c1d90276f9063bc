/*
 * Adapts the view model's contract state flow into a flow of fragments: each collection collects
 * the source and forwards every state through ContractFragmentMapCollector.
 */
package com.velberio.supplementler.checkout.payment

class ContractFragmentFlow(private val contractState: kotlinx.coroutines.flow.Flow<ContractPaymentTypeState>) : kotlinx.coroutines.flow.Flow<com.velberio.supplementler.base.ui.BaseFragment> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<com.velberio.supplementler.base.ui.BaseFragment>) {
        contractState.collect(ContractFragmentMapCollector(collector))
    }
}
