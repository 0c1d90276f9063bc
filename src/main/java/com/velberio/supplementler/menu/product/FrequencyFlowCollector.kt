/*
 * Emits every state's frequency to the wrapped collector, including null, so downstream gets one
 * value per state and must handle null.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import kotlinx.coroutines.flow.FlowCollector

internal class FrequencyFlowCollector(private val collector: FlowCollector<SubscriptionPeriod?>) :
    FlowCollector<ProductDetailUIState> {
    override suspend fun emit(value: ProductDetailUIState) {
        collector.emit(value.frequency)
    }
}
