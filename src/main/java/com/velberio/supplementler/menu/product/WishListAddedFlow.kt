/*
 * Maps a flow of product detail UI states to their wish-list-added strings. It collects the source
 * through WishListAddedFilter, so nulls are skipped.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WishListAddedFlow(private val flow: Flow<ProductDetailUIState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(WishListAddedFilter(collector))
    }
}
