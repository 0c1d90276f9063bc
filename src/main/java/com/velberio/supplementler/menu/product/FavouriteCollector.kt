/*
 * Sets the favourite button icon from each flag it receives: filled hearts when true, plain hearts
 * when false.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteCollector(private val fragment: NewProductFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.addToFavourite.setImageResource(if (!value) R.drawable.icon_hearts else R.drawable.icon_hearts_filled)
    }
}
