/*
 * Forwards each state's surnameError downstream, null included, so clearing the surname error also
 * reaches the view.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

internal class SurnameErrorMapCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<AuthSignUpViewModel.SignUpState> {
    override suspend fun emit(value: AuthSignUpViewModel.SignUpState) {
        collector.emit(value.surnameError)
    }
}
