/*
 * Describes a subscription product read from JSON by Gson, exposing the image under imageUrl. It
 * derives a variant name from the attribute description text.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionProduct(

    @field:SerializedName("id")
    val id: Int?= null,

    @field:SerializedName("SKU")
    val sku: String?= null,

    @field:SerializedName("name")
    val name: String?= null,

    @field:SerializedName("attributeDescription")
    val attributeDescription : String ? = null,

    @field:SerializedName("image")
    val imageUrl: String?   = null,

    @field:SerializedName("price")
    val price: Double ?  = null,

    @field:SerializedName("url") val url : String? = null,

    ):Serializable
{

   val variantName:String
       get() {
           // The name is the second piece after splitting on ": ", so "Color: Red" gives "Red",
           // "A: B: C" gives "B", and a null description or one without ": " gives "".
           val name = attributeDescription?.split(": ")?.getOrNull(1) ?: ""
           return name
       }
}
