/*
 * Records one order-history entry with its id, sequence number, raw order-date string and
 * conversion flag.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SubscriptionHistoryOrder holds these in its orders list, so this type must be Serializable for
 * that history to serialize whole.
 */
data class SubscriptionHistoryItem(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("sequenceNumber")
    val sequenceNumber: Int? = null,

    @SerializedName("orderDate")
    val orderDate: String? = null,

    @SerializedName("isConvertedToOrder")
    val isConvertedToOrder: Boolean? = null

) : Serializable
