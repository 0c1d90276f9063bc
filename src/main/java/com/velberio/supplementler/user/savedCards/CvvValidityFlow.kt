/*
 * Exposes CVV validity as a flow: each collect subscribes to the card UI state through a
 * CvvValidityMapper that wraps the caller's collector.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CvvValidityFlow(
    private val upstream: Flow<CreditCardUIState>,
) : Flow<InputState> {
    override suspend fun collect(collector: FlowCollector<InputState>) {
        upstream.collect(CvvValidityMapper(collector = collector))
    }
}
