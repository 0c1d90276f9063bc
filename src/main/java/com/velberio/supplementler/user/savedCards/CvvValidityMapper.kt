package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the CVV validity of each state; a null validity emits nothing.
 */
class CvvValidityMapper(private val collector: FlowCollector<InputState>) : FlowCollector<CreditCardUIState> {

    override suspend fun emit(value: CreditCardUIState) {
        value.isCvvValid?.let {
            collector.emit(it)
        }
    }
}
