/*
 * Maps view model state to a card UI model, skips equal consecutive models, and updates the
 * add-new-card layout. The expiry text and bank image come from the model, while the visibility of
 * the bin, privacy and expiry views depends on the saved-card adapter's current selection.
 */
package com.velberio.supplementler.checkout.payment

import android.view.View
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun CheckoutByCreditCardFragment.observeCardState() {
    viewModel.state.mapCardState().distinctUntilChanged().collect { uiModel ->
        uiModel.apply {
            binding.addNewCardLayout.daysOnCard.visibility = if (savedCardsAdapter?.selectedCard?.expMonth.isNullOrEmpty() &&
                savedCardsAdapter?.selectedCard?.expYear.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.addNewCardLayout.daysOnCard.text = uiModel.expirationState

            binding.addNewCardLayout.cardImage.setImageResource(uiModel.bankResource)

            // The bin text is cleared and the card image hidden on every emission, right after its
            // resource is set.
            binding.addNewCardLayout.binText.text = ""
            binding.addNewCardLayout.cardImage.visibility = View.INVISIBLE
            binding.addNewCardLayout.binText.visibility =
                if (savedCardsAdapter?.selectedCard?.lastFourDigits.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.addNewCardLayout.privacyText.visibility =
                if (savedCardsAdapter?.selectedCard?.lastFourDigits.isNullOrEmpty()) View.GONE else View.VISIBLE
            // This overrides the earlier expiry check, so only lastFourDigits decides whether
            // daysOnCard shows.
            binding.addNewCardLayout.daysOnCard.visibility =
                if (savedCardsAdapter?.selectedCard?.lastFourDigits.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
