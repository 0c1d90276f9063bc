package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null success results of the card state
class SuccessFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<CreditCardUIState>{
    /**
     * States with a null isSuccessFull are dropped, not turned into false.
     */
    override suspend fun emit(value: CreditCardUIState) {
        val successFull = value.isSuccessFull
        if (successFull != null) {
            collector.emit(successFull)
        }
    }
}
