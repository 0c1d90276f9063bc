/*
 * Forwards the related combination from each product detail UI state to the wrapped collector.
 * States without one emit nothing, so the downstream collector never receives null.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.RelatedCombination
import kotlinx.coroutines.flow.FlowCollector

internal class RelatedCombinationFilter(private val collector: FlowCollector<RelatedCombination>) :
    FlowCollector<ProductDetailUIState> {
    override suspend fun emit(value: ProductDetailUIState) {

        value.relatedCombination?.let { relatedCombination -> collector.emit(relatedCombination) }
    }

}
