/*
 * Holds an order's price lines as display-ready strings, plus a nullable tracking URL.
 */
package com.velberio.supplementler.user.order.detail.model

data class OrderDetailBillingSectionUiModel(
    val subtotal: String,
    val cargoPrice: String,
    val discountTotal: String,
    val totalPrice: String,
    val trackingUrl: String?
)
