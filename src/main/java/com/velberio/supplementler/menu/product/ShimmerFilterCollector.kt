/*
 * Passes on each state's onShowShimmerEffect flag and skips states where the flag is null.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

class ShimmerFilterCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ProductDetailUIState).onShowShimmerEffect?.let {
            collector.emit(it)
        }
    }
}
