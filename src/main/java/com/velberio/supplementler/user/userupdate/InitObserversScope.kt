/*
 * Starts eight sibling coroutines in the caller's scope, each following one part of the fragment's
 * view-model state, so one collector suspending never holds up the others. Because observe is a
 * member extension on CoroutineScope, it can only be called where an InitObserversScope is in
 * scope as a receiver, for example inside with(...). All eight are children of that scope, so
 * cancelling it stops every collector at once.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class InitObserversScope(private val fragment: SiteUpdateUserFragment) {
    fun CoroutineScope.observe() {
        launch {
            collectMobileUser(fragment)
        }

        launch {
            collectUpdatedUser(fragment)
        }

        launch {
            collectGuestToken(fragment)
        }

        launch {
            collectOtpResponse(fragment)
        }

        launch {
            collectLoading(fragment)
        }

        launch {
            collectError(fragment)
        }

        launch {
            collectAccountRemoved(fragment)
        }

        // Passes each distinct non-null completeOTPFlow value to the fragment
        launch {
            fragment.viewModel.state
                .mapNotNull { it.completeOTPFlow }
                .distinctUntilChanged()
                .collect(CompleteOtpCollector(fragment))
        }
    }
}
