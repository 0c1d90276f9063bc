/*
 * Turns a flow of card UI states into a flow of their non-null card numbers. Each collect call
 * wraps the downstream collector in a CardNumberCollector.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<CreditCardUIState>.cardNumberFlow(): Flow<String> = CardNumberFlow(this)

class CardNumberFlow(private val flow: Flow<CreditCardUIState>): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CardNumberCollector(collector))
    }
}
