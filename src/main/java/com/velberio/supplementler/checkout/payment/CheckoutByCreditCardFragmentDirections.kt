package com.velberio.supplementler.checkout.payment

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.velberio.supplementler.checkout.ordercomplete.OrderCompleteActivity

/**
 * Where the card payment screen leads, in the shape of a navigation-component directions class
 * (the build has no navigation library): each action names the screen to start and its
 * arguments.
 */
class CheckoutByCreditCardFragmentDirections private constructor() {

    /**
     * After a successful payment: the order-complete screen.
     */
    data class ActionCheckoutFragmentToCheckoutSuccessFragment(
        val orderNumber: String?,
        val orderKey: String?,
        val paymentType: String?,
        val responseCode: String?
    ) {
        val destination: Class<out Activity> = OrderCompleteActivity::class.java
        val arguments: Bundle
            get() = bundleOf(
                "orderNumber" to orderNumber,
                "orderKey" to orderKey,
                "paymentType" to paymentType,
                "responseCode" to responseCode
            )
    }

    companion object {
        fun actionCheckoutFragmentToCheckoutSuccessFragment(
            orderNumber: String?,
            orderKey: String?,
            paymentType: String?,
            responseCode: String?
        ) = ActionCheckoutFragmentToCheckoutSuccessFragment(orderNumber, orderKey, paymentType, responseCode)
    }
}
