/*
 * Narrows each view model state to its saved card model, forwards it downstream, and silently
 * drops any state whose savedCreditCards is null.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.CheckoutSavedCardUIModel

import kotlinx.coroutines.flow.FlowCollector

class NotNullSavedCardsCollector(
    private val collector: FlowCollector<CheckoutSavedCardUIModel>
) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(state: CreditCardUIState) {
        state.savedCreditCards?.let { collector.emit(it) }
    }

}
