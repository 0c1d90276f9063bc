/*
 * Describes the product variant attached to a subscription item, read from JSON by Gson with the
 * image mapped to iconImageUrl.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionProductVariant(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String?= null,

    @field:SerializedName("SKU")
    val sku: String?= null,


    @field:SerializedName("price")
    val price : Double? = null,

    @field:SerializedName("image")
    val iconImageUrl: String?   = null,


    @field:SerializedName("url")
    val url: String?   = null,

    @field:SerializedName("attributeDescription")
    val attributeDescription: String? = null,

): Serializable
{
    val variantName: String
        get() {
            // Same rule as in SubscriptionProduct: "Size: Large" yields "Large", and text with no
            // ": " or a null description yields an empty string.
            val name = attributeDescription?.split(": ")?.getOrNull(1) ?: ""
            return name
        }
}
