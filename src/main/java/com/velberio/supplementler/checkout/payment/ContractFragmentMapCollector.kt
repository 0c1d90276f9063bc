/*
 * Unwraps each contract state's fragment and passes it downstream, while states whose fragment is
 * null are dropped without emitting anything.
 */
package com.velberio.supplementler.checkout.payment

class ContractFragmentMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<com.velberio.supplementler.base.ui.BaseFragment>) : kotlinx.coroutines.flow.FlowCollector<ContractPaymentTypeState> {
    override suspend fun emit(value: ContractPaymentTypeState) {
        value.fragment?.let { collector.emit(it) }
    }
}
