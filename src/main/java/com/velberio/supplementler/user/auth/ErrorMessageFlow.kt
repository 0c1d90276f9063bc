/*
 * Turns the auth state flow into a flow of error messages, re-collecting the source state on each
 * collect.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageFlow(private val flow: Flow<AuthViewModel.AuthState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ErrorMessageMapCollector(collector))
    }
}
