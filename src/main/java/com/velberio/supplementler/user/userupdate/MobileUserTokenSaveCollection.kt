/*
 * Feeds each non-null mobileUserGetToken from the view model state to MobileUserTokenSaver; there
 * is no distinctUntilChanged, so equal repeats reach the saver again.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.mapNotNull

// COLLECT BLOCK (from initObservers)
internal class MobileUserTokenSaveCollection(
    private val fragment: SiteUpdateUserFragment
) {
    suspend fun run() {
        fragment.viewModel.state
            .mapNotNull { it.mobileUserGetToken }
            .collect(MobileUserTokenSaver(fragment))
    }
}
