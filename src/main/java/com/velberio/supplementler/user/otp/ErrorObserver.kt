/*
 * Shows each state's error on the sheet, and resends an unchanged error on every state emission.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.map

internal class ErrorObserver(private val sheet: SmsOTPBottomSheet) {

    suspend fun observe(){
        sheet.otpViewModel.state
            .map { it.error }
            .collect {
                sheet.showError(it)
            }
    }

}
