/*
 * Forwards the card number of each UI state to a downstream string collector and skips states
 * whose number is null.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberCollector(private val collector: FlowCollector<String>) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(value: CreditCardUIState) {
        value.creditCardNumber?.let {
            collector.emit(it)
        }
    }
}
