/*
 * Pairs a BaseFragment with its payment section type; both default to null.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.base.ui.BaseFragment

data class ContractPaymentTypeState(
    var fragment: BaseFragment? = null,
    val paymentType: PaymentSectionType? = null
)
