/*
 * Collects view model state and calls afterRegister whenever registerWithOTPCompleted changes to a
 * non-null user, suspending while collection runs.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun AuthFragment.observeRegisterOtpCompleted() {
    viewModel.state
        .map { it.registerWithOTPCompleted }
        .distinctUntilChanged()
        .collect { user ->
            if (user != null) afterRegister(user)
        }
}
