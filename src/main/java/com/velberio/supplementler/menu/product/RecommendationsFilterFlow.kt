/*
 * Wraps a ProductDetailUIState flow as a flow of recommendations. Each collect call subscribes to
 * the upstream flow through RecommendationsFilterCollector, which drops states that have no
 * recommendations.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendationsFilterFlow(
    private val upstream: Flow<ProductDetailUIState>
) : Flow<ProductRecommendations> {
    override suspend fun collect(collector: FlowCollector<ProductRecommendations>) {
        upstream.collect(RecommendationsFilterCollector(collector))
    }
}
