/*
 * Reacts to limit-error messages from the OTP state: a non-null message stops the sheet's timer
 * and shows an alert, while null is ignored.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

class LimitErrorCollector(private val sheet: SmsOTPBottomSheet) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            if (sheet.timer != null) {
                sheet.timer?.cancel()
            }
            sheet.showErrorWithAlert(it)
        }
    }
}
