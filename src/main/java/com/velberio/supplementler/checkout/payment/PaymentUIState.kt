/*
 * Holds the selected payment method string and two contract-selection flags.
 */
package com.velberio.supplementler.checkout.payment

data class PaymentUIState(
    var selectedMethod: String? = null,
    var contractSelected: Boolean = false,
    var personalContractSelected: Boolean = false
)
