/*
 * Exposes the selected installment of every state from the source flow, null included, by
 * collecting the source again through SelectedInstallmentMapCollector on each collect call.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedInstallmentFlow(
    private val source: Flow<CreditCardUIState>
) : Flow<InstallmentsUIModel?> {

    override suspend fun collect(collector: FlowCollector<InstallmentsUIModel?>) {
        source.collect(SelectedInstallmentMapCollector(collector))
    }

}
