/*
 * Groups the payment-method sections; any section left out defaults to null.
 */
package com.velberio.supplementler.checkout.payment.model

data class PaymentMethodsUiModel(
    val creditCartSection : PaymentCreditCartSectionUiModel? = null,
    val paymentTransferSection : PaymentTransferSectionUiModel? = null,
    val payAtTheDoorSection : PayAtTheDoorSectionUiModel? = null,
    val payAtTheDoorCashSection : PayAtTheDoorSectionUiModel? = null
)
