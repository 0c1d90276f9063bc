/*
 * One pay-at-the-door payment option: the name, description and system name are fixed, while the
 * enabled, selected and subscription-item flags can change in place.
 */
package com.velberio.supplementler.checkout.payment.model

data class PayAtTheDoorSectionUiModel(
    val methodName : String,
    val description :String,
    val paymentMethodSystemName : String,
    var isEnabled : Boolean,
    var isSelected : Boolean,
    var hasSubscriptionItem :Boolean
)
