/*
 * Wires the view model state to the email field and suspends while collecting.
 */
package com.velberio.supplementler.user.auth.signup

suspend fun AuthSignUpFragment.observeEmailErrorSecond() {
    EmailErrorFlowSecond(viewModel.state)
        .collect(EmailErrorCollectorSecond(this))
}
