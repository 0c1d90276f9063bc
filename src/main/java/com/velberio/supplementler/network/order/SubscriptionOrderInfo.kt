/*
 * Gson reads each entry of an order's "SubscriptionInfos" array, and the id stays null when the
 * key is absent.
 */
package com.velberio.supplementler.network.order

import com.google.gson.annotations.SerializedName

data class SubscriptionOrderInfo(
    @SerializedName("SubscriptionId")
    var subscriptionId : String? = null
)
