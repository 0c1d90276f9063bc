/*
 * Casts each upstream value to ProductDetailUIState and passes productRecommendations on only when
 * it is non-null, so a state without recommendations emits nothing.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.FlowCollector

class RecommendationsFilterCollector<T>(
    private val collector: FlowCollector<ProductRecommendations>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ProductDetailUIState).productRecommendations?.let {
            collector.emit(it)
        }
    }
}
