/*
 * Holds one product benefit, which Gson reads from the "$id" and "Description" JSON keys.
 */
package com.velberio.supplementler.network.coreapi.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductBenefit(
    @SerializedName("\$id")
    var id: String? = null,
    @SerializedName("Description")
    var description: String? = null
) :  Serializable
