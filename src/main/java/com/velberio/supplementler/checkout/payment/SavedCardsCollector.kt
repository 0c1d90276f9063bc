/*
 * Shows the saved card list for each saved card model it receives, fills the adapter, and then
 * makes an initial choice: the add-new-card button when the new-card payment type is selected,
 * otherwise the first saved card.
 */
package com.velberio.supplementler.checkout.payment

import android.view.View

import com.velberio.supplementler.checkout.payment.model.CheckoutSavedCardUIModel

import kotlinx.coroutines.flow.FlowCollector

class SavedCardsCollector(
    private val fragment: CheckoutByCreditCardFragment
) : FlowCollector<CheckoutSavedCardUIModel> {

    override suspend fun emit(savedCreditCards: CheckoutSavedCardUIModel) {
        // Runs on every emission, so the warning is hidden and the list is shown even if they were
        // changed in between.
        fragment.binding.noSavedCreditCardWarning.visibility = View.GONE
        fragment.binding.savedCardRecyclerView.visibility = View.VISIBLE
        fragment.savedCreditCardAdapter?.setList(savedCreditCards.creditCards)

        if (
            fragment.selectedPaymentCreditCard == CREDIT_CARD_PAYMENT_TYPE.NEW_CARD
        ) {
            fragment.binding.addNewCreditCart.performClick()
        } else {
            // Requires at least one card, because get(0) throws IndexOutOfBoundsException on an
            // empty list.
            fragment.onSavedCreditCardClickListener(savedCreditCards.creditCards.get(0))
        }
    }
}
