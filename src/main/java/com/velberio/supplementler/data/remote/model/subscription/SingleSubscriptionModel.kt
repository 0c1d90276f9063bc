/*
 * Describes one subscription as a Gson-mapped Serializable record with an id, a period
 * description, a product, an order, a history and an enabled flag.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable with a null default. The JSON key "history" maps to
 * subscriptionHistoryOrder, and the other keys match their property names.
 */
data class SingleSubscriptionModel(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("periodDescription")
    val periodDescription: String? = null,

    @SerializedName("product")
    val product: SubscriptionProduct? = null,

    @SerializedName("order")
    val order: SubscriptionOrder? = null,

    @SerializedName("history")
    val subscriptionHistoryOrder: SubscriptionHistoryOrder? = null,

    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,

) : Serializable
