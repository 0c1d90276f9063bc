/*
 * Collector adapter that forwards the quantity of each state downstream.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class QuantityMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be ProductDetailUIState, or the cast throws ClassCastException.
        collector.emit((value as ProductDetailUIState).quantity)
    }
}
