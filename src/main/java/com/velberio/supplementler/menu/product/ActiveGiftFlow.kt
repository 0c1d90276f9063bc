/*
 * Turns a stream of product detail states into a stream of each state's active gift, which may be
 * null.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveGiftFlow(
    private val source: Flow<ProductDetailUIState>
) : Flow<SpecialOfferProduct?> {
    override suspend fun collect(collector: FlowCollector<SpecialOfferProduct?>) {
        // Every upstream state goes through the mapping collector, so this ends only when the
        // source flow ends.
        source.collect(ActiveGiftMapCollector(collector))
    }
}
