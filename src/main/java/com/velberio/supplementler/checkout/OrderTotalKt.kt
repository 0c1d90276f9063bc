/*
 * Gson-mapped, Java-Serializable wrapper pairing the literal "$id" JSON value with an OrderTotal
 * read from "OrderTotals".
 */
package com.velberio.supplementler.checkout

import com.velberio.supplementler.network.coreapi.OrderTotal
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTotalKt(
    @SerializedName("\$id")
    var id: String? = null,
    @SerializedName("OrderTotals")
    var orderTotal: OrderTotal? = null
) : Serializable
