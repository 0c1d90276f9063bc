/*
 * Emits a state's signup response downstream only when it is non-null, and skips states without
 * one.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.FlowCollector

class SignupModelMapCollector(private val collector: FlowCollector<SignupOTPResponseModel>):FlowCollector<SmsOTPUIState>{

    override suspend fun emit(value: SmsOTPUIState) {
        value.signupResponseModel?.let { collector.emit(it) }
    }
}
