/*
 * Pushes recommendation changes from the view model state into the fragment's two adapters.
 * distinctUntilChanged drops values equal to the previous one, so unrelated state updates do not
 * reset the adapters or the scroll position.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeRecommendations(fragment: NewProductFragment) {
        RecommendationsFilterFlow(fragment.viewModel.state)
            .distinctUntilChanged()
            .collect { recommendations ->
                recommendations.rankedProducts?.let {
                    fragment.productAdapter.setProducts(it)
                    fragment.binding.bottomProducts.rvProducts.scrollToPosition(0)
                    fragment.binding.nestedScrollView.scrollTo(0, 0)
                }
                recommendations.providedProducts?.let {
                    fragment.outfitsDetailAdapter.setOutfitsDetailResponse(it)
                    if (it.isNotEmpty()) {
                        // This is null if the first entry, its first outfit or that outfit's first
                        // product is missing.
                        val outfitsFirstProduct = it.get(0)?.outfits?.getOrNull(0)?.products?.getOrNull(0)

                        fragment.setFitItSubjectWithoutEffect(outfitsFirstProduct)
                    }
                }
            }
    }
