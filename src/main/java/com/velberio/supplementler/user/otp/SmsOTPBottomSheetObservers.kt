/*
 * Starts the OTP screen's reactions by launching separate coroutines in the caller's scope, all
 * reading the shared otpViewModel.state. They run concurrently with no set order, and all stop
 * when the scope is cancelled. Both an OTP success and a true e-mail validation end the flow
 * through completeOTPFlow.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Starts the OTP state observers in the given scope.
 */
fun SmsOTPBottomSheet.observeOtpState(scope: CoroutineScope) {
    scope.launch { OtpSuccessObserver(this@observeOtpState)() }
    scope.launch { SignupStateObserver(this@observeOtpState).observe() }
    scope.launch { ErrorObserver(this@observeOtpState).observe() }
    scope.launch { LimitErrorObserver(this@observeOtpState)() }
    scope.launch { ResendCodeFlow(otpViewModel.state).collect(ResendCodeCollector(this@observeOtpState)) }

    scope.launch {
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
                // A false validation result is ignored, so the OTP flow stays open.
                if (it) {
                    updateUserViewModel.completeOTPFlow()
                }
            }
    }
}
