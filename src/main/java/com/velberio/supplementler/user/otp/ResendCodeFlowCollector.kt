/*
 * Unlike the other mapping collectors, this one drops states whose reSendedCode is null, so
 * downstream sees only true or false.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

class ResendCodeFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<SmsOTPUIState> {
    override suspend fun emit(value: SmsOTPUIState) {
        value.reSendedCode?.let { reSentCodeState ->
            downstream.emit(reSentCodeState)
        }
    }
}
