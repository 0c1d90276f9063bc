/*
 * Gson reads each entry of an order's "OrderItemsPicture" array into one nullable image URL.
 */
package com.velberio.supplementler.network.order

import com.google.gson.annotations.SerializedName

data class OrderItemImages(
    @SerializedName("ImageUrl")
    val imageUrl : String?
)
