package com.velberio.supplementler.menu.product

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantListener
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantsDialogFragment
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.util.setSpanWithActiveDeActiveColors
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import euromobileandroid.utils.Utils

class NewProductFragment : BaseFragment(), View.OnClickListener {

    private var subscriptionVariantsDialogFragment: BottomSheetDialogFragment? = null

    /**
     * null means no choice has been made yet. Every check compares with true, so null behaves like
     * false.
     */
    var isSubscriptionSelected: Boolean? = null

    fun setGiftName(gift: SpecialOfferProduct?) {
        if (gift == null) {
            // This default is replaced below when AOK is enabled and a subscription is selected.
            binding.giftSelectorLayout.giftText.text = getNoVariantAndGiftText("HEDİYE")
            if (isAOKEnabled() && isSubscriptionSelected == true) {
                val spannableString = getNoVariantAndGiftText(getString(R.string.gift))
                val spannableStringBuilder = SpannableStringBuilder()

                spannableStringBuilder.append(spannableString)
                spannableStringBuilder.append("\n(İlk Siparişe Özel)")
                val end = spannableStringBuilder.length
                // The small size starts at the end of the gift text. It covers the newline and the
                // first-order note.
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.small_text_size)),
                    spannableString.length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.giftSelectorLayout.giftText.text = spannableStringBuilder
            }

