/*
 * Turns the product state flow into its error strings by passing each state through an
 * ErrorFlowCollector, which drops null errors.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlow(private val flow: Flow<ProductDetailUIState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ErrorFlowCollector(collector))
    }
}
