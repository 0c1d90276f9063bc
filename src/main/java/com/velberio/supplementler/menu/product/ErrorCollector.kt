/*
 * Shows each non-empty error string from the product state as a crouton on the fragment.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(private val fragment: NewProductFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            fragment.ShowCrouton(value, true)
        }
        // Runs even for an empty string, so every error received is cleared in the view model.
        fragment.viewModel.updateError(null)
    }
}
