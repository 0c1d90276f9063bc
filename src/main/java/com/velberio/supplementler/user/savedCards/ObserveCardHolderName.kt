/*
 * Turns each non-null card holder name in the view model state into an InputState and writes it
 * back with setValidCardHolderName, so the form always holds a verdict for the latest name.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.util.UtilKt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AddNewCardFragment.observeCardHolderName() {
    // collectLatest drops any unfinished check for an older name as soon as a newer one is
    // emitted.
    viewModel.state.mapNotNull { it.cardHolderName }.collectLatest { name ->
        if (name.isNotEmpty()) {
            if (with(UtilKt) { name.isValidCardHolder() }) {
                viewModel.setValidCardHolderName(InputState.VALID)
            } else {
                viewModel.setValidCardHolderName(InputState.INVALID)
            }
        } else {
            viewModel.setValidCardHolderName(InputState.EMPTY)
        }
    }
}
