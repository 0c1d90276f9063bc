/*
 * Decides on each emitted gift list whether the gift selector in detailLayout is shown. It reads
 * the view model's current state for the product, variant and stock, so the emitted list only
 * decides the empty case. Outside the "vit" flavor, showing the selector also re-anchors it over
 * quantityLayout with a ConstraintSet.
 */
package com.velberio.supplementler.menu.product

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

import kotlinx.coroutines.flow.FlowCollector

class GiftSelectorCollector(
    private val fragment: NewProductFragment
) : FlowCollector<ArrayList<SpecialOfferProduct>?> {
    override suspend fun emit(value: ArrayList<SpecialOfferProduct>?) {
            // A missing or unpublished product hides the selector and returns before
            // setGiftVisibility(false) is called.
            if (fragment.viewModel.state.value.selectedProduct?.isPublished != true) {
                fragment.binding.giftSelectorLayout.giftSelector.visibility = View.GONE
                return
            }

            when {
                // The branches are checked in order, so a discount variant hides the selector even
                // when gifts and stock exist.
                fragment.isDiscountVariant(fragment.viewModel.state.value.selectedVariant) -> {
                    fragment.setGiftVisibility(false)
                    fragment.binding.giftSelectorLayout.giftSelector.visibility = View.GONE
                }

                value.isNullOrEmpty() ->{
                    fragment.setGiftVisibility(false)
                    fragment.binding.giftSelectorLayout.giftSelector.visibility = View.GONE
                }

                // A null variant or a null isHasStock counts as out of stock.
                fragment.viewModel.state.value.mProductVariant?.isHasStock != true -> {
                    fragment.setGiftVisibility(false)
                    fragment.binding.giftSelectorLayout.giftSelector.visibility = View.GONE
                }

                else -> {
                    fragment.binding.giftSelectorLayout.giftSelector.visibility = View.VISIBLE
                    fragment.setGiftName(null)
                    if (SuppApplication.SUPP_FLAVOR != "vit") {
                        val detailLayoutConstraintSet = ConstraintSet()
                        // Cloning copies detailLayout's current constraints, so applyTo changes
                        // only the selector's links.
                        detailLayoutConstraintSet.clone(fragment.binding.detailLayout)
                        // Both vertical anchors are removed before the selector is tied to
                        // quantityLayout.
                        detailLayoutConstraintSet.clear(
                            fragment.binding.giftSelectorLayout.giftSelector.id,
                            ConstraintSet.BOTTOM
                        )
                        detailLayoutConstraintSet.clear(
                            fragment.binding.giftSelectorLayout.giftSelector.id,
                            ConstraintSet.TOP
                        )
                        // Linking top to top and bottom to bottom with zero margins gives the
                        // selector the same vertical band as quantityLayout.
                        detailLayoutConstraintSet.connect(
                            fragment.binding.giftSelectorLayout.giftSelector.id,
                            ConstraintSet.BOTTOM,
                            fragment.binding.quantityLayout.root.id,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        detailLayoutConstraintSet.connect(
                            fragment.binding.giftSelectorLayout.giftSelector.id,
                            ConstraintSet.TOP,
                            fragment.binding.quantityLayout.root.id,
                            ConstraintSet.TOP,
                            0
                        )
                        detailLayoutConstraintSet.applyTo(fragment.binding.detailLayout)
                        val giftSelectLP =
                            fragment.binding.giftSelectorLayout.root.layoutParams as ConstraintLayout.LayoutParams
                        // In ConstraintLayout a size of 0 means match-constraint, so the size
                        // comes from the constraints.
                        giftSelectLP.height = 0
                        giftSelectLP.width = 0
                    }
                }
            }
    }

}
