/*
 * Forwards each upstream state's basketItemCount to the wrapped collector, one emission per state,
 * including nulls and repeated values.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * [basketItemCount] alanını çekip alt akıma iletir.
 */
class BasketCountMapCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<ProductDetailUIState> {

    override suspend fun emit(value: ProductDetailUIState) {
        collector.emit(value.basketItemCount)
    }
}
