/*
 * Sends login successes from the view model state to this fragment.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * distinctUntilChanged lets consecutive equal values reach the collector only once.
 */
internal suspend fun AuthFragment.observeLoginSuccess() {
    LoginSuccessFlow(viewModel.state)
        .distinctUntilChanged()
        .collect(LoginSuccessCollector(this))
}
