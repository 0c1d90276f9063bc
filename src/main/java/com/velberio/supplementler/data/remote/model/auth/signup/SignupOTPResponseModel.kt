package com.velberio.supplementler.data.remote.model.auth.signup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Signup OTP API response model
 */
data class SignupOTPResponseModel(
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("remainingSeconds") val remainingSeconds: Int? = null
) : Serializable
