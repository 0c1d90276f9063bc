/*
 * Turns a flow of add-to-cart states into a flow of carts. Collecting it collects the source
 * through a CartFilter, so only non-null carts reach the collector.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartFlow(private val flow: Flow<AddToCartState>) :
    Flow<ApiShoppingCart> {
    override suspend fun collect(collector: FlowCollector<ApiShoppingCart>) {
        flow.collect(CartFilter(collector))
    }
}
