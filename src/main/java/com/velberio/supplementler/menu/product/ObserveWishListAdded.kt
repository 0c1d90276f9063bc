/*
 * Collects the wish-list-added string from the view model's state, skips nulls and consecutive
 * repeats, and shows each one as a crouton.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun NewProductFragment.observeWishListAdded() {
    val flow = WishListAddedFlow(
        viewModel.state
    ).distinctUntilChanged()

    flow.collect(CroutonCollector(this))
}
