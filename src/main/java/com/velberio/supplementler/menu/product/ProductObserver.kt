/*
 * Streams the selected product from the view model state to ProductCollector, dropping null
 * selections and consecutive equal products.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ProductObserver(private val fragment: NewProductFragment) {

    suspend fun observe() {
        fragment.viewModel.state
            .mapNotNull { it.selectedProduct }
            .distinctUntilChanged()
            .collect(ProductCollector(fragment))
    }
}
