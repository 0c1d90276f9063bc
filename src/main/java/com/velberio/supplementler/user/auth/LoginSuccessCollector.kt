/*
 * Calls the fragment's afterLogin with the user and Facebook details of each login success, and
 * ignores null values.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.user.auth.AuthViewModel.LoginSuccessState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessCollector(private val fragment: AuthFragment) : FlowCollector<LoginSuccessState?> {
    override suspend fun emit(value: LoginSuccessState?) {
        // Any non-null success state must carry a mobileUser, or the !! throws here.
        value?.let { fragment.afterLogin(it.mobileUser!!, it.facebookId, it.facebookAccessToken) }
    }
}
