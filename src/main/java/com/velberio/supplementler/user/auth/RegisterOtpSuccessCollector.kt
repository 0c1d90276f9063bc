package com.velberio.supplementler.user.auth

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A sign-up OTP was sent: the code sheet opens for it.
 */
internal class RegisterOtpSuccessCollector(private val fragment: AuthFragment) : FlowCollector<SignupOTPResponseModel> {
    override suspend fun emit(value: SignupOTPResponseModel) {
        OtpRequestCollector(fragment).emit(value)
    }
}
