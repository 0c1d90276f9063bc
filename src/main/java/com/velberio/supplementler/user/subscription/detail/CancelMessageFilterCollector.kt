/*
 * Unwraps each UI state into its cancel message field and passes it on to the wrapped downstream
 * string collector.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

internal class CancelMessageFilterCollector(private val collector: FlowCollector<String>) : FlowCollector<SubscriptionDetailUIState> {
    override suspend fun emit(value: SubscriptionDetailUIState) {
        // States without a cancel message are skipped
        value.cancelSubscriptionListener?.let { collector.emit(it) }
    }
}
