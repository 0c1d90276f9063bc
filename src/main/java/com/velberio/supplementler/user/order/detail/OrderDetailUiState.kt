/*
 * Immutable snapshot of the order detail screen. Loading starts true, and the last three fields
 * are one-time actions that the view model resets through its complete methods once the view has
 * handled them.
 */
package com.velberio.supplementler.user.order.detail

import android.os.Bundle
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.user.order.detail.model.OrderDetailUiModel

data class OrderDetailUiState(
    val loading: Boolean = true,
    val order: OrderDetailUiModel? = null,
    val error: SupError? = null,
    val needReorderAction: Boolean = false,
    val actionProductAddedToBasket: Boolean = false,
    val actionAddBasketBottomSheetDialog :  Pair<Product, Bundle>? = null
)
