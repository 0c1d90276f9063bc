/*
 * Gson fills each property from the JSON key named in its @SerializedName, giving one offer level
 * and the products grouped under it.
 */
package com.velberio.supplementler.network.coreapi.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * keep their defaults, such as an empty OfferProducts list.
 */
data class BasketOfferProduct(
        @SerializedName("\$id")
        var id: String? = null,
        @SerializedName("LevelId")
        var levelId: Int? = null,
        @SerializedName("IsActive")
        var isActive: Boolean? = null,
        @SerializedName("IsDefault")
        var isDefault: Boolean? = null,
        @SerializedName("Min")
        var min: Int? = null,
        @SerializedName("Max")
        var max: Int? = null,
        @SerializedName("OfferProducts")
        var offerProducts: ArrayList<OfferProduct> = ArrayList()
) : Serializable
