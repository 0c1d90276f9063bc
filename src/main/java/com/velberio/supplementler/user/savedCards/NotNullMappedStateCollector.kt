package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the 3D page content of each state; a null content emits nothing.
 */
internal class NotNullMappedStateCollector(private val collector: FlowCollector<String>) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(value: CreditCardUIState) {
        value.content?.let {
            collector.emit(it)
        }
    }
}
