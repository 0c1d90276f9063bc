/*
 * Derives a flow of verification types from a state flow, skipping states whose type is null.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerificationTypeFlow(private val flow:Flow<SmsOTPUIState>):Flow<VerificationType>{
    override suspend fun collect(collector: FlowCollector<VerificationType>) {
        flow.collect(
            VerificationTypeMapCollector(collector)
        )
    }
}
