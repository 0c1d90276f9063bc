/*
 * Reads the EmailConfirmed flag from a login response; the value stays null when the key is
 * absent.
 */
package com.velberio.supplementler.data.remote.model.auth.login

import com.google.gson.annotations.SerializedName

data class LoginOTPRequiredResponseModel(
    @SerializedName("EmailConfirmed") val emailConfirmed: Boolean? = null
)
