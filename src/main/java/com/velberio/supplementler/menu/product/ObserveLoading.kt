/*
 * Drives the fragment's loading indicator from the view model state.
 */
package com.velberio.supplementler.menu.product

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun NewProductFragment.observeLoading() {
    // Without distinctUntilChanged, each non-null flag reaches the fragment, including repeats.
    val loadingFlow = LoadingMapFlow(viewModel.state)

    loadingFlow.collect(LoadingVisibilityCollector(this))
}
