/*
 * Streams the selected variant, including null, from the view model state to
 * ProductVariantCollector, skipping consecutive equal values.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class VariantObserver(private val fragment: NewProductFragment) {

    suspend fun observe() {
        fragment.viewModel.state
            .map { it.selectedVariant }
            .distinctUntilChanged()
            .collect(ProductVariantCollector(fragment))
    }
}
