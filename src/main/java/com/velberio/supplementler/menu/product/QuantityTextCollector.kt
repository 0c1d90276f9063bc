/*
 * Writes each received quantity into the fragment's quantity text field.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class QuantityTextCollector(
    private val fragment: NewProductFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The number is shown as decimal text, for example 3 becomes "3".
        fragment.binding.quantityLayout.quantityText.setText("$value")
    }
}
