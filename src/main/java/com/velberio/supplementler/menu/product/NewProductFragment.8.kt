package com.velberio.supplementler.menu.product

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.home.ChooseVariantAdapter
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import euromobileandroid.utils.Utils

class NewProductFragment : BaseFragment(), View.OnClickListener {

    /**
     * All selectors share this one field, and each opening replaces it. The callbacks read the
     * field when they run, so they dismiss whichever dialog was created most recently.
     */
    private var chooseVariantOrGiftDialog: ChooseVariantOrGiftDialog? = null

    // Opens the variant selector for a product of the second buy-together schema.
    private fun showSecondSchemaFirstVariantSelector(product: RelatedCombinationChildProduct?, combinations: List<RelatedCombinationVariant>?) {
        // This is captured when the dialog opens. Later comparisons use this snapshot, not the
        // selection at the time the button is pressed.
        val selectedVariant = product?.selectedVariant
        chooseVariantOrGiftDialog = null
        chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
            (viewModel.state.value as ProductDetailUIState).selectedProduct!!,
            object: ChooseVariantAdapter.VariantSelectorInterface {

                // Free shipping is never reported from these selectors.
                override fun getFreeShipping(): Boolean {
                    return false
                }

                override fun addToCartFromVariantSelector(selectedProduct: Product, productVariant: ProductVariant, price: Double?, oldPrice: Double?) {
                    chooseVariantOrGiftDialog?.dismissDialog()
                    // The stored variant is looked up by option code in this product's own
                    // combinations. Picking the same code as the one captured when the dialog
                    // opened changes nothing. A code with no matching combination leaves
                    // selectedVariant unchanged.
                    if (productVariant.optionCode != selectedVariant?.optionCode) {
                        product?.combinations?.firstOrNull { it.optionCode == productVariant.optionCode }?.let {
                            product?.selectedVariant = it
                        }
                    }
                }

                override fun addGiftToCart(product: SpecialOfferProduct, selectedProduct: Product) {
                    // Nothing to do
                }

                override fun getAddToCartCalled() {
                    // Nothing to do
                }

            }, (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(0), null, selectedVariant, combinations!!)
        chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
    }

    // Opens the variant selector for a product of the second buy-together schema.
    private fun showSecondSchemaSecondVariantSelector(product: RelatedCombinationChildProduct?, combinations: List<RelatedCombinationVariant>?) {
        val selectedVariant = product?.selectedVariant
        chooseVariantOrGiftDialog = null
        chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
            (viewModel.state.value as ProductDetailUIState).selectedProduct!!,
            object: ChooseVariantAdapter.VariantSelectorInterface {

                override fun getFreeShipping(): Boolean {
                    return false
                }

                override fun addToCartFromVariantSelector(selectedProduct: Product, productVariant: ProductVariant, price: Double?, oldPrice: Double?) {
                    chooseVariantOrGiftDialog?.dismissDialog()
                    if (productVariant.optionCode != selectedVariant?.optionCode) {
                        product?.combinations?.firstOrNull { it.optionCode == productVariant.optionCode }?.let {
                            product?.selectedVariant = it
                        }
                    }
                }

                override fun addGiftToCart(product: SpecialOfferProduct, selectedProduct: Product) {
                    // Nothing to do
                }

                override fun getAddToCartCalled() {
                    // Nothing to do
                }

            }, (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(0), null, selectedVariant, combinations!!)
        chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
    }

    // Opens the variant selector for a product of the second buy-together schema.
    private fun showSecondSchemaThirdVariantSelector(product: RelatedCombinationChildProduct?, combinations: List<RelatedCombinationVariant>?) {
        val selectedVariant = product?.selectedVariant
        chooseVariantOrGiftDialog = null
        chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
            (viewModel.state.value as ProductDetailUIState).selectedProduct!!,
            object: ChooseVariantAdapter.VariantSelectorInterface {

                override fun getFreeShipping(): Boolean {
                    return false
                }

                override fun addToCartFromVariantSelector(selectedProduct: Product, productVariant: ProductVariant, price: Double?, oldPrice: Double?) {
                    chooseVariantOrGiftDialog?.dismissDialog()
                    if (productVariant.optionCode != selectedVariant?.optionCode) {
                        product?.combinations?.firstOrNull { it.optionCode == productVariant.optionCode }?.let {
                            product?.selectedVariant = it
                        }
                    }
                }

                override fun addGiftToCart(product: SpecialOfferProduct, selectedProduct: Product) {
                    // Nothing to do
                }

                override fun getAddToCartCalled() {
                    // Nothing to do
                }

            }, (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(0), null, selectedVariant, combinations!!)
        chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
    }

