/*
 * Maps each shimmer flag onto the bottom products area and always shows its root. True shows and
 * starts the shimmer and hides bottomProductsLayout; false stops and hides the shimmer and shows
 * bottomProductsLayout.
 */
package com.velberio.supplementler.menu.product

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class ShimmerVisibilityCollector(private val fragment: NewProductFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.bottomProducts.root.visibility = View.VISIBLE
        fragment.binding.bottomProducts.shimmerLayout.visibility =
            if (value) View.VISIBLE else View.GONE
        if (value) {
            fragment.binding.bottomProducts.shimmerLayout.startShimmer()
        } else {
            fragment.binding.bottomProducts.shimmerLayout.stopShimmer()
        }
        fragment.binding.bottomProducts.bottomProductsLayout.visibility =
            if (value) View.GONE else View.VISIBLE
    }

}