            // Resource 0 clears any image left over from an earlier gift.
            binding.giftSelectorLayout.giftImage.setImageResource(0)
        } else {
            binding.giftSelectorLayout.giftText.text = gift.name
            binding.giftSelectorLayout.giftImage.loadImage(gift.imageUrl)
        }
    }

    private fun getNoVariantAndGiftText(gift: String): SpannableStringBuilder {
        val choose = getString(R.string.choose)
        val str = SpannableStringBuilder()

        // The layout is gift, one space, then choose. The choose spans therefore start at
        // gift.length + 1; with "HEDİYE", that is index 7.
        str.append(gift).append(" ").append(choose)
        str.setSpan(fontMedium, 0, gift.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greyish_brown
                )
            ),
            0,
            gift.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            fontBold,
            gift.length + 1,
            gift.length + 1 + choose.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bright_blue_pdp
                )
            ),
            gift.length + 1,
            gift.length + 1 + choose.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    fun setProductPrice(variant: ProductVariant?) {
        if (variant == null) return
        val productDetail: Product? = viewModel.state.value.selectedProduct
        val selectedSubscriptionInfo: SubscriptionInfo? =
            productDetail?.subscriptionInfos?.filter {
                // The first subscription entry whose SKU equals the variant's ERP code is used. It
                // is null when none match.
                it.sku == variant.erpCode
            }?.getOrNull(0)
        val isSubscriptionVariant =
            selectedSubscriptionInfo != null && isAOKEnabled() && isSubscriptionSelected == true

        val flashSale = variant.flashSale
        // timeStamp must be non-null whenever flashSale and endDate are set, or this line throws.
        val isFlashSale = flashSale != null && flashSale.endDate != null && flashSale.timeStamp!! > 0L
        val isDiscountedVariant =
            variant.oldPrice > variant.price && productDetail?.hasProductVariantPrice == true && (variant.discountPercentage != " " && variant.discountPercentage != null && variant.discountPercentage != "0")

        // Flash sale and variant discount win over the subscription discount. A subscription price
        // shows only when neither applies.
        if (isFlashSale || isDiscountedVariant) {
            binding.variantDiscountLayout.visibility = View.VISIBLE
            if (isFlashSale) {
                binding.variantDiscountText.text =
                    "Flaş İndirim " + java.lang.String.format(
                        "%%%s",
                        variant.flashSale?.discountPercentage
                    )
            } else {
                binding.variantDiscountText.text =
                    "Aroma İndirimi " + java.lang.String.format(
                        "%%%s",
                        variant.discountPercentage
                    )
            }
            val oldPrice = Utils.formatPrice(variant.oldPrice) + " TL"
            val newPrice = Utils.formatPrice(variant.price) + " TL"
            binding.oldPriceText.visibility = View.VISIBLE
            binding.oldPriceText.text = oldPrice
            binding.oldPriceText.paintFlags =
                binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.priceText.text = newPrice
        } else if (isSubscriptionVariant) {
            binding.variantDiscountLayout.visibility = View.VISIBLE
            binding.variantDiscountText.text =
                "Abonelik İndirimi " + String.format(
                    "%%%s",
                    selectedSubscriptionInfo?.discountRate
                )
            val oldPrice = Utils.formatPrice(variant.oldPrice) + " TL"
            val newPrice = Utils.formatPrice(selectedSubscriptionInfo?.price ?: variant.price) + " TL"
            binding.oldPriceText.visibility = View.VISIBLE
            binding.oldPriceText.text = oldPrice
            binding.oldPriceText.paintFlags =
                binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.priceText.text = newPrice
        } else {
            binding.variantDiscountLayout.visibility = View.GONE

            val price = Utils.formatPrice(variant.price) + " TL"
            binding.priceText.text = price
            binding.variantDiscountLayout.visibility = View.GONE
            binding.oldPriceText.visibility = View.GONE
        }

        // This must run after priceText is set. When no subscription is selected, the one-time
        // price is copied from priceText's current text.
        setOneTimeOrderPrice()
    }

    fun setSubscription(subscriptionInfo: java.util.ArrayList<SubscriptionInfo>, selectedSku: String?, isSubscriptionVariant: Boolean) {
        val str = buildString {
            append(getString(R.string.subscription_discount))
            // The colon is only added when a price will follow it.
            append(if (isSubscriptionVariant) ": " else "")
        }
        val bestPriceStr = getString(R.string.best_price)
        val spannableString = SpannableStringBuilder(str)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSubscriptionSelected == true) R.color.black_22 else R.color.gray_77
                )
            ),
            0,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(fontMedium, 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!isSubscriptionVariant) {
            binding.subscriptionSelector.subscriptionOrder.setText(spannableString)
            return
        } else {
            // Only the integer part of the subscription price is shown
            val priceStr =
                (subscriptionInfo.filter {
                    it.sku == selectedSku
                }.getOrNull(0)?.run {
                    price?.toString()?.split(".")?.getOrNull(0)
                } ?: "") + " TL"

            // The price was already cut at the first dot, so this second split leaves it
            // unchanged. That keeps the appended text the same length as priceStr, which the later
            // offsets rely on. For example, 149.9 becomes "149 TL", six characters. With no
            // matching SKU, it becomes " TL".
            spannableString.append(priceStr.split(".")[0])
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.subscription_price_color)),
                str.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                fontBold,
                str.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val textSize = requireContext().resources.getDimensionPixelSize(R.dimen.small_text_size)
            spannableString.append(bestPriceStr)
            // This starts after the price, so the green colour, small size and medium font cover
            // only bestPriceStr.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_00a13a
                    )
                ),
                str.length + priceStr.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(textSize),
                str.length + priceStr.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                fontMedium,
                str.length + priceStr.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.subscriptionSelector.subscriptionOrder.setText(
                spannableString
            )
            // This passes null when no subscription info matches selectedSku.
            viewModel.updateSubscriptionInfo(
                subscriptionInfo.filter {
                    it.sku == selectedSku
                }.getOrNull(0)
            )
        }
    }

    private fun setOneTimeOrderPrice() {
        val priceStr = if (isSubscriptionSelected == true) {
            // A discounted variant is replaced by the first non-discounted one
            val selectedVariant = if (isDiscountVariant(viewModel.state.value.selectedVariant)) {
                viewModel.state.value.selectedProduct?.productVariants?.filterNot {
                    isDiscountVariant(it)
                }?.getOrNull(
                    0
                )
            } else {
                viewModel.state.value.selectedVariant
            }
            // If no variant is found, this falls back to the first variant's oldPrice. The list
            // must then be non-empty with a non-null oldPrice, or this throws.
            Utils.formatPrice(
                selectedVariant?.price
                    ?: viewModel.state.value.selectedProduct?.productVariants?.get(
                        0
                    )?.oldPrice!!
            )
                .plus(" TL")
        } else {
            binding.priceText.text.toString()
        }

        val oneTimeOrderStr = getString(R.string.one_time_order)
        val oneTimeStr = SpannableStringBuilder(oneTimeOrderStr + " " + priceStr)
        // This range starts at the space after the label, so the bold black style covers the space
        // and the whole price.
        oneTimeStr.setSpan(
            fontBold,
            oneTimeOrderStr.length,
            oneTimeOrderStr.length + priceStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        oneTimeStr.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.black)),
            oneTimeOrderStr.length,
            oneTimeOrderStr.length + priceStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.subscriptionSelector.oneTimeOrder.text = oneTimeStr

        // The label is grey while a subscription is selected and black otherwise. setSubscription
        // uses the opposite colours for its label, so only one option looks active.
        binding.subscriptionSelector.oneTimeOrder.setSpanWithActiveDeActiveColors(
            if (isSubscriptionSelected == true) R.color.gray_77 else R.color.black_22,
            0,
            getString(R.string.one_time_order).length
        )
    }

    private fun showSubscriptionVariants(subscriptionVariantTap: Boolean) {
        val selectedProduct = viewModel.state.value.selectedProduct

        // A single variant is applied directly, with no picker shown.
        if (selectedProduct?.productVariants?.size == 1) {
            setSubscriptionVariant(
                viewModel.state.value.selectedProduct?.productVariants?.get(0)!!,
                subscriptionVariantTap
            )
        } else if ((subscriptionVariantsDialogFragment?.isAdded == true)) {
            return
        } else {
            subscriptionVariantsDialogFragment =
                SubscriptionVariantsDialogFragment(viewModel.state.value.selectedProduct?.productVariants as java.util.ArrayList<ProductVariant>,
                    object : SubscriptionVariantListener {
                        override fun onSelect(productVariant: ProductVariant) {
                            setSubscriptionVariant(productVariant, subscriptionVariantTap)
                        }
                    })

            subscriptionVariantsDialogFragment?.show(
                mActivity.supportFragmentManager,
                "variantselector"
            )
        }
    }
}
