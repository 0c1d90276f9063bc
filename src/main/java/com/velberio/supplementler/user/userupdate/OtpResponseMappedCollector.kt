/*
 * Hands each state's otpResponse to the wrapped collector when it is non-null and skips other
 * states; it is the collector used by OtpResponseMappedFlow.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.FlowCollector

// mapNotNull { it.otpResponse }
class OtpResponseMappedCollector(
    val collector: FlowCollector<SignupOTPResponseModel>
) : FlowCollector<UpdateUserUIState> {
    override suspend fun emit(value: UpdateUserUIState) {
        value.otpResponse?.let {
            collector.emit(it)
        }
    }
}
