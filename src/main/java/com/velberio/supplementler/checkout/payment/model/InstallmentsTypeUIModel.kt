/*
 * Groups installment options with 3Ds info; either may be null.
 */
package com.velberio.supplementler.checkout.payment.model

data class InstallmentsTypeUIModel(
    val installments: List<InstallmentsUIModel>? = null,
    val payment3DsInfoUIModel: Payment3DsInfoUIModel? = null
)
