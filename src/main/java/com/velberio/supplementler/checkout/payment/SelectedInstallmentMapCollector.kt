/*
 * Forwards the selectedInstallment of each incoming state to the wrapped collector, passes null as
 * well, and leaves deduplication to the distinctUntilChanged in InstallmentsObserver.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel

import kotlinx.coroutines.flow.FlowCollector

class SelectedInstallmentMapCollector(
    private val collector: FlowCollector<InstallmentsUIModel?>
) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(state: CreditCardUIState) {
        collector.emit(state.selectedInstallment)
    }

}
