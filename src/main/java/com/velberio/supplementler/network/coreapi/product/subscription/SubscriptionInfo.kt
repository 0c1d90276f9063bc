/*
 * Models a subscription offer for one product as Gson reads it from capitalized JSON keys,
 * including its price, discount rate and list of billing periods.
 */
package com.velberio.supplementler.network.coreapi.product.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import org.parceler.Parcel

/**
 * The Parceler annotation and Serializable let the same object be passed through either Parcel or
 * Java serialization.
 */
@Parcel
data class SubscriptionInfo(
    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("ProductId")
    var productId: Int = 0,

    @SerializedName("Sku")
    var sku: String? = null,

    @SerializedName("Price")
    var price: Double? = null,

    @SerializedName("SubscriptionPeriods")
    var subscriptionPeriods: ArrayList<SubscriptionPeriod>? = null,

    @SerializedName("IsEnabled")
    var isEnabled: Boolean = false,

    @SerializedName("DiscountRate")
    var discountRate: Int? = null
) : Serializable
