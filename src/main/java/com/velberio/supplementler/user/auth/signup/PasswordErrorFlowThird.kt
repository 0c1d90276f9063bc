/*
 * Maps view model states to their password error by wrapping each collector in
 * PasswordErrorMapCollectorThird, so nothing runs until collect is called.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordErrorFlowThird(
    private val sourceFlow: Flow<AuthSignUpViewModel.SignUpState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(PasswordErrorMapCollectorThird(collector))
    }
}
