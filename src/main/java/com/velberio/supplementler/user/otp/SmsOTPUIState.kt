/*
 * Holds one snapshot of the OTP screen state; every field defaults to null, meaning not set, and
 * the mapNotNull collectors skip nulls, reacting only to set values.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.network.coreapi.MobileUser

data class SmsOTPUIState(
    val loading: Boolean? = null,
    val error: String? = null,
    val limitError: String? = null,
    val signupResponseModel: SignupOTPResponseModel? = null,
    val otpSuccess: MobileUser? = null,
    val reSendedCode: Boolean? = null,
    val verificationType: VerificationType? = null,
    val successValidateEmail: Boolean? = null,
    val successValidateLogin: MobileUser? = null,
)
