/*
 * Exposes product detail UI states as a flow of related combinations. Collecting it collects the
 * source through RelatedCombinationFilter, so only non-null combinations are emitted, in source
 * order.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.RelatedCombination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RelatedCombinationFlow(private val flow: Flow<ProductDetailUIState>) :
    Flow<RelatedCombination> {
    override suspend fun collect(collector: FlowCollector<RelatedCombination>) {
        flow.collect(RelatedCombinationFilter(collector))
    }

}
