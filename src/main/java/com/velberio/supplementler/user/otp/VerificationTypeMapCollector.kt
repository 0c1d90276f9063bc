/*
 * Forwards a state's verification type downstream only when it is set, so null types produce no
 * emission.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

class VerificationTypeMapCollector(private val collector:FlowCollector<VerificationType>):FlowCollector<SmsOTPUIState>{
    override suspend fun emit(value: SmsOTPUIState) {
        value.verificationType?.let { collector.emit(it) }
    }

}
