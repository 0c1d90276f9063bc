/*
 * Marks each received installment value, null included, as selected in the fragment's installments
 * adapter, and does nothing while that adapter is null.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel

import kotlinx.coroutines.flow.FlowCollector

class InstallmentsCollector(
    private val fragment: CheckoutByCreditCardFragment
) : FlowCollector<InstallmentsUIModel?> {

    override suspend fun emit(installment: InstallmentsUIModel?) {
        fragment.installmentsAdapter?.setSelected(installment)
    }

}
