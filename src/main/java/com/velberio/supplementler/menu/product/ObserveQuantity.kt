/*
 * Keeps the quantity text field in step with the view model's quantity.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun NewProductFragment.observeQuantity() {
    // Repeated equal quantities are filtered out, so the text is rewritten only on change.
    val quantityFlow = QuantityFlow(viewModel.state).distinctUntilChanged()

    quantityFlow.collect(QuantityTextCollector(this))
}
