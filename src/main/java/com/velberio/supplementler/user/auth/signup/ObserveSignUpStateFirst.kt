/*
 * Collects the view model state into SignUpStateCollectorFirst and suspends while collecting.
 */
package com.velberio.supplementler.user.auth.signup

suspend fun AuthSignUpFragment.observeSignUpStateFirst() {
    SignUpStateFlowFirst(viewModel.state)
        .collect(SignUpStateCollectorFirst(this))
}
