/*
 * Holds a customer's loyalty status mapped from JSON by Gson: the current and next loyalty level
 * names, basket points, amount to add to the basket and next discount rate, all defaulting to
 * null.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

data class CustomerLoyalty(
    @SerializedName("\$id")
    var id: String? = null,
    @SerializedName("CustomerName")
    var customerName: String? = null,
    @SerializedName("LoyaltyName")
    var loyaltyName: String? = null,
    @SerializedName("LoyaltyDisplayName")
    var loyaltyDisplayName: String? = null,
    @SerializedName("NextLoyaltyName")
    var nextLoyaltyName: String? = null,
    @SerializedName("BasketPoints")
    var basketPoints: Int? = null,
    @SerializedName("AmountToAddToBasket")
    var amountToAddToBasket: Double? = null,
    @SerializedName("NextLoyaltyDiscountRate")
    var nextLoyaltyDiscountRate: Double? = null
)
