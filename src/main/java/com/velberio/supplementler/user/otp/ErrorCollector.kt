/*
 * Forwards every error value, null included, directly to the sheet's showError.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(private val sheet: SmsOTPBottomSheet) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        sheet.showError(value)
    }

}
