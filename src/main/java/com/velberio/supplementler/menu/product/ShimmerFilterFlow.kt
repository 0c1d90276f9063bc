/*
 * Turns a ProductDetailUIState flow into a flow of shimmer flags by collecting the upstream flow
 * through ShimmerFilterCollector.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShimmerFilterFlow(
    private val upstream: Flow<ProductDetailUIState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShimmerFilterCollector(collector))
    }
}
