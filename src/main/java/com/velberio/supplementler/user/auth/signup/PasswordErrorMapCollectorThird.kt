/*
 * Forwards only the passwordError of each state downstream, null included, so every state update
 * re-renders the password field.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PasswordErrorMapCollectorThird(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<AuthSignUpViewModel.SignUpState> {
    override suspend fun emit(value: AuthSignUpViewModel.SignUpState) {
        downstream.emit(value.passwordError)
    }
}
