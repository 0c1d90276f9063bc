/*
 * Applies each non-null verification type to the sheet, and does not filter out repeats of the
 * same type.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.mapNotNull

internal class VerificationTypeObserver(private val sheet: SmsOTPBottomSheet) {

    suspend fun observe(){
        sheet.otpViewModel.state
            .mapNotNull { it.verificationType }
            .collect {
                sheet.setUIWithType(it)
            }
    }

}
