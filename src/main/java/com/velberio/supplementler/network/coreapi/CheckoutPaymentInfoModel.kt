/*
 * Describes where checkout payment details are handled: an action name, a controller name and
 * route values, plus a flag for whether order totals are displayed.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

data class CheckoutPaymentInfoModel
    (
    @SerializedName("PaymentInfoActionName")
    val paymentInfoActionName: String?,
    @SerializedName("PaymentInfoControllerName")
    val paymentInfoControllerName: String?,
    @SerializedName("PaymentInfoRouteValues")
    val paymentInfoRouteValues: String?,
    @SerializedName("DisplayOrderTotals")
    val displayOrderTotals: Boolean?
)
