/*
 * Turns a state flow into a flow of signup responses, dropping states whose response is null
 * through the mapping collector.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignupModelFlow(private val flow: Flow<SmsOTPUIState>):Flow<SignupOTPResponseModel>{

    override suspend fun collect(collector: FlowCollector<SignupOTPResponseModel>) {
        flow.collect(
                SignupModelMapCollector(collector)
            )
    }
}
