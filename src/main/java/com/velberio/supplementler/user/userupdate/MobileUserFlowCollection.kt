package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

// COLLECT BLOCK (from initObservers)
internal class MobileUserFlowCollection(
    private val fragment: SiteUpdateUserFragment
) {
    suspend fun run() {
        // States with a null mobileUser are skipped before reaching the collector, and each
        // loaded customer fills the form once (not again on every later state change).
        fragment.viewModel.state
            .mapNotNull { it.mobileUser }
            .distinctUntilChanged()
            .collect(MobileUserFlowCollector(fragment))
    }
}
