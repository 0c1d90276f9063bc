package com.velberio.supplementler.menu.product

import android.graphics.Paint
import android.view.View
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.network.coreapi.RelatedCombination
import euromobileandroid.utils.Utils

open class NewProductFragment : BaseFragment(), View.OnClickListener {

    // ------------------------------------------------------------------------
    // RELATED CHILD PRODUCTS
    // ------------------------------------------------------------------------

    /**
     * Fills the second-schema buy-together section with the first three child products of the
     * combination: variant selectors, images, SKT dates, names, prices and old prices.
     */
    private fun setRelatedCombinationSecondSchemaUI(combination: RelatedCombination) {

        // get(0), get(1) and get(2) throw if childProducts has fewer than three entries. A null
        // list leaves all three products null instead.
        val first = combination.childProducts?.get(0)
        val second = combination.childProducts?.get(1)
        val third = combination.childProducts?.get(2)

        val firstVariants = first?.combinations
        val secondVariants = second?.combinations
        val thirdVariants = third?.combinations

        // --------------------
        // Variant Click
        // --------------------

        binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.setOnClickListener {
            // The listeners capture these product and variant references as they are now.
            // Rebinding with another combination replaces the listeners, so the new references are
            // used from then on.
            onFirstProductVariantClick(first, firstVariants, it)
        }

        binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.setOnClickListener {
            onSecondProductVariantClick(second, secondVariants, it)
        }

        binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.setOnClickListener {
            onThirdProductVariantClick(third, thirdVariants, it)
        }

        // --------------------
        // Image / SKT / Title / Price
        // --------------------

        loadImage(binding.buyTogether.imgBuyTogetherFirstProductSchema2, first?.thumbSizeImageUrl)
        loadImage(binding.buyTogether.imgBuyTogetherSecondProductSchema2, second?.thumbSizeImageUrl)
        loadImage(binding.buyTogether.imgBuyTogetherThirdProductSchema2, third?.thumbSizeImageUrl)

        // first
        first?.lastUsageDateStr?.takeIf { it.isNotEmpty() }?.let {
            // The product-level SKT label is shown only for a non-empty date, as "SKT: <date>". A
            // single-variant product later replaces this text in the variant section.
            binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.text = java.lang.String.format("SKT: %s", it)
        } ?: run {
            binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.visibility = View.GONE
        }

        // second
        second?.lastUsageDateStr.isNullOrEmpty().let { isEmpty ->
            if (isEmpty) binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.GONE
            else {
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", second?.lastUsageDateStr)
            }
        }

        // third
        third?.lastUsageDateStr.isNullOrEmpty().let { isEmpty ->
            if (isEmpty) binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.GONE
            else {
                binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", third?.lastUsageDateStr)
            }
        }

        binding.buyTogether.txtBuyTogetherFirstProductNameSchema2.text = first?.title
        binding.buyTogether.txtBuyTogetherSecondProductNameSchema2.text = second?.title
        binding.buyTogether.txtBuyTogetherThirdProductNameSchema2.text = third?.title

        // price!! throws when a product or its price is null. Past this point the compiler treats
        // first, second and third as non-null, which is why the lines below read first.oldPrice
        // without a safe call.
        binding.buyTogether.txtBuyTogetherFirstProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(first?.price!!))
        binding.buyTogether.txtBuyTogetherSecondProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(second?.price!!))
        binding.buyTogether.txtBuyTogetherThirdProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(third?.price!!))

        // old price
        if (first.oldPrice != null) {
            // The old price is shown only when it is strictly above the current price. For
            // example, oldPrice 150 with price 120 shows a struck-through "150 TL" (after
            // formatPrice), while equal prices hide it.
            if (first.oldPrice!! <= first.price!!) {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.visibility = View.VISIBLE
                // The strike-through bit is OR'ed into the existing flags, so other paint flags
                // survive and repeated binds leave the flags unchanged.
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.setPaintFlags(
                    binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                )
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.text =
                    java.lang.String.format("%s TL", Utils.formatPrice(first.oldPrice!!))
            }
        }

        if (second.oldPrice != null) {
            if (second.oldPrice!! <= second.price!!) {
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema2.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema2.setPaintFlags(
                    binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                )
                binding.buyTogether.txtBuyTogetherSecondProductOldPriceSchema2.text =
                    java.lang.String.format("%s TL", Utils.formatPrice(second.oldPrice!!))
            }
        }

        if (third.oldPrice != null) {
            if (third.oldPrice!! <= third.price!!) {
                binding.buyTogether.txtBuyTogetherThirdProductOldPriceSchema2.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherThirdProductOldPriceSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherThirdProductOldPriceSchema2.setPaintFlags(
                    binding.buyTogether.txtBuyTogetherThirdProductOldPriceSchema2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                )
                binding.buyTogether.txtBuyTogetherThirdProductOldPriceSchema2.text =
                    java.lang.String.format("%s TL", Utils.formatPrice(third.oldPrice!!))
            }
        }

        // --------------------
        // Variant UI
        // --------------------

        // FIRST PRODUCT
        if (firstVariants?.size == 1) {
            // With exactly one variant, it is picked automatically and no selector is offered.
            // This block runs after the product-level SKT lines above, so the variant's own date
            // replaces the product's date. When the variant has no date, the label is hidden even
            // if the product had one.
            first.selectedVariant = firstVariants[0]
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.VISIBLE
            // Renders as "<optionGroup>: " followed by the value in the next view. For example,
            // group "Aroma" and value "Çilek" read "Aroma: Çilek".
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantNameSchema2.text =
                java.lang.String.format("%s: ", firstVariants[0].optionGroup)
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantSchema2.text =
                firstVariants[0].optionValue
            if (firstVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", firstVariants[0].lastUsageDateStr)
            }
        } else if (!firstVariants.isNullOrEmpty() && firstVariants.size > 1) {
            // With several variants, nothing is preselected and the selector is shown. Its label
            // takes the group from the first variant only, so for example "Aroma" becomes "Aroma
            // Seçimi".
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.VISIBLE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherFirstProductVariantSelectorNameSchema2.text =
                java.lang.String.format("%s Seçimi", firstVariants[0].optionGroup)
        } else {
            // A null or empty variant list hides both the selector and the selected-variant row.
            // The product-level SKT label set earlier is left as it is.
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.GONE
        }

        // SECOND PRODUCT
        if (secondVariants?.size == 1) {
            // Same rule as the first product: a lone variant is auto-selected and its SKT date
            // overrides the product-level one.
            second.selectedVariant = secondVariants[0]
            binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema2.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantNameSchema2.text =
                java.lang.String.format("%s: ", secondVariants[0].optionGroup)
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantSchema2.text =
                secondVariants[0].optionValue
            if (secondVariants[0].lastUsageDateStr != null && !secondVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", secondVariants[0].lastUsageDateStr)
            } else {
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.GONE
            }
        } else if (!secondVariants.isNullOrEmpty() && secondVariants.size > 1) {
            // Same as the first product: the label takes its group from the first variant only.
            binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.visibility = View.VISIBLE
            binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema2.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherSecondProductVariantSelectorNameSchema2.text =
                java.lang.String.format("%s Seçimi", secondVariants[0].optionGroup)
        } else {
            binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema2.visibility = View.GONE
        }

        // THIRD PRODUCT
        if (thirdVariants?.size == 1) {
            // Same rule as the first product: a lone variant is auto-selected and its SKT date
            // overrides the product-level one.
            third.selectedVariant = thirdVariants[0]
            binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherThirdProductSelectedVariantSchema2.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherThirdProductSelectedVariantNameSchema2.text =
                java.lang.String.format("%s: ", thirdVariants[0].optionGroup)
            binding.buyTogether.txtBuyTogetherThirdProductSelectedVariantSchema2.text =
                thirdVariants[0].optionValue
            if (thirdVariants[0].lastUsageDateStr != null && !thirdVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", thirdVariants[0].lastUsageDateStr)
            } else {
                binding.buyTogether.txtBuyTogetherThirdProductSKTSchema2.visibility = View.GONE
            }
        } else if (!thirdVariants.isNullOrEmpty() && thirdVariants.size > 1) {
            // Same as the first product: the label takes its group from the first variant only.
            binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.visibility = View.VISIBLE
            binding.buyTogether.lytBuyTogetherThirdProductSelectedVariantSchema2.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherThirdProductVariantSelectorNameSchema2.text =
                java.lang.String.format("%s Seçimi", thirdVariants[0].optionGroup)
        } else {
            binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherThirdProductSelectedVariantSchema2.visibility = View.GONE
        }
    }

}
