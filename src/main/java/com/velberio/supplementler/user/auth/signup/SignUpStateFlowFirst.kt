/*
 * Turns the view model state into a flow of nullable strings by wrapping each collector in
 * SignUpStateMapCollectorFirst when collected.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignUpStateFlowFirst(
    private val sourceFlow: Flow<AuthSignUpViewModel.SignUpState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(SignUpStateMapCollectorFirst(collector))
    }
}
