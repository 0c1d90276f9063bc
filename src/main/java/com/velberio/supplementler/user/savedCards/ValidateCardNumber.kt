/*
 * Checks a card number with the util isValidCreditCard extension and stores VALID or INVALID in
 * the view model, so this path never sets EMPTY.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.util.UtilKt

internal fun AddNewCardFragment.validateCardNumber(cardNumber: String) {
    val isValid = with(UtilKt) { cardNumber.isValidCreditCard() }
    viewModel.setValidCardNumber(
        isValid = if (isValid) InputState.VALID else InputState.INVALID
    )
}
