/*
 * Carries one ordered product's text values, count, flags and optional variant pair, along with
 * the Product object itself.
 */
package com.velberio.supplementler.user.order.detail.model

import com.velberio.supplementler.network.coreapi.GenericKeyValue
import com.velberio.supplementler.network.coreapi.Product

/**
 * Only isSubscriptionProduct has a default, null, so it stays unknown rather than false when a
 * caller omits it.
 */
data class OrderDetailProductsSectionUiModel(
    val productName: String,
    val productId: String,
    val productImageUrl: String,
    val productPrice: String,
    val count: Int,
    val reorderAvailable: Boolean,
    val giftProduct: Boolean,
    val productVariant: Pair<String, String>?,
    val childItem: Boolean,
    val combinationItem: Boolean,
    val rate1: GenericKeyValue?,
    val rate2: GenericKeyValue?,
    val rate4: GenericKeyValue?,
    val product: Product,
    val isSubscriptionProduct: Boolean? = null
)
