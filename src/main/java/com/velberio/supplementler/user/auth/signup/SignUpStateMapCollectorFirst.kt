/*
 * Hands each sign-up state to a new PhoneErrorMapCollector that wraps the given String? collector.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpStateMapCollectorFirst(
    private val collector: FlowCollector<String?>
) : FlowCollector<AuthSignUpViewModel.SignUpState> {
    override suspend fun emit(value: AuthSignUpViewModel.SignUpState) {
        PhoneErrorMapCollector(collector).emit(value)
    }
}
