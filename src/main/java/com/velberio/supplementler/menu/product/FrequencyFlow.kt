/*
 * Turns the product state flow into its subscription period through FrequencyFlowCollector. Unlike
 * the error and favourite flows, this flow passes null periods on as well.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FrequencyFlow(private val flow: Flow<ProductDetailUIState>) :
    Flow<SubscriptionPeriod?> {
    override suspend fun collect(collector: FlowCollector<SubscriptionPeriod?>) {
        flow.collect(FrequencyFlowCollector(collector))
    }
}
