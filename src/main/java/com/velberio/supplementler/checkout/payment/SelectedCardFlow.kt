/*
 * Maps every state from the source flow to its selectedCreditCard, nulls included, by collecting
 * the source through SelectedCardMapCollector each time this flow is collected.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCardFlow(
    private val source: Flow<CreditCardUIState>
) : Flow<CreditCardUIModel?> {

    override suspend fun collect(collector: FlowCollector<CreditCardUIModel?>) {
        source.collect(SelectedCardMapCollector(collector))
    }

}
