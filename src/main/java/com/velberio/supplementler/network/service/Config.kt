/*
 * Holds the server's feature flags and email-verification reward settings. Every property is
 * nullable and has a default, and Gson maps each JSON key, most of them ending in "And", onto a
 * clearer property name.
 */
package com.velberio.supplementler.network.service

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("isNewProductDetailAnd")
    val isNewProductDetailActive: Boolean? = false,
    @SerializedName("showFacebookCommentsAnd")
    val showFacebookComments: Boolean? = true,
    @SerializedName("showFacebookLoginButtonAnd")
    val showFacebookLoginButton: Boolean? = true,
    @SerializedName("otpEnabledAnd")
    val otpEnabled: Boolean? = false,
    @SerializedName("emailVerificationRewardPoints")
    val emailVerificationRewardPoints: String? = null,
    @SerializedName("emailVerificationRewardAmount")
    val emailVerificationRewardAmount: String? = null,
    @SerializedName("aokEnabledAnd")
    val aokEnabled: Boolean? = false
)
