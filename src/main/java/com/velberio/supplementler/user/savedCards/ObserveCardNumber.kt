/*
 * Validates each new card number. With collectLatest, the block for an older number is cancelled
 * if a newer one arrives first.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.collectLatest

private suspend fun AddNewCardFragment.observeCardNumber() {
    viewModel.state.cardNumberFlow().collectLatest {
        validateCardNumber(it)
    }
}
