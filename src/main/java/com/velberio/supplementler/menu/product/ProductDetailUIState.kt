/*
 * A single mutable holder for the product detail screen's state: every property is a var with a
 * default, so an instance can be built with no arguments and changed field by field.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod

/**
 * The defaults are loading false, quantity 1, basketItemCount 0 and null for everything else, so a
 * nullable Boolean here has three states (null, true, false). The generated copy() is shallow, so
 * a copied state shares the same gifts list.
 */
data class ProductDetailUIState(
    var loading: Boolean? = false,
    var error: String? = null,
    var onShowShimmerEffect: Boolean? = null,
    var selectedProduct: Product? = null,
    var selectedVariant: ProductVariant? = null,
    var mProductVariant: ProductVariant? = null,
    var ingredient: ApiProductUsageAndIngredient? = null,
    var isFavourite: Boolean? = null,
    var productRecommendations: ProductRecommendations? = null,
    var gifts:ArrayList<SpecialOfferProduct>? = null,
    var activeGift: SpecialOfferProduct? = null,
    var quantity: Int = 1,
    var relatedCombination: RelatedCombination? = null,
    var basketItemCount:Int? = 0,
    var wishListAdded: String? = null,
    var frequency:SubscriptionPeriod? = null,
    var selectedSubscriptionInfo:SubscriptionInfo?=null,
    var isSubscriptionSelected:Boolean? = null,
    var isGiftAvailable:Boolean? = null,
    var isSubscriptionButtonClicked:Boolean? = null,
)