    private fun setRelatedCombinationSingleProductUI(relatedCombination: RelatedCombination) {
        // Only the first child product is shown in this single-product layout. A null first entry
        // leaves the block untouched.
        if (relatedCombination.childProducts?.get(0) == null) {
            return
        }

        val childProduct: RelatedCombinationChildProduct = relatedCombination.childProducts!![0]
        val combinationVariants: List<RelatedCombinationVariant>? = childProduct.combinations
        binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.setOnClickListener {
            val selectedVariant = childProduct.selectedVariant
            chooseVariantOrGiftDialog = null
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
                (viewModel.state.value as ProductDetailUIState).selectedProduct!!,
                object: ChooseVariantAdapter.VariantSelectorInterface {

                    override fun getFreeShipping(): Boolean {
                        return false
                    }

                    override fun addToCartFromVariantSelector(selectedProduct: Product, productVariant: ProductVariant, price: Double?, oldPrice: Double?) {
                        chooseVariantOrGiftDialog?.dismissDialog()

                        // A variant is matched on both option code and product id among the dialog
                        // product's available variants, then copied field by field into a
                        // RelatedCombinationVariant. Only the first match is used. With no match,
                        // the selection and the UI stay as they were.
                        selectedProduct.getAvailableProductVariants()?.let {
                            for (pv in it) {
                                if (pv.optionCode == productVariant.optionCode && pv.productId == productVariant.productId) {
                                    childProduct.selectedVariant = RelatedCombinationVariant(
                                            pv?.image,
                                            pv?.discountPercentage,
                                            pv?.isGift,
                                            pv?.expiryText,
                                            pv?.lastUsageDateStr,
                                            pv?.variantIconImageUrl,
                                            pv?.oldPrice,
                                            pv?.image,
                                            pv?.sortBy,
                                            pv?.productDetailUrl,
                                            pv?.price,
                                            pv?.productId,
                                            pv?.isSubscription,
                                            pv?.optionValue,
                                            pv?.itemType,
                                            pv?.cartQuantity,
                                            pv?.optionColorCode,
                                            pv?.quantity,
                                            pv?.optionGroup,
                                            pv?.discountText,
                                            pv?.optionCode,
                                            pv?.iceCube,
                                            pv?.productLabel,
                                            pv?.creditCardInstallmentText,
                                            pv?.iceCubeNum,
                                            pv?.shipping)

                                    binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0?.visibility = View.GONE
                                    binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0?.visibility = View.VISIBLE
                                    binding.buyTogether.txtBuyTogetherProductSelectedVariantNameSchema0?.text = String.format("%s: ", childProduct.selectedVariant?.optionGroup)
                                    binding.buyTogether.txtBuyTogetherProductSelectedVariantSchema0?.text = childProduct.selectedVariant?.optionValue
                                    if (childProduct.selectedVariant?.lastUsageDateStr.isNullOrEmpty()) {
                                        binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
                                    } else {
                                        // Once a variant is chosen, the SKT line shows that
                                        // variant's last usage date. It replaces the date set from
                                        // the child product below.
                                        binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
                                        binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s", childProduct.selectedVariant?.lastUsageDateStr)
                                    }
                                    break
                                }
                            }
                        }
                    }

                    override fun addGiftToCart(product: SpecialOfferProduct, selectedProduct: Product) {
                        // Nothing to do
                    }

                    override fun getAddToCartCalled() {
                        // Nothing to do
                    }

                }, (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(0), null, selectedVariant, combinationVariants!!)
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        binding.buyTogether.imgBuyTogetherSchema0.loadImage(childProduct.thumbSizeImageUrl)

        // The badge shows only when the quantity converts to an integer above 1. A null quantity,
        // or one of 0 or 1, hides it.
        if(childProduct.quantity != null && childProduct.quantity!!.toInt() > 1) {
            binding.buyTogether.lytProductQuantityBadge?.visibility = View.VISIBLE
            binding.buyTogether.txtProductQuantityBadge?.text = String.format("x%s", childProduct.quantity)
        } else {
            binding.buyTogether.lytProductQuantityBadge?.visibility = View.GONE
        }

        if(childProduct.lastUsageDateStr.isNullOrEmpty()) {
            binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
        } else {
            binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s", childProduct.lastUsageDateStr)
        }
        binding.buyTogether.txtBuyTogetherProductNameSchema0.text = childProduct.title
        // The price must not be null, because the !! throws otherwise.
        binding.buyTogether.txtBuyTogetherProductPriceProductSchema0.text = String.format("%s TL", Utils.formatPrice(childProduct.price!!))
        childProduct.oldPrice?.let {
            // The old price shows only when it is strictly greater than the price. For example,
            // old 120 with price 100 is shown struck through, and old 100 with price 100 is
            // hidden. When oldPrice is null, this view's visibility is left as it was.
            if (childProduct.oldPrice!! <= childProduct.price!!) {
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.visibility = View.VISIBLE
                // The strike-through is OR'ed into the existing flags so that any other paint
                // flags stay set.
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.paintFlags = (binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.text = String.format(
                    "%s TL",
                    Utils.formatPrice(childProduct.oldPrice!!)
                )
            }
        }

        // This runs after the click listener is set. With exactly one combination, that variant
        // becomes the selection and the picker is never shown. The listener reads
        // childProduct.selectedVariant when clicked, so it sees this choice. A null or empty list
        // hides both the picker and the chosen-variant row.
        if (combinationVariants?.size == 1) {
            childProduct.selectedVariant = combinationVariants[0]
            binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.visibility =
                    View.GONE
            binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0.visibility =
                    View.VISIBLE
            binding.buyTogether.txtBuyTogetherProductSelectedVariantNameSchema0.text =
                    String.format("%s: ", combinationVariants[0].optionGroup)
            binding.buyTogether.txtBuyTogetherProductSelectedVariantSchema0.text =
                    combinationVariants[0].optionValue
            // The single variant's SKT date overrides the child product's date set above. An empty
            // date hides the line.
            if (combinationVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s", combinationVariants[0].lastUsageDateStr)
            }
        } else if (!combinationVariants.isNullOrEmpty() && combinationVariants.size > 1) {
            binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.visibility =
                    View.VISIBLE
            binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherProductVariantSelectorNameSchema0.text =
                    String.format("%s Seçimi", combinationVariants[0].optionGroup)
        } else {
            binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.visibility =
                    View.GONE
            binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0.visibility = View.GONE
        }
    }

    private fun setVariantName(selectedVariant: ProductVariant?, defaultVariantText: String? = null) {
        // When the fit flavor matches, naming is handed off entirely and none of the branches
        // below run.
        if("vit" == SuppApplication.FIT_FLAVOR) {
            setFitVariantName(selectedVariant)
            return
        }
        // With no variant, a non-empty default text is shown through getNoVariantAndGiftText and
        // the icon is hidden.
        if (selectedVariant == null &&
            defaultVariantText != null &&
            defaultVariantText.isNotEmpty()
        ) {
            binding.variantselectorLayout.variantText.text = getNoVariantAndGiftText(
                defaultVariantText
            )
            binding.variantselectorLayout.variantIcon.visibility = View.GONE
        } else if ((selectedVariant?.optionValue.equals("AROMASIZ") ||
                    selectedVariant?.optionValue.equals("KAMPANYA") ||
                    selectedVariant?.optionValue.equals("Standart"))
            && ("vit" == SuppApplication.VIT_FLAVOR || "vit" == SuppApplication.FIT_FLAVOR)
        ) {
            // These placeholder option values hide the selector and re-anchor the quantity control
            // under it. equals on a null optionValue returns false, so a null variant goes to the
            // last branch.
            binding.variantselectorLayout.variantselector.visibility = View.GONE
            val quantityLayoutParams = (binding.quantityLayout.quantity.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = binding.detailLayout.id
                topToBottom = binding.variantselectorLayout.variantselector.id
                // The end is pinned to detailLayout only when the vit flavor has no gifts.
                // Otherwise it is unset, so the control is anchored from the start side alone.
                endToEnd = if ("vit" == SuppApplication.VIT_FLAVOR && (viewModel.state.value as ProductDetailUIState).gifts.isNullOrEmpty()) {
                    binding.detailLayout.id
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                // The remaining anchors are cleared so that constraints from the previous layout
                // no longer pull the view, and both dimensions wrap their content.
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            // The layout params were changed in place rather than reassigned, so a new layout pass
            // has to be requested.
            binding.quantityLayout.quantity.requestLayout()
        } else {
            binding.variantselectorLayout.variantselector.visibility = View.VISIBLE
            // A null variant with no default text reaches this branch, and the label is cleared.
            binding.variantselectorLayout.variantText.text = selectedVariant?.optionValue
            binding.variantselectorLayout.variantIcon.visibility = View.VISIBLE



            // AROMASIZ never shows an icon, even when it has an icon URL.
            if (selectedVariant?.variantIconImageUrl.isNullOrEmpty() || selectedVariant?.optionValue.equals(
                    "AROMASIZ"
                )
            ) {
                binding.variantselectorLayout.variantIcon.visibility = View.GONE
            } else {
                binding.variantselectorLayout.variantIcon.loadImage(selectedVariant?.variantIconImageUrl)
                binding.variantselectorLayout.variantIcon.visibility = View.VISIBLE
            }

            if (selectedVariant?.optionValue.equals("AROMASIZ")) {
                // Center gravity is set only for AROMASIZ and is not reset in this method. A later
                // value on the same view keeps it.
                binding.variantselectorLayout.variantText.gravity = Gravity.CENTER
            }
        }
    }


}
