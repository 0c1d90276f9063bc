package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.mapNotNull

// COLLECT BLOCK (from initObservers)
internal class MobileUserFlowCollection(
    private val fragment: SiteUpdateUserFragment
) {
    suspend fun run() {
        // States with a null mobileUser are skipped before reaching the collector.
        fragment.viewModel.state
            .mapNotNull { it.mobileUser }
            .collect(MobileUserFlowCollector(fragment))
    }
}
