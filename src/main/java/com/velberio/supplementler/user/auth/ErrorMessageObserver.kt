/*
 * Hands each error message from the view model state to an ErrorMessageCollector for this
 * fragment.
 */
package com.velberio.supplementler.user.auth

internal suspend fun AuthFragment.observeErrorMessages() {
    ErrorMessageFlow(viewModel.state)
        .collect(ErrorMessageCollector(this))
}
