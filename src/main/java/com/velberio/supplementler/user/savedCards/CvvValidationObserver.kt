/*
 * Checks each CVV string taken from the state and passes the resulting InputState to the view
 * model.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.util.CreditCardValidator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AddNewCardFragment.observeCvvNumber() = viewModel.state
    .mapNotNull { state -> state.cvvNumber }
    .collectLatest {
        viewModel.setValidCvvNumber(
            isValid = when {
                // The validator is asked first, so an empty string becomes EMPTY only if the
                // validator rejects it.
                CreditCardValidator.isValidCVV(it) -> InputState.VALID
                it.isEmpty() -> InputState.EMPTY
                else -> InputState.INVALID
            }
        )
    }
