package com.velberio.supplementler.user.auth

import com.velberio.supplementler.user.auth.AuthViewModel.AuthState
import com.velberio.supplementler.user.auth.AuthViewModel.LoginSuccessState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the login success of each auth state to the downstream collector.
internal class LoginSuccessMapCollector<T>(private val collector: FlowCollector<LoginSuccessState?>) : FlowCollector<T> {
    /**
     * Each value must be a non-null AuthState, or this cast throws. A null loginSuccess is passed
     * on, not filtered out.
     */
    override suspend fun emit(value: T) = collector.emit((value as AuthState).loginSuccess)
}
