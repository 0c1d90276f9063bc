/*
 * Forwards a state's error to the wrapped collector; states whose error is null emit nothing.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<ProductDetailUIState> {
    override suspend fun emit(value: ProductDetailUIState) {
        value.error?.let { collector.emit(it) }
    }
}
