/*
 * Collects the view model's state as related combinations, drops nulls and consecutive equal
 * values, and passes each one to RelatedCombinationCollector.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun NewProductFragment.observeRelatedCombination() {
    val flow = RelatedCombinationFlow(
        viewModel.state
    ).distinctUntilChanged()
    flow.collect(RelatedCombinationCollector(this))
}
