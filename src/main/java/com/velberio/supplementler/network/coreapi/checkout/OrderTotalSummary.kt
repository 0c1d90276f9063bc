/*
 * Holds one line of an order total breakdown, read from JSON by Gson through the @SerializedName
 * keys.
 */
package com.velberio.supplementler.network.coreapi.checkout

import com.google.gson.annotations.SerializedName

/**
 * Amount is typed String, so it holds the JSON text as given rather than a parsed number.
 */
data class OrderTotalSummary(
        @SerializedName("\$id")
        var id: String? = null,
        @SerializedName("Title")
        var title: String? = null,
        @SerializedName("Subtitle")
        var subTitle: String? = null,
        @SerializedName("Amount")
        var amount: String? = null,
        @SerializedName("IsVisible")
        var isVisible: Boolean? = null,
        @SerializedName("ItemType")
        var itemType: String? = null
)
