/*
 * Forwards the wish-list-added string of each product detail UI state to the wrapped collector,
 * and ignores states where that string is null.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class WishListAddedFilter(private val collector: FlowCollector<String>) :
    FlowCollector<ProductDetailUIState> {
    override suspend fun emit(value: ProductDetailUIState) {
        value.wishListAdded?.let {
            collector.emit(it)

        }
    }
}
