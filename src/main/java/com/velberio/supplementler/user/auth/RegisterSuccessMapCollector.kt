package com.velberio.supplementler.user.auth

import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.user.auth.AuthViewModel.AuthState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the registered user of each auth state to the downstream collector.
internal class RegisterSuccessMapCollector<T>(private val collector: FlowCollector<MobileUser?>) : FlowCollector<T> {
    /**
     * Each value must be a non-null AuthState, or this cast throws. A null registerSuccess is
     * passed on.
     */
    override suspend fun emit(value: T) = collector.emit((value as AuthState).registerSuccess)
}
