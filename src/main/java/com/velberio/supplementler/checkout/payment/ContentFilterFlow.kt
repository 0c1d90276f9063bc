/*
 * Turns a flow of 3D response states into their non-null content strings: each collect wraps the
 * collector in ContentFilterCollector and collects the source.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentFilterFlow(
    private val flow : Flow<Pay3DResponseUIState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ContentFilterCollector(collector))
    }
}
