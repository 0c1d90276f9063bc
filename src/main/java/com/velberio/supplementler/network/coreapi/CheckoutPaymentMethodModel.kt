/*
 * Wraps the payment methods offered at checkout; both the list and its entries may be null.
 */
package com.velberio.supplementler.network.coreapi

import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentMethodModel
    (
    @SerializedName("PaymentMethods")
    val paymentMethods: List<PaymentMethod?>?
)
