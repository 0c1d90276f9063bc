/*
 * Maps each incoming state to its error and emits it downstream, without filtering nulls.
 */
package com.velberio.supplementler.user.otp

import kotlinx.coroutines.flow.FlowCollector

class ErrorMapCollector(private val collector: FlowCollector<String?>):FlowCollector<SmsOTPUIState>{

    override suspend fun emit(value: SmsOTPUIState) {
        collector.emit(value.error)
    }

}
