/*
 * Display data for one saved card; every field has a default, so any subset can be supplied, and
 * only isSelected can change after construction.
 */
package com.velberio.supplementler.checkout.payment.model

data class CreditCardUIModel(
    val id: Int? = null,
    val maskedCardNumber: String? = null,
    val creditCardName: String? = null,
    val paymentCardName: String? = null,
    val expireMonth: Int? = null,
    val expireYear: Int? = null,
    val lastUsed: Boolean = false,
    val bankImageURL: String? = null,
    var isSelected: Boolean? = false
)
