/*
 * Turns the product state flow into its favourite flags through FavouriteFlowCollector, which
 * skips states whose flag is null.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteFlow(private val flow: Flow<ProductDetailUIState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FavouriteFlowCollector(collector))
    }
}
