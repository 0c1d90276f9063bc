/*
 * Forwards every state's limitError downstream unchanged, null included, leaving null filtering to
 * LimitErrorCollector.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

class LimitErrorFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<SmsOTPUIState> {
    override suspend fun emit(value: SmsOTPUIState) {
        downstream.emit(value.limitError)
    }
}
