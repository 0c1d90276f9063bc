/*
 * Finishes verification when the OTP state holds a verified MobileUser. It picks the completion
 * call from the current verification type, then clears the OTP state and dismisses the sheet.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.network.coreapi.MobileUser

import kotlinx.coroutines.flow.FlowCollector

class OtpSuccessCollector(private val sheet: SmsOTPBottomSheet) : FlowCollector<MobileUser?> {
    override suspend fun emit(value: MobileUser?) {
        value?.let { user ->
            val verificationType = sheet.otpViewModel.state.value.verificationType
            when (verificationType) {
                VerificationType.SIGNUP -> {
                    sheet.authViewModel.completeOTPFlow(user)
                }

                VerificationType.LOGIN -> {
                    sheet.authViewModel.completeOTPLoginFlow(user)
                }

                VerificationType.EMAIL_ACCOUNT -> {
                    sheet.updateUserViewModel.completeOTPFlow()
                }
                else -> {}
            }
            // Runs for every non-null user, including types that fall into the empty else branch.
            sheet.otpViewModel.clearState()
            sheet.dismiss()
        }
    }
}
