/*
 * Immutable screen state holding the finished order, which stays null until one is supplied.
 */
package com.velberio.supplementler.checkout.ordercomplete

import com.velberio.supplementler.network.coreapi.ApiOrder

data class OrderCompleteUiState(
    val order: ApiOrder? = null
)
