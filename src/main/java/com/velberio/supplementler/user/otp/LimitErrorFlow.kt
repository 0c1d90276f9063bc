/*
 * Turns the OTP state stream into its limitError values, nulls included, by wrapping each
 * downstream collector in LimitErrorFlowCollector.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitErrorFlow(private val source: Flow<SmsOTPUIState>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LimitErrorFlowCollector(collector))
    }
}
