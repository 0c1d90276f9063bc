/*
 * Passes a state's favourite flag to the wrapped collector only when it is non-null, so such
 * states leave the icon as it was.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ProductDetailUIState> {
    override suspend fun emit(value: ProductDetailUIState) {
        value.isFavourite?.let { collector.emit(it) }
    }
}
