/*
 * Gathers one order's info, address and billing sections with its list of product rows and a
 * nullable list of variant codes.
 */
package com.velberio.supplementler.user.order.detail.model

data class OrderDetailUiModel(
    val infoSection: OrderDetailOrderInfoSectionUiModel,
    val productsSection: List<OrderDetailProductsSectionUiModel>, // Show bought products..
    val addressSection: OrderDetailAddressSectionUiModel,
    val billingSection: OrderDetailBillingSectionUiModel,
    val orderVariantsErpCodes: List<String>?
)
