package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ProductDetailUIState] akışını sepetteki ürün sayısına ([basketItemCount]) haritalayan Flow.
 *
 * Toolbar'daki sepet rozeti (badge) bu akışla güncellenir.
 */
class BasketCountFlow(private val upstream: Flow<ProductDetailUIState>) : Flow<Int?> {

    /**
     * Each collect call starts its own upstream collection, and nothing is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(BasketCountMapCollector(collector))
    }
}
