/*
 * Passes each error message to ShowErrorAction. With collectLatest, handling of an older error is
 * cancelled when a newer one arrives.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.collectLatest

private suspend fun AddNewCardFragment.observeErrorsLatest() {
    viewModel.state.errorsFlow().collectLatest { error ->
        ShowErrorAction(this@observeErrorsLatest).invoke(error)
    }
}
