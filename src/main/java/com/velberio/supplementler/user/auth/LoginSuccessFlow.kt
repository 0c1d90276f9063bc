/*
 * Turns auth states into a flow of login success values. Each collect starts a new collection of
 * the source flow, and LoginSuccessMapCollector casts every state and forwards its loginSuccess,
 * including nulls.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.user.auth.AuthViewModel.AuthState
import com.velberio.supplementler.user.auth.AuthViewModel.LoginSuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessFlow(private val flow: Flow<AuthState?>) : Flow<LoginSuccessState?> {
    override suspend fun collect(collector: FlowCollector<LoginSuccessState?>) {
        flow.collect(LoginSuccessMapCollector(collector))
    }
}
