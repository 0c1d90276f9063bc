/*
 * Groups an order's display-ready text with Int ids for the shipment status icon and color.
 */
package com.velberio.supplementler.user.order.detail.model

data class OrderDetailOrderInfoSectionUiModel(
    val orderDate: String,
    val orderId: String,
    val totalPrice: String,
    val shipmentStatusText: String,
    val shipmentStatusIconResId: Int,
    val shipmentStatusColorId: Int,
    val orderStatusText: String,
    var isCopied: Boolean = false,
    var orderTrackingUrl: String? = null
)
