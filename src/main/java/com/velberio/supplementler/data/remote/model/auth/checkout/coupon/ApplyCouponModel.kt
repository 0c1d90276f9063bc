/*
 * Carries one discount coupon code, which Gson reads and writes under the DiscountCouponCode key.
 */
package com.velberio.supplementler.data.remote.model.auth.checkout.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyCouponModel(
    @SerializedName("DiscountCouponCode")
    val discountCouponCode: String
) : Serializable
