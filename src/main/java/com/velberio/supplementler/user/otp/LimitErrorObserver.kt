/*
 * Collects the OTP view model state, sending limit errors to LimitErrorCollector while it emits.
 */
package com.velberio.supplementler.user.otp

class LimitErrorObserver(private val sheet: SmsOTPBottomSheet) {
    suspend operator fun invoke() {
        LimitErrorFlow(sheet.otpViewModel.state).collect(LimitErrorCollector(sheet))
    }
}
