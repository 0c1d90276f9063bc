/*
 * Holds one product as read from JSON by Gson, with each property tied to a JSON key by its
 * annotation. Every property is nullable and defaults to null, so a key missing from the payload
 * leaves that property null.
 */
package com.velberio.supplementler.checkout.checkout.model

import com.google.gson.annotations.SerializedName

data class ProductLight(
        @SerializedName("\$id")
        var id: String? = null,
        @SerializedName("Id")
        var productID: Int? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Url")
        var url: String? = null,
        @SerializedName("SeName")
        var seName: String? = null,
        @SerializedName("FullSizeImageUrl")
        var fullSizeImageUrl: String? = null,
        @SerializedName("ThumbUrl")
        var thumbUrl: String? = null,
        @SerializedName("StoreId")
        var storeId: Int? = null,
        @SerializedName("Price")
        var price: Double? = null,
        @SerializedName("OldPrice")
        var oldPrice: Double? = null,
        @SerializedName("SpecialPrice")
        var specialPrice: String? = null,
        @SerializedName("HasStock")
        var hasStock: Boolean? = null,
        @SerializedName("StockTotal")
        var stockTotal: Int? = null,
        @SerializedName("Published")
        var published: Boolean? = null
)
