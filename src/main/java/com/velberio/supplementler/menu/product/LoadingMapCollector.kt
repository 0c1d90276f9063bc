/*
 * Forwards the loading flag of each state, skipping states whose flag is null.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ProductDetailUIState).loading?.let { collector.emit(it) }
    }
}
