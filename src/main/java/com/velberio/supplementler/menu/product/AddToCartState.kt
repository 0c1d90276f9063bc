/*
 * Holds the shopping cart, which stays null until one is assigned.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ApiShoppingCart

data class AddToCartState(
        var cart: ApiShoppingCart? = null
)
