/*
 * Turns a flow of credit card UI states into a flow of installment models by collecting the source
 * through MapNotNullCollector, which skips states without installments.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.InstallmentsTypeUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InstallmentsFlow(private val source: Flow<CreditCardUIState>) :
    Flow<InstallmentsTypeUIModel> {
    override suspend fun collect(collector: FlowCollector<InstallmentsTypeUIModel>) {
        source.collect(MapNotNullCollector(collector))
    }
}
