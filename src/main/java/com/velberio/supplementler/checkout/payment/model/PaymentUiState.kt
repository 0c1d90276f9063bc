/*
 * Holds the payment screen state: it starts as loading with no error, methods or total, and
 * userUpdateSuccessFully is null by default rather than true or false.
 */
package com.velberio.supplementler.checkout.payment.model

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.OrderTotalKt

data class PaymentUiState(
    val loading: Boolean = true,
    val error: SupError? = null,
    val paymentMethods: PaymentMethodsUiModel? = null,
    val orderTotal: OrderTotalKt? = null,
    var orderNote: String = "",
    var userUpdateSuccessFully: Boolean? = null,
)
