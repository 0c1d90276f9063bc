/*
 * Turns the OTP state stream into its otpSuccess users, nulls included, by wrapping each
 * downstream collector in OtpSuccessFlowCollector.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.network.coreapi.MobileUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtpSuccessFlow(private val source: Flow<SmsOTPUIState>) : Flow<MobileUser?> {
    override suspend fun collect(collector: FlowCollector<MobileUser?>) {
        source.collect(OtpSuccessFlowCollector(collector))
    }
}
