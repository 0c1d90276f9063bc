/*
 * Models one billing period of a subscription, read by Gson from capitalized JSON keys, with flags
 * for enabling, display order and the preferred choice.
 */
package com.velberio.supplementler.network.coreapi.product.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isSelected has no SerializedName, so Gson matches it by its field name, unlike the capitalized
 * API keys.
 */
data class SubscriptionPeriod(

    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Period")
    var period: Int = 0,

    @SerializedName("DisplayOrder")
    var displayOrder: Int = 0,

    @SerializedName("IsEnabled")
    var isEnabled: Boolean = false,

    @SerializedName("MostPreferred")
    var mostPreferred: Boolean = false,

    var isSelected: Boolean?= null


) : Serializable
