/*
 * Wraps the view model's state flow as a flow of name errors, mapping each collected state to its
 * nameError value.
 */
package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameErrorFlow(
    private val flow: Flow<AuthSignUpViewModel.SignUpState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(NameErrorMapCollector(collector))
    }
}
