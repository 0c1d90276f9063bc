/*
 * Sends registered users from the view model state to afterRegister, skipping consecutive equal
 * values.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun AuthFragment.observeRegisterSuccess() {
    RegisterSuccessFlow(viewModel.state)
        .distinctUntilChanged()
        .collect(RegisterSuccessCollector(this))
}
