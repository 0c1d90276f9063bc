/*
 * Gives a String flow of errors: each collect collects the UI state flow through
 * ErrorMapCollector, with no separate buffering.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlow(
    private val source: Flow<UpdateUserUIState>,
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        source.collect(ErrorMapCollector(collector))
    }
}
