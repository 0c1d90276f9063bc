/*
 * Holds the order settings of a subscription, mostly identifiers of related cards and addresses
 * plus counts and a sending interval in days, read from JSON by Gson.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so a JSON key that is absent leaves its field null.
 */
data class SubscriptionOrder (
    @SerializedName("firstOrderId") val firstOrderId : Int?=null,
    @SerializedName("numberOfProducts") val numberOfProducts : Int?=null,
    @SerializedName("paymentCardId") val paymentCardId : Int?=null,
    @SerializedName("deliveryType") val deliveryType : String?=null,
    @SerializedName("billingAddressId") val billingAddressId : Int?=null,
    @SerializedName("frequencyOfSendingInDays") val frequencyOfSendingInDays : Int?=null,
    @SerializedName("shippingAddressId") val shippingAddressId : Int?=null,
    @SerializedName("numberOfSendings") val numberOfSendings : Int?=null,

): Serializable
