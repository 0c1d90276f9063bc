/*
 * Presents a state flow as a flow of SignupOTPResponseModel: collecting it collects the original
 * through OtpResponseMappedCollector, which forwards only non-null otpResponse values.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// mapNotNull { it.otpResponse }
class OtpResponseMappedFlow(val original: Flow<UpdateUserUIState>): Flow<SignupOTPResponseModel> {
    override suspend fun collect(collector: FlowCollector<SignupOTPResponseModel>) {
        original.collect(OtpResponseMappedCollector(collector))
    }
}
