/*
 * Holds one product offered under a special offer, read from JSON through the @SerializedName
 * keys; BasketOfferProduct keeps a list of these, and being Serializable lets that list be
 * serialized along with its parent.
 */
package com.velberio.supplementler.network.coreapi.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OfferProduct(
        @SerializedName("\$id")
        var id: String? = null,
        @SerializedName("ProductId")
        var productId: Int? = null,
        @SerializedName("ProductVariantAttributeCombinationId")
        var productVariantAttributeCombinationId: Int? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("ImageUrl")
        var imageUrl: String? = null,
        @SerializedName("RequiredQuantity")
        var requiredQuantity: Int? = null,
        @SerializedName("SpecialOfferId")
        var specialOfferId: Int? = null,
        @SerializedName("SpecialOfferProductVariantId")
        var specialOfferProductVariantId: Int? = null,
        @SerializedName("ProductVariantId")
        var productVariantId: Int? = null,
        @SerializedName("ProductPrice")
        var productPrice: Double? = null,
        var isSelected: Boolean = false
) : Serializable
