/*
 * On a true resend signal, resets the OTP sheet for a fresh code. It restyles the timer text and
 * icon gray, greys the resend button and restores the verify button color. It then clears the
 * shown error and inputs, and finally clears the error and resend flag in the view model.
 */
package com.velberio.supplementler.user.otp

import android.content.res.ColorStateList

import com.velberio.supplementler.R

import kotlinx.coroutines.flow.FlowCollector

class ResendCodeCollector(private val sheet: SmsOTPBottomSheet) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values do nothing, so only true triggers the reset.
        if (value) {
            with(sheet.binding) {
                timer.setTextColor(timer.context.getColor(R.color.gray_464646))
                timer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_smstime, 0, 0, 0
                )

                timer.compoundDrawableTintList = ColorStateList.valueOf(
                    timer.context.getColor(R.color.gray_464646)
                )
                resendCodeButton.backgroundTintList = ColorStateList.valueOf(
                    resendCodeButton.context.getColor(R.color.deactive_button_gray)
                )
                verifyButton.backgroundTintList = ColorStateList.valueOf(
                    verifyButton.context.getColor(R.color.generic_btn_color)
                )
                sheet.showError(null)
                sheet.clearInputs()
                sheet.otpViewModel.updateError(null)
                // Lowering the flag means a later false emission passes through here without
                // effect.
                sheet.otpViewModel.setResendCodeState(false)
            }
        }
    }
}
