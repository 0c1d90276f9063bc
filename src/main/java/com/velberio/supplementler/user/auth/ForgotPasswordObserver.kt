/*
 * Feeds every state emission's forgot-password action, unfiltered for repeats, to a
 * ForgotPasswordCollector for the fragment.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.map

class ForgotPasswordObserver(private val fragment: AuthFragment) {
    suspend fun observe() {
        fragment.viewModel.state
            .map { it.actionForgotPassword }
            .collect(ForgotPasswordCollector(fragment))
    }
}
