/*
 * Carries a password-change response saying whether the password was changed and confirmed.
 */
package com.velberio.supplementler.network.coreapi

import java.io.Serializable

data class ChangePasswordObject(
    val `$id`: String?,
    val PasswordHasBeenChanged: Boolean?,
    val Confirmed: Boolean?
) : Serializable
