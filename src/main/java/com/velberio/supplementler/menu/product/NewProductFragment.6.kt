package com.velberio.supplementler.menu.product

import android.graphics.Paint
import android.view.View
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.home.ChooseVariantAdapter
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import euromobileandroid.utils.Utils

class NewProductFragment : BaseFragment(), View.OnClickListener {

    /**
     * This field is replaced on every selector click, so it refers only to the last dialog opened.
     */
    private var chooseVariantOrGiftDialog: ChooseVariantOrGiftDialog? = null

    // Fills the related-combination (buy together) section with its two products
    // and wires the clicks that open the variant selector for each of them.
    private fun setRelatedCombinationFirstSchemaUI(relatedCombination: RelatedCombination) {
        // childProducts must hold at least two entries, because get(1) throws on a shorter list.
        // If childProducts is null, both products are null.
        val product1 = relatedCombination.childProducts?.get(0)
        val product2 = relatedCombination.childProducts?.get(1)
        val product1Variants = product1?.combinations
        val product2Variants = product2?.combinations
        binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.setOnClickListener {
            val oldVariant: RelatedCombinationVariant? = product1?.selectedVariant
            // The field holds only the most recent dialog, so it is cleared before a new one is
            // built for this click.
            chooseVariantOrGiftDialog = null
            // This requires the view model state to be a ProductDetailUIState with a selected
            // product. Otherwise the cast or the !! throws.
            val mProduct = (viewModel.state.value as ProductDetailUIState).selectedProduct!!
            val vsi: ChooseVariantAdapter.VariantSelectorInterface = VariantSelectorCallback(product1, this)
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                mProduct,
                vsi,
                (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(
                    0
                ),
                (viewModel.state.value as ProductDetailUIState).activeGift,
                oldVariant,
                product1Variants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema1.setOnClickListener {
            val oldVariant: RelatedCombinationVariant? = product2?.selectedVariant
            chooseVariantOrGiftDialog = null
            val mProduct = (viewModel.state.value as ProductDetailUIState).selectedProduct!!
            // Unlike the first product's callback, this one also receives the previously selected
            // variant.
            val vsi: ChooseVariantAdapter.VariantSelectorInterface = VariantSelectorCallback(product2, this, oldVariant)
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                mProduct,
                vsi,
                (viewModel.state.value as ProductDetailUIState).selectedProduct?.productVariants?.get(
                    0
                ),
                null,
                oldVariant,
                product2Variants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        binding.buyTogether.imgBuyTogetherFirstSchema1.loadImage(product1?.thumbSizeImageUrl)
        binding.buyTogether.imgBuyTogetherSecondSchema1.loadImage(product2?.thumbSizeImageUrl)
        // A blank or missing SKT date hides the label rather than showing an empty "SKT: ".
        if (product1?.lastUsageDateStr.isNullOrEmpty()) {
            binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.GONE
        } else {
            binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.text =
                String.format("SKT: %s", product1?.lastUsageDateStr)
        }
        if (product2?.lastUsageDateStr.isNullOrEmpty()) {
            binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.visibility = View.GONE
        } else {
            binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.text =
                String.format("SKT: %s", product2?.lastUsageDateStr)
        }
        binding.buyTogether.txtBuyTogetherFirstProductNameSchema1.text = product1?.title
        binding.buyTogether.txtBuyTogetherSecondProductNameSchema1.text = product2?.title
        // product1?.price!! throws when product1 or its price is null. After this line, product1
        // is smart-cast to non-null, which lets the old-price block use it without "?.".
        binding.buyTogether.txtBuyTogetherFirstProductPriceSchema1.text =
            String.format("%s TL", Utils.formatPrice(product1?.price!!))
        binding.buyTogether.txtBuyTogetherSecondProductPriceSchema1.text =
            String.format("%s TL", Utils.formatPrice(product2?.price!!))
        if (product1.oldPrice != null) {
            // The struck-through old price appears only when it is higher than the current price.
            // For example, old 120 against price 100 shows it, while old 100 against price 100
            // hides it.
            if (product1.oldPrice!! <= product1.price!!) {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.visibility = View.VISIBLE
                // ORing in the strike-through flag keeps the existing paint flags, and running it
                // again leaves the result unchanged.
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.paintFlags =
                    binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.text =
                    String.format("%s TL", Utils.formatPrice(product1.oldPrice!!))
            }
        }
        if (product2.oldPrice != null) {
            if (product2.oldPrice!! <= product2.price!!) {
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema1.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema1.paintFlags =
                    binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema1.text =
                    String.format("%s TL", Utils.formatPrice(product2.oldPrice!!))
            }
        }
        // A single variant needs no choice, so it is recorded as selected and shown as a fixed
        // "group: value" row instead of the selector.
        if (product1Variants?.size == 1) {
            product1.selectedVariant = product1Variants.getOrNull(0)
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantNameSchema2.text =
                String.format("%s: ", product1Variants.getOrNull(0)?.optionGroup)
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantSchema1.text =
                product1Variants.getOrNull(0)?.optionValue
            // With exactly one variant, that variant's SKT date replaces the product-level one set
            // above. This makes the order of the two blocks matter: moving this one earlier would
            // let the product date win.
            if (product1Variants.getOrNull(0)?.lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSktFirstProductSchema1.text =
                    String.format(
                        "SKT: %s", product1Variants.getOrNull(
                            0
                        )?.lastUsageDateStr
                    )
            }
        } else {
            // This branch never sees size 1, so the condition holds only for a null or empty list.
            // Then neither the selector nor a fixed variant row is shown.
            if (product1Variants.isNullOrEmpty() || product1Variants.size <= 1) {
                binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.GONE
                binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.VISIBLE
                binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.GONE
                // The selector is labelled with the option group of the first variant, for example
                // "Renk Seçimi".
                binding.buyTogether.txtBuyTogetherFirstProductVariantSelectorNameSchema1.text =
                    String.format(
                        "%s Seçimi",
                        product1Variants.getOrNull(0)?.optionGroup
                    )
            }
        }
        if (product2Variants?.size == 1) {
            product2.selectedVariant = product2Variants.getOrNull(0)
            binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema1.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema1.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantNameSchema2.text =
                String.format("%s: ", product2Variants.getOrNull(0)?.optionGroup)
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantSchema1.text =
                product2Variants.getOrNull(0)?.optionValue
            if (product2Variants.getOrNull(0)?.lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSktSecondProductSchema1.text =
                    String.format(
                        "SKT: %s", product2Variants.getOrNull(
                            0
                        )?.lastUsageDateStr
                    )
            }
        } else {
            if (product2Variants.isNullOrEmpty() || product2Variants.size <= 1) {
                binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema1.visibility = View.GONE
                binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema1.visibility = View.VISIBLE
                binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema1.visibility = View.GONE
                binding.buyTogether.txtBuyTogetherSecondProductVariantSelectorNameSchema1.text =
                    String.format(
                        "%s Seçimi",
                        product2Variants.getOrNull(0)?.optionGroup
                    )
            }
        }
    }

}
