/*
 * Turns the OTP state stream into resend flags by wrapping each downstream collector in
 * ResendCodeFlowCollector.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResendCodeFlow(private val source: Flow<SmsOTPUIState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ResendCodeFlowCollector(collector))
    }
}
