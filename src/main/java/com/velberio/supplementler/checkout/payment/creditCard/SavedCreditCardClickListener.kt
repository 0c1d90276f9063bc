/*
 * Receives saved-card radio taps. A null argument means the user tapped the already selected card
 * to deselect it.
 */
package com.velberio.supplementler.checkout.payment.creditCard

import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel

interface SavedCreditCardClickListener {
    fun onSavedCreditCardClickListener(creditCardUIModel: CreditCardUIModel?)
}
