/*
 * Forwards each sign-up state's nameError downstream, null included, so a cleared error also
 * reaches the collector.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

internal class NameErrorMapCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<AuthSignUpViewModel.SignUpState> {
    override suspend fun emit(value: AuthSignUpViewModel.SignUpState) {
        collector.emit(value.nameError)
    }
}
