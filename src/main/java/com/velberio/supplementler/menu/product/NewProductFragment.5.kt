package com.velberio.supplementler.menu.product

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.util.SharedPreference
import com.skydoves.balloon.BalloonAlign
import euromobileandroid.utils.Utils

class NewProductFragment : BaseFragment(), View.OnClickListener {

    private fun showHighlight(priceVisible: Boolean) {
        binding.root.post {
            binding.scrollView.scrollTo(0, 300)
        }
        // The highlight date is stored on every call, including one that only dismisses.
        SharedPreference.getInstance(requireContext()).setSubscriptionHighLightDate()
        // Acts as a toggle: a showing balloon is dismissed instead of shown again.
        if (subscriptionBalloon.isShowing) {
            subscriptionBalloon.dismiss()
        } else {
            binding.subscriptionSelector.subscriptionInfoButton.setImageResource(R.drawable.icon_question_blue)
            // Posted so the anchor is laid out; its width, used as xOff, is zero before layout.
            binding.root.post {
                // The balloon is anchored to the price row when prices are shown, otherwise to the alternative row
                if (priceVisible) {
                    subscriptionBalloon.showAlign(
                        BalloonAlign.TOP,
                        binding.subscriptionSelector.subscriptionOrderTopLayout,
                        xOff = binding.subscriptionSelector.subscriptionOrderTopLayout.width
                    )
                    subscriptionBalloon.setOnBalloonClickListener {
                        subscriptionBalloon.dismiss()
                    }
                    // Replaces any earlier dismiss listener with one that does nothing.
                    subscriptionBalloon.setOnBalloonDismissListener { }
                } else {
                    subscriptionBalloonWithNoPrice.showAlign(
                        BalloonAlign.END,
                        binding.subscriptionSelector.subscriptionOrderAltLayout
                    )
                    subscriptionBalloonWithNoPrice.setOnBalloonClickListener {
                        subscriptionBalloonWithNoPrice.dismiss()
                    }
                    subscriptionBalloonWithNoPrice.setOnBalloonDismissListener { }
                }
            }
        }
    }

    fun setRelatedCombinationUI(relatedCombination: RelatedCombination) {
        // Hides the widget and returns before any listener is set when there are no children or
        // the stock is missing or zero after truncation to Int.
        if (relatedCombination.childProducts == null || relatedCombination.stockQuantity == null || relatedCombination.stockQuantity?.toInt() == 0) {
            binding.buyTogether.root.isVisible = false
            return
        }

        binding.buyTogether.root.isVisible = true
        binding.buyTogether.cardBuyTogetherAddToBasket.setOnClickListener {
            // Read at click time; every child must have a selected variant. A null child fails
            // this check, and an empty list passes it.
            val hasAllChildProductVariants = relatedCombination.childProducts.all {
                    it?.selectedVariant != null
                }

            if(hasAllChildProductVariants){
                viewModel.addToCartRelated(quantity = 1, relatedChildProducts = relatedCombination.childProducts)
            }else{
                showAlertDialog(getString(R.string.select_variant))
            }


        }


        if (relatedCombination.oldPrice != null && relatedCombination.price != null) {

            // Discount layout only when oldPrice is strictly greater. For example, 120 and 100
            // show "20 TL Avantajlı"; equal prices fall to the plain total.
            if (relatedCombination.oldPrice > relatedCombination.price) {
                // show old price and price together

                binding.buyTogether.lytBuyTogetherOrderTotal.isVisible = false
                binding.buyTogether.lytBuyTogetherDiscount.isVisible = true

                binding.buyTogether.txtBuyTogetherDiscountOldPrice.text =
                    String.format("%s TL", Utils.formatPrice(relatedCombination.oldPrice))

                // OR adds strikethrough while keeping the view's existing paint flags.
                binding.buyTogether.txtBuyTogetherDiscountOldPrice.paintFlags =
                    binding.buyTogether.txtBuyTogetherDiscountOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.buyTogether.txtBuyTogetherDiscountPrice.text =
                    String.format("%s TL", Utils.formatPrice(relatedCombination.price))

                binding.buyTogether.txtBuyTogetherEarning.text =
                    String.format("%s TL Avantajlı", Utils.formatPrice(relatedCombination.oldPrice - relatedCombination.price))

            } else {
                // show only price

                binding.buyTogether.lytBuyTogetherOrderTotal.isVisible = true
                binding.buyTogether.lytBuyTogetherDiscount.isVisible = false

                binding.buyTogether.txtBuyTogetherOrderTotal.text =
                    String.format("%s TL", Utils.formatPrice(relatedCombination.price))
            }

        } else {
            // hide both

            binding.buyTogether.lytBuyTogetherOrderTotal.isVisible = false
            binding.buyTogether.lytBuyTogetherDiscount.isVisible = false
        }



        binding.buyTogether.txtBuyTogetherWidgetTitle.text = relatedCombination.widgetTitle

        val childProducts = relatedCombination.childProducts

        // At most one schema container is visible, and the same size checks drive the branch
        // below. An empty list hides all three and renders nothing.
        binding.buyTogether.lytBuyTogetherSchema0Container.isVisible = childProducts.size == 1
        binding.buyTogether.lytBuyTogetherSchema1Container.isVisible = childProducts.size == 2
        binding.buyTogether.lytBuyTogetherSchema2Container.isVisible = childProducts.size > 2

        when {
            childProducts.size == 1 -> {
                setRelatedCombinationSingleProductUI(relatedCombination)
            }
            childProducts.size == 2 -> {
                setRelatedCombinationFirstSchemaUI(relatedCombination)
            }
            childProducts.size > 2 -> {
                setRelatedCombinationSecondSchemaUI(relatedCombination)
            }
        }

    }

}
