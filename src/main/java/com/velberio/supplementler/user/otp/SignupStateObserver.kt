/*
 * Applies each non-null signup response to the sheet after focusing the first code field, skipping
 * consecutive equal responses so that focus moves once per change.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class SignupStateObserver(private val sheet: SmsOTPBottomSheet) {

    suspend fun observe() {
        sheet.otpViewModel.state
            .mapNotNull { it.signupResponseModel }
            .distinctUntilChanged()
            .collect {
                sheet.binding.code1.requestFocus()
                sheet.setUI(it)
            }
    }

}
