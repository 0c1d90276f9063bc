/*
 * Calls the fragment's afterRegister once for each non-null registered user, and skips null
 * values.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.network.coreapi.MobileUser
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterSuccessCollector(private val fragment: AuthFragment) : FlowCollector<MobileUser?> {
    override suspend fun emit(value: MobileUser?) {
        value?.let { fragment.afterRegister(it) }
    }
}
