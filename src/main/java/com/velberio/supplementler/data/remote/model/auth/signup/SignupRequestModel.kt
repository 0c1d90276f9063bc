/*
 * Carries a full registration payload, mapping each Kotlin property to the capitalized JSON key
 * given by SerializedName.
 */
package com.velberio.supplementler.data.remote.model.auth.signup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All eight fields are non-null with no defaults, so callers must supply every one; DateOfBirth is
 * a plain String, so its format is left to the caller.
 */
data class SignupRequestModel(
    @SerializedName("Email") val email: String,
    @SerializedName("Password") val password: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("MobilePhoneNumber") val mobilePhoneNumber: String,
    @SerializedName("AcceptRegistrationRules") val acceptRegistrationRules: Boolean,
    @SerializedName("DateOfBirth") val dateOfBirth: String,
    @SerializedName("ReturnURL") val returnURL: String
) : Serializable
