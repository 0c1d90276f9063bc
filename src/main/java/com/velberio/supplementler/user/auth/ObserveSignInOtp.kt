/*
 * Shows the login OTP dialog for each non-null signInOTPResponse emitted in view model state.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AuthFragment.observeSignInOtp() {
    viewModel.state
        .mapNotNull { it.signInOTPResponse }
        .collect { model ->
            showOTPDialog(model, "login")
            viewModel.clearOTP()
        }
}
