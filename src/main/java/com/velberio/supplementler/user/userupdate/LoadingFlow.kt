/*
 * Gives a Boolean flow of loading values: each collect collects the UI state flow through
 * LoadingMapCollector, with no separate buffering.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlow(
    private val source: Flow<UpdateUserUIState>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        source.collect(LoadingMapCollector(collector))
    }
}
