/*
 * Describes one payment option for display, with an optional bank list and enabled, selected and
 * subscription-item flags that can change in place.
 */
package com.velberio.supplementler.checkout.payment.model

import com.velberio.supplementler.data.remote.model.checkout.Bank

data class PaymentTransferSectionUiModel(
    val methodName: String,
    val description: String,
    val paymentMethodSystemName: String,
    val banks: List<Bank>? = arrayListOf(),
    var isEnabled: Boolean,
    var isSelected: Boolean,
    var hasSubscriptionItem: Boolean
)
