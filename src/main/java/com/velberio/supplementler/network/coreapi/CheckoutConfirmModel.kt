/*
 * Holds checkout confirmation feedback: an optional minimum-order-total warning and a list of
 * further warnings, both nullable.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

data class CheckoutConfirmModel
    (
    @SerializedName("MinOrderTotalWarning")
    val minOrderTotalWarning: String?,
    @SerializedName("Warnings")
    val warnings: List<String>?
)
