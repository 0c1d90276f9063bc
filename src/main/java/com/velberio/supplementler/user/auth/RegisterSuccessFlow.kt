/*
 * Turns auth states into a flow of registered users. Each collect re-collects the source, and
 * RegisterSuccessMapCollector forwards every state's registerSuccess, including nulls.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.user.auth.AuthViewModel.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterSuccessFlow(private val flow: Flow<AuthState?>) : Flow<MobileUser?> {
    override suspend fun collect(collector: FlowCollector<MobileUser?>) {
        flow.collect(RegisterSuccessMapCollector(collector))
    }
}
