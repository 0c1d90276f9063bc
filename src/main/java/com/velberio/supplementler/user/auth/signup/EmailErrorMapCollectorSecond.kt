/*
 * Forwards only the emailError of each state downstream, null included, so every state update
 * re-renders the field.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class EmailErrorMapCollectorSecond(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<AuthSignUpViewModel.SignUpState> {
    override suspend fun emit(value: AuthSignUpViewModel.SignUpState) {
        downstream.emit(value.emailError)
    }
}
