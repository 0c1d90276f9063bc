/*
 * Passes each state's installments on to the wrapped collector and drops states where they are
 * null.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.InstallmentsTypeUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class MapNotNullCollector(
    private val collector: FlowCollector<InstallmentsTypeUIModel>
) : FlowCollector<CreditCardUIState> {
    override suspend fun emit(value: CreditCardUIState) {
        value.installments?.let {
            collector.emit(it)
        }
    }
}
