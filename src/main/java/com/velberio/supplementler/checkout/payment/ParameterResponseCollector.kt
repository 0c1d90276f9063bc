/*
 * Forwards each state's parameterResponse, null included, to the wrapped collector without
 * filtering or skipping repeated values.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

internal class ParameterResponseCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<CreditCardUIState> {
    override suspend fun emit(value: CreditCardUIState) {
        collector.emit(value.parameterResponse)
    }
}
