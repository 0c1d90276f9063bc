/*
 * Forwards each UI state's card-number validity to a downstream InputState collector and skips
 * states where it is null.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

private class CardNumberValidityCollector(private val collector: FlowCollector<InputState>): FlowCollector<CreditCardUIState> {

    override suspend fun emit(value: CreditCardUIState) {
        value.isCardNumberValid?.let {
            collector.emit(it)
        }
    }
}
