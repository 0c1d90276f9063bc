/*
 * Forwards the selected card of each incoming state to the wrapped collector, passes null through
 * as well, and does no filtering or deduplication of its own.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel

import kotlinx.coroutines.flow.FlowCollector

class SelectedCardMapCollector(
    private val collector: FlowCollector<CreditCardUIModel?>
) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(state: CreditCardUIState) {
        collector.emit(state.selectedCreditCard)
    }

}
