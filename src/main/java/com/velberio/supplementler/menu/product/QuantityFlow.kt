/*
 * Turns a product detail state stream into a stream of the quantity from each state.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QuantityFlow(
    private val source: Flow<ProductDetailUIState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each state passes through QuantityMapCollector, which emits its quantity.
        source.collect(QuantityMapCollector(collector))
    }
}
