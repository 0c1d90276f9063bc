/*
 * Collector adapter that takes the active gift from each incoming state and forwards it to the
 * wrapped collector.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveGiftMapCollector<T>(
    private val collector: FlowCollector<SpecialOfferProduct?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be ProductDetailUIState; any other type fails this cast with
        // ClassCastException.
        collector.emit((value as ProductDetailUIState).activeGift)
    }
}
