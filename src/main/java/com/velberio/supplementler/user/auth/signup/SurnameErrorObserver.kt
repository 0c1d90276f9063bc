/*
 * Links the view model's sign-up state to the surname field's error display by chaining
 * SurnameErrorFlow into SurnameErrorCollector.
 */
package com.velberio.supplementler.user.auth.signup

internal class SurnameErrorObserver(
    private val fragment: AuthSignUpFragment
) {
    suspend fun observe() {
        SurnameErrorFlow(fragment.viewModel.state)
            .collect(SurnameErrorCollector(fragment))
    }
}
