/*
 * Renders each distinct non-null user from the view model's state via UserStateCollector;
 * consecutive equal users are skipped.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.distinctUntilChanged

class UserStateObserver(private val fragment: SiteUpdateUserFragment) {
    suspend fun observe() {
        MapNotNullUserFlow(fragment.viewModel.state).distinctUntilChanged().collect(
            UserStateCollector(fragment)
        )
    }
}
