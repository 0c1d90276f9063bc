/*
 * Turns the UI state flow into a String flow by collecting the source through a
 * NotNullMappedStateCollector that wraps each collector.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullMappedStateFlow(private val source: Flow<CreditCardUIState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NotNullMappedStateCollector(collector))
    }
}
