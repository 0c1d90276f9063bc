/*
 * Sends a Guid under the JSON key Guid; its non-null type makes it required when the request is
 * built.
 */
package com.velberio.supplementler.data.remote.model.auth.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResendOTPCodeRequestModel(
    @SerializedName("Guid") val guid: String
) : Serializable
