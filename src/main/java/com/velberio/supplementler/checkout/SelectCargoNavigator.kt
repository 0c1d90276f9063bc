/*
 * Callback for a chosen cargo option, passing its checkout data, a flag and the list position.
 */
package com.velberio.supplementler.checkout

import com.velberio.supplementler.network.coreapi.SaveCheckoutDto

interface SelectCargoNavigator {
    fun onCargoSelected(
        saveCheckoutDto: SaveCheckoutDto,
        isAgt: Boolean,
        position: Int
    )
}
