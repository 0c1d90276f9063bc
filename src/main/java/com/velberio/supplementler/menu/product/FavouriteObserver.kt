/*
 * Collects favourite flags from the view model state into FavouriteCollector.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FavouriteObserver(private val fragment: NewProductFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = fragment.viewModel.state
        // The icon is set only when the flag changes; for example, true, true, false gives two
        // updates, not three.
        val flow = FavouriteFlow(state).distinctUntilChanged()
        flow.collect(FavouriteCollector(fragment))
    }
}
