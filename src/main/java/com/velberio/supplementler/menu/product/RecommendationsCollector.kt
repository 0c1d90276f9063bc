/*
 * Passes every emitted recommendations value straight to the fragment, which renders the
 * recommended products; there is no filtering or deduplication here.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationsCollector(private val fragment: NewProductFragment) : FlowCollector<ProductRecommendations> {
    override suspend fun emit(recommendations: ProductRecommendations) {
        fragment.setRecommendationsProducts(recommendations)
    }
}
