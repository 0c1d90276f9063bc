package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.util.UtilKt

internal fun AddNewCardFragment.validateCardNumber(cardNumber: String) {
    val isValid = UtilKt.isValidCreditCard(cardNumber)
    // Any failed check maps to INVALID; EMPTY is never set from here.
    viewModel.setValidCardNumber(
        state = if (isValid) InputState.VALID else InputState.INVALID
    )
}
