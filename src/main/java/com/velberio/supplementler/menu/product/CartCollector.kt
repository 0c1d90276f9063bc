/*
 * Handles each cart taken from the add-to-cart state: it stores the cart through the fragment's
 * user helper, runs the fragment's after-add step, then clears the state's cart.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import kotlinx.coroutines.flow.FlowCollector

internal class CartCollector(private val fragment: NewProductFragment) :
    FlowCollector<ApiShoppingCart> {
    override suspend fun emit(value: ApiShoppingCart) {
        fragment.mUserHelper.setShoppingCart(value)
        fragment.afterAddedToCart()
        // Clearing the cart on the current state object means CartFilter drops that same object if
        // it is emitted again.
        fragment.viewModel.addToCartState.value.cart = null
    }
}
