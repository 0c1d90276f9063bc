package com.velberio.supplementler.user.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Starts the OTP state observers in the given scope.
 */
fun SmsOTPBottomSheet.observeOtpState(scope: CoroutineScope) {
    scope.launch { observeOtpSuccess() }
    scope.launch { observeOtpLoading() }
    scope.launch { observeOtpError() }
    scope.launch { observeResendOTPResponse() }
    scope.launch { observeResendOTPResponse() }

    scope.launch {
        // Null states are dropped, so any non-null otpSuccess completes the flow. The user value
        // itself is never read.
        otpViewModel.state
            .mapNotNull { it.otpSuccess }
            .collect {
                updateUserViewModel.completeOTPFlow()
            }
    }

    // A validated e-mail finishes the OTP flow
    scope.launch {
        otpViewModel.state
            .mapNotNull { it.successValidateEmail }
            .collect {
                // A false result passes mapNotNull, so this check keeps it from completing the
                // flow.
                if (it) {
                    updateUserViewModel.completeOTPFlow()
                }
            }
    }
}
