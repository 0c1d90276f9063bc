/*
 * Connects the view model's sign-up state to the name field's error display.
 */
package com.velberio.supplementler.user.auth.signup

internal class NameErrorObserver(
    private val fragment: AuthSignUpFragment
) {
    suspend fun observe() {
        NameErrorFlow(fragment.viewModel.state)
            .collect(NameErrorCollector(fragment))
    }
}
