package com.velberio.supplementler.user.auth.signup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the phone field's error, or its normal look for null.
 */
internal class SignUpStateCollectorFirst(
    private val fragment: AuthSignUpFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        PhoneErrorCollector(fragment).emit(value)
    }
}
