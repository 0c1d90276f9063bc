/*
 * Collects the OTP view model state, sending verified users to OtpSuccessCollector while it emits.
 */
package com.velberio.supplementler.user.otp

class OtpSuccessObserver(private val sheet: SmsOTPBottomSheet) {
    suspend operator fun invoke() {
        OtpSuccessFlow(sheet.otpViewModel.state).collect(OtpSuccessCollector(sheet))
    }
}
