/*
 * Pairs an Otp value with a Guid; either may be left null, and Gson then omits that key by
 * default.
 */
package com.velberio.supplementler.data.remote.model.auth.otp

import com.google.gson.annotations.SerializedName

data class OtpValidateRequestModel(
    @SerializedName("Otp") val otp: String? = null,
    @SerializedName("Guid") val guid: String? = null
)
