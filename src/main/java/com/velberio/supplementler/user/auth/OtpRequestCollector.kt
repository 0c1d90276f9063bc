/*
 * Shows the signup OTP dialog for each OTP response, then calls the view model's clearOTP. The
 * dialog is always shown before clearOTP runs.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class OtpRequestCollector(private val fragment: AuthFragment) : FlowCollector<SignupOTPResponseModel> {
    override suspend fun emit(model: SignupOTPResponseModel) {
        fragment.showOTPDialog(model, "signup")
        fragment.viewModel.clearOTP()
    }
}
