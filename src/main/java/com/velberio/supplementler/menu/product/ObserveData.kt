/*
 * Starts the product screen's state observers, each in its own coroutine, so they collect at the
 * same time and stop when the scope is cancelled. Two observers are written inline here. The
 * special offers list drives the offers widget and the detail pager. The basket count drives the
 * toolbar badge.
 */
package com.velberio.supplementler.menu.product

import android.transition.Fade
import android.transition.TransitionManager
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/** Tüm viewModel.state Flow aboneliklerini başlatır. */
internal fun CoroutineScope.observeData(fragment: NewProductFragment) {
    // Inside this block, binding, viewModel and the observeStep functions resolve on the fragment.
    fragment.run {
        launch { observeStep1() }
        launch { observeStep2() }
        launch { observeStep3() }
        launch { observeStep4() }
        launch { observeStep5() }
        launch { observeStep6() }
        launch { observeStep7() }
        launch {
            // distinctUntilChanged drops a state whose offers list equals the previous one, so
            // views are rebuilt only when the list content changes.
            SpecialOffersFlow(viewModel.state).distinctUntilChanged()
                .collect { list ->
                    when (list.size) {
                        // An empty list hides the offers widget.
                        0 -> {
                            binding.specialOffers.isVisible = false
                            TransitionManager.beginDelayedTransition(
                                binding.tabDetails.root,
                                Fade(Fade.IN).apply { duration = 350 }
                            )
                        }

                        1 -> {
                            binding.specialOffers.apply {
                                isVisible = true
                                // With a single offer, the overload without a position is used.
                                setSpecialOfferContent(list[0])
                            }
                            TransitionManager.beginDelayedTransition(
                                binding.tabDetails.root,
                                Fade(Fade.IN).apply { duration = 350 }
                            )
                        }

                        2 -> {
                            binding.specialOffers.apply {
                                isVisible = true
                                // Two offers fill positions 0 and 1 directly, without the pager.
                                setSpecialOfferContent(list[0], 0)
                                setSpecialOfferContent(list[1], 1)
                            }
                            TransitionManager.beginDelayedTransition(
                                binding.tabDetails.root,
                                Fade(Fade.IN).apply { duration = 350 }
                            )
                        }

                        else -> {
                            // With three or more offers, each distinct list installs a new adapter
                            // holding one SpecialOfferFragment before the widget is bound to the
                            // pager.
                            binding.productDetailViewPager.adapter =
                                ProductDetailViewPagerAdapter(fragment).apply { addFragment(SpecialOfferFragment()) }
                            binding.specialOffers.apply {
                                isVisible = true
                                setViewPager(binding.productDetailViewPager)
                                // Only the first two offers are written, at currentItem and the
                                // item after it, e.g. 0 and 1.
                                setSpecialOfferContent(
                                    list[0],
                                    binding.productDetailViewPager.currentItem
                                )
                                setSpecialOfferContent(
                                    list[1],
                                    binding.productDetailViewPager.currentItem + 1
                                )
                            }
                            // Every branch requests a 350 ms fade-in on the tabDetails root after
                            // changing the views.
                            TransitionManager.beginDelayedTransition(
                                binding.tabDetails.root,
                                Fade(Fade.IN).apply { duration = 350 }
                            )
                        }
                    }
                }
        }
        launch {
            // Nothing removes repeated counts here, so every state emission reapplies the badge.
            BasketCountFlow(viewModel.state).collect(BadgeCountCollector(fragment))
        }
        launch { observeStep10() }
        launch { observeStep11() }
        launch { observeStep12() }
        launch { observeStep13() }
        launch { observeStep14() }
        launch { observeStep15() }
    }
}
