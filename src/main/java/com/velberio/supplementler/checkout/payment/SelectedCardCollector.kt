/*
 * Marks each received card, null included, as selected in the fragment's saved card adapter, and
 * skips the call while that adapter is null.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel

import kotlinx.coroutines.flow.FlowCollector

class SelectedCardCollector(
    private val fragment: CheckoutByCreditCardFragment
) : FlowCollector<CreditCardUIModel?> {

    override suspend fun emit(card: CreditCardUIModel?) {
        fragment.savedCreditCardAdapter?.setSelected(card)
    }

}
