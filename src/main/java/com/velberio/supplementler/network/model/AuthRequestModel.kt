/*
 * Holds credential and device fields for an auth request; each defaults to empty, so callers set
 * only the ones they use.
 */
package com.velberio.supplementler.network.model

data class AuthRequestModel(
    val Username: String = "",
    val Password: String = "",
    val DeviceId: String = "",
    val DeviceInfo: String = "",
    val FacebookAccessToken: String = "",
    val AppleToken: String = "",
    val AuthorizationToken: String = "",
    val Firstname: String = "",
    val Lastname: String = ""
)
