/*
 * Gson request body that names, by integer id, the payment card and the shipping address to use
 * for a subscription update.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionUpdateRequestModel(
    @SerializedName("PaymentCardId") val paymentCardId: Int,
    @SerializedName("ShippingAddressId") val shippingAddressId: Int)
