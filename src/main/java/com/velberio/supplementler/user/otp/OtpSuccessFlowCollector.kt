/*
 * Passes each state's otpSuccess value downstream as is. OtpSuccessCollector then skips the nulls.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.network.coreapi.MobileUser

import kotlinx.coroutines.flow.FlowCollector

class OtpSuccessFlowCollector(private val downstream: FlowCollector<MobileUser?>) : FlowCollector<SmsOTPUIState> {
    override suspend fun emit(value: SmsOTPUIState) {
        downstream.emit(value.otpSuccess)
    }
}
