/*
 * Turns the card state flow into a Boolean flow of its non-null success results, using
 * SuccessFlowCollector on each collect.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(
    private val flow: Flow<CreditCardUIState>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SuccessFlowCollector(collector))
    }
}
