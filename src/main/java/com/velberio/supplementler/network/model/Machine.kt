/*
 * Groups the Gson model for one machine entry in a response, mapping capitalized JSON keys to
 * camel-case properties.
 */
package com.velberio.supplementler.network.model

import com.google.gson.annotations.SerializedName

object Machine {

    /**
     * The `$id` property takes its JSON key from its own name because it has no SerializedName,
     * while distance and coordinates parse as doubles.
     */
    data class Response(
        val `$id` : String,
        @SerializedName("Distance")
        val distance: Double,
        @SerializedName("Latitude")
        val latitude: Double,
        @SerializedName("Longitude")
        val longitude: Double,
        @SerializedName("MerchantId")
        val merchantId: Long,
        @SerializedName("MerchantName")
        val merchantName: String?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("City")
        val city: String?,
        @SerializedName("Country")
        val country: String?,
        @SerializedName("TerminalId")
        val terminalId: String,
        @SerializedName("Id")
        val id: Int
    )
}
