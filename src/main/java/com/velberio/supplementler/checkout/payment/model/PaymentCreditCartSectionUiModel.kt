/*
 * One credit-card payment option, with the same fields as the pay-at-the-door model: fixed text
 * and system name, plus mutable enabled, selected and subscription-item flags.
 */
package com.velberio.supplementler.checkout.payment.model

data class PaymentCreditCartSectionUiModel(
    val methodName : String,
    val description :String,
    val paymentMethodSystemName : String,
    var isEnabled:Boolean,
    var isSelected : Boolean,
    var hasSubscriptionItem :Boolean
)
