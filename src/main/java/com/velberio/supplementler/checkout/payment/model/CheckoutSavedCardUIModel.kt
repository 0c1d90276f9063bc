/*
 * Holds the list of saved credit cards shown at checkout.
 */
package com.velberio.supplementler.checkout.payment.model

data class CheckoutSavedCardUIModel(
    val creditCards: List<CreditCardUIModel>
)
