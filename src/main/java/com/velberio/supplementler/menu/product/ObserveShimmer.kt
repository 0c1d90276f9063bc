/*
 * Feeds the non-null shimmer flags from the view model state into ShimmerVisibilityCollector.
 */
package com.velberio.supplementler.menu.product

suspend fun observeShimmer(fragment: NewProductFragment) {
        ShimmerFilterFlow(fragment.viewModel.state)
            .collect(ShimmerVisibilityCollector(fragment))
    }
