/*
 * Passes each UI state's non-null error message downstream, so states without an error emit
 * nothing.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

class ErrorMapCollector(private val collector: FlowCollector<String>) : FlowCollector<CreditCardUIState> {
    override suspend fun emit(value: CreditCardUIState) {
        value.error?.let {
            collector.emit(it)
        }
    }
}
