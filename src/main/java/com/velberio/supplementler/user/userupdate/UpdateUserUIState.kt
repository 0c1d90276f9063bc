/*
 * Holds the update-user screen's state as one immutable snapshot. Every field is nullable and
 * defaults to null, so UpdateUserUIState() is the empty starting state, and a null Boolean can be
 * told apart from false.
 */
package com.velberio.supplementler.user.userupdate

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.network.coreapi.MobileUser

data class UpdateUserUIState(
    val loading: Boolean? = null,
    val error: String? = null,
    val mobileUser: MobileUser? = null,
    val updatedMobileUser: MobileUser? = null,
    val mobileUserGetToken: MobileUser? = null,
    val userAccountRemoved: Boolean? = null,
    val otpResponse: SignupOTPResponseModel? = null,
    val completeOTPFlow: Boolean? = null

    )
