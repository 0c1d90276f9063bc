/*
 * Hands each verification type it receives to the sheet's setUIWithType, one call per emission.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

internal class VerificationTypeCollector(private val sheet: SmsOTPBottomSheet) :
    FlowCollector<VerificationType> {

    override suspend fun emit(value: VerificationType) {
        sheet.setUIWithType(value)
    }
}
