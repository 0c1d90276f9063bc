/*
 * One installment option; counts and amounts are strings, and only isSelected is mutable.
 */
package com.velberio.supplementler.checkout.payment.model

data class InstallmentsUIModel(
    val id: String? = null,
    val installmentsCount: String? = null,
    val installmentsAmount: String? = null,
    val installmentsTotalAmount: String? = null,
    var isSelected: Boolean = false
)
