/*
 * Passes on only the cart of each add-to-cart state to the wrapped collector, and drops states
 * whose cart is null.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import kotlinx.coroutines.flow.FlowCollector

internal class CartFilter(private val collector: FlowCollector<ApiShoppingCart>) :
    FlowCollector<AddToCartState> {
    override suspend fun emit(value: AddToCartState) {
        value.cart?.let {
            collector.emit(it)
        }
    }
}
