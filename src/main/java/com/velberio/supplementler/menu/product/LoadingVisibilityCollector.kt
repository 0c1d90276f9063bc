/*
 * Maps each loading flag onto the fragment's show or hide loading callbacks.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingVisibilityCollector(
    private val fragment: NewProductFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // true calls onShowLoading and false calls onHideLoading.
        if (value) fragment.onShowLoading() else fragment.onHideLoading()
    }
}
