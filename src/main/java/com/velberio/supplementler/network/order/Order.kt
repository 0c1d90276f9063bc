/*
 * Gson maps an order JSON object onto Order, using capitalized keys such as "OrderTotal" and
 * "CreatedOnText". The "OrderItemsPicture" array is read as a list of OrderItemImages, and
 * "SubscriptionInfos" as a list of SubscriptionOrderInfo.
 */
package com.velberio.supplementler.network.order

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, so missing keys read as null. orderTotal is a non-null Double, and
 * subscriptionInfo is the only var, with a null default.
 */
data class Order(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("CustomerId")
    val customerId: Long?,
    @SerializedName("OrderCode")
    val orderCode: Long?,
    @SerializedName("CreatedOnText")
    val orderDate: String?,
    @SerializedName("OrderStatusId")
    val orderStatusId: Long?,
    @SerializedName("OrderStatus")
    val orderStatus: String?,
    @SerializedName("ShippingStatusId")
    val shippingStatusId: Int?,
    @SerializedName("ShippingStatus")
    val shippingStatus: String?,
    @SerializedName("IsReOrderValid")
    val reOrderValid: Boolean?,
    @SerializedName("OrderItemsCount")
    val orderItemCount: Int?,
    @SerializedName("OrderTotal")
    val orderTotal: Double,
    @SerializedName("OrderItemsPicture")
    val orderItemImages: List<OrderItemImages>?,
    @SerializedName("TrackingUrl")
    val trackingUrl: String?,
    @SerializedName("SubscriptionInfos")
    var subscriptionInfo: ArrayList<SubscriptionOrderInfo>? = null
)
