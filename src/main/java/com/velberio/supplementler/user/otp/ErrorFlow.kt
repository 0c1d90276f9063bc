/*
 * Exposes only the error field of each upstream state as its own flow, with nulls kept.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow(private val flow:Flow<SmsOTPUIState>):Flow<String?>{

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ErrorMapCollector(collector))
    }

}
