/*
 * Exposes the non-null loading flags of a product detail state stream as a Boolean flow.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMapFlow(
    private val source: Flow<ProductDetailUIState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection lasts as long as the source flow.
        source.collect(LoadingMapCollector(collector))
    }
}
