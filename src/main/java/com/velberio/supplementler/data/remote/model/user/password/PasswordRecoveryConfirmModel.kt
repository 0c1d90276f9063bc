/*
 * Gson-mapped pair of a token and a CGUID value sent to confirm a password recovery; it is
 * Serializable, so it can go through Java serialization.
 */
package com.velberio.supplementler.data.remote.model.user.password

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PasswordRecoveryConfirmModel(
    @SerializedName("Token") var token: String,
    @SerializedName("CGUID") var cguid: String): Serializable
