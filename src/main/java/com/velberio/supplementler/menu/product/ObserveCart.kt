/*
 * Suspends while it collects the view model's add-to-cart state as carts, skips consecutive equal
 * carts, and hands each cart to CartCollector.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun NewProductFragment.observeCart() {
    val flow = CartFlow(viewModel.addToCartState
        ).distinctUntilChanged()
    flow.collect(CartCollector(this))
}
