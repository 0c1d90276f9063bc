/*
 * Holds an order's delivery and billing addresses as plain strings.
 */
package com.velberio.supplementler.user.order.detail.model

data class OrderDetailAddressSectionUiModel(
    val deliveryAddress: String,
    val billingAddress: String
)
