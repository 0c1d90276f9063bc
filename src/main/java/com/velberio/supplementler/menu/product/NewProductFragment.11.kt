package com.velberio.supplementler.menu.product

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.menu.product.combination.NewCombinationArrayAdapter
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.util.setSpanWithActiveDeActiveColors
import java.util.ArrayList
import java.util.Locale

open class NewProductFragment : BaseFragment(), View.OnClickListener {

    private var combinationProductsAdapter: NewCombinationArrayAdapter? = null

    private var selectedRecyclerView: RecyclerView? = null

    private var selectedListCount = 0

    private var variantDialog: ChooseVariantOrGiftDialog? = null
    var chooseVariantOrGiftDialog: ChooseVariantOrGiftDialog? = null
    private var giftDialog: ChooseVariantOrGiftDialog? = null
    
    /**
     * Indexed by child product position; a null entry means no variant has been chosen yet for
     * that child.
     */
    private var childList: ArrayList<CartModal?> = ArrayList()

    var isSubscriptionSelected: Boolean? = null


    private fun setSubscriptionView(isSubscription: Boolean) {
        binding.subscriptionSelector.oneTimeOrder.isChecked = !isSubscription
        binding.subscriptionSelector.subscriptionOrder.isChecked = isSubscription

        binding.subscriptionSelector.orderFrequency.visibility =
            if (isSubscription) View.VISIBLE else View.GONE
        binding.subscriptionSelector.orderFrequencyTitle.visibility =
            if (isSubscription) View.VISIBLE else View.GONE

        if (!binding.subscriptionSelector.subscriptionOrder.text.isNullOrBlank()) {
             // Colours only the span from 0 to the string's length. Black marks the active option
             // and gray the inactive one.
             binding.subscriptionSelector.subscriptionOrder.setSpanWithActiveDeActiveColors(
                 if (isSubscription) R.color.black_22 else R.color.gray_77,0,getString(R.string.subscription_discount).length
             )
        }

        if (!binding.subscriptionSelector.oneTimeOrder.text.isNullOrBlank()) {
            binding.subscriptionSelector.oneTimeOrder.setSpanWithActiveDeActiveColors(
                if (isSubscription) R.color.gray_77 else R.color.black_22,0,getString(R.string.one_time_order).length
            )
        }

        when {
            isSubscription -> {
                // Switching to subscription clears frequency, variant and gift, so each must be
                // chosen again for the subscription.
                viewModel.setSubscriptionFrequency(null)
                // This assumes getMProductVariants() is non-empty; index 0 throws otherwise.
                setVariantName(null, viewModel.getMProductVariants()[0].optionGroup.uppercase(Locale.getDefault()))

                viewModel.setSelectedGift(null)
                if (!viewModel.state.value.gifts.isNullOrEmpty()) {
                    setGiftVisibility(true)
                } else setGiftVisibility(false)

                showSubscriptionVariants(false)

                // This requires selectedProduct and its productVariants to be non-null, because
                // the !! throws otherwise. The variant is cleared only when there is more than one
                // to choose from.
                if ((viewModel.state.value.selectedProduct?.productVariants?.size)!! > 1
                ) {
                    updateVariants(null)
                }
            }
            else -> {
                var variantSet = false
                // A discount variant, or no selection, resets the variant. Otherwise a default
                // variant takes precedence.
                if (viewModel.state.value.selectedVariant != null
                    && !isDiscountVariant(viewModel.state.value.selectedVariant)
                ) {
                    // When several variants are default, the last one iterated wins.
                    for (variant in viewModel.getMProductVariants()) {
                        if (variant.isDefault) {
                            updateVariants(variant)
                            variantSet = true
                        }
                    }
                    if (!variantSet) updateVariants(viewModel.state.value.selectedVariant)
                }else {
                    updateVariants(null)
                }
                setGiftName(viewModel.state.value.activeGift)
                viewModel.state.value.selectedProduct?.let {
                    setUI(it)
                }
            }
        }
        // Payment transfer is offered only for one-time orders.
        setPaymentTransferVisibility(!isSubscription)
    }

    private fun bottomProductArrowClicked(direction: String) {
        val currentOffset =
            (selectedRecyclerView?.layoutManager as LinearLayoutManager)
        selectedRecyclerView?.smoothScrollToPosition(
            if ("right" == direction) currentOffset.findLastCompletelyVisibleItemPosition() + 1 else currentOffset.findFirstCompletelyVisibleItemPosition() - 1
        )
        updateArrowsVisibility(selectedListCount, currentOffset)
    }

    private fun addToBasket() {
        if (viewModel.state.value.selectedVariant != null) {
            // A subscription needs a frequency. Nothing is added until the bottom sheet supplies
            // one.
            if (isAOKEnabled() && isSubscriptionSelected == true && viewModel.state.value.frequency == null) {
                showOrderFrequencyBottomSheet(viewModel.state.value.selectedSubscriptionInfo, true)
                return
            }
            val product = viewModel.state.value.selectedProduct
            if (product == null) {
                showAlertDialog(getString(R.string.an_error_occured))
                return
            }
            val selectedVariant = viewModel.state.value.mProductVariant
            val childItems = ArrayList<CartModal?>()
            var targetProduct: Product? = null
            var isVariantsSelected = true
            var index: Int = -1

            if (!product.childProducts.isNullOrEmpty()) {
                // Duplicate SKUs are only dropped when every child product is distinct
                if (product.childProducts.distinctBy { it.id }.size == product.childProducts.size) {
                    // distinctBy keeps the first entry per Sku, and all null entries share one
                    // key. For example, [A, null, A] with three distinct children becomes [A,
                    // null]. Its size of 2 no longer matches 3, so the user is asked to pick a
                    // variant.
                    childItems.addAll(childList.distinctBy { it?.Sku })
                } else {
                    childItems.addAll(
                        childList
                    )
                }
                // The loop overwrites index on each null, so the dialog opens for the last
                // unselected child. For example, [A, null, null] gives index 2.
                if (product.childProducts != null && childItems.size == product.childProducts.size) {
                    for (i in 0 until childItems.size) {
                        if (childItems[i] == null) {
                            targetProduct = product.childProducts[i]
                            index = i
                            isVariantsSelected = false
                        }
                    }
                } else {
                    isVariantsSelected = false
                }
                if (!isVariantsSelected) {
                    if (targetProduct != null && index != -1)
                        // With isAlert true, picking a variant calls addToBasket again. This
                        // repeats until every child has a variant.
                        showVariantsCombination(targetProduct, index, true)
                    else ShowCrouton(
                        getString(R.string.please_select_variant),
                        true
                    )
                    return
                }
            }
            // A gift must be chosen before adding whenever gifts exist. A discount variant skips
            // this step.
            if (!viewModel.state.value.gifts.isNullOrEmpty() && viewModel.state.value.activeGift == null
                && !isDiscountVariant(viewModel.state.value.selectedVariant)
            ) {
                if (isAOKEnabled() && isSubscriptionSelected == true)
                    showSubscriptionGifts()
                else showGiftDialog(true)
            } else {
                val quantity = viewModel.state.value.quantity
                if (!product.childProducts.isNullOrEmpty()) {
                    viewModel.addToCartCombination(quantity, childItems)
                } else {
                    when {
                        isAOKEnabled() && isSubscriptionSelected == true -> {
                            viewModel.addToCartSubscription(quantity)
                        }
                        else -> {
                            viewModel.addToCartNormal(quantity)
                        }
                    }
                }
                // The cart add has already run. Only the Firebase event depends on mProductVariant
                // being set.
                selectedVariant?.let {
                    FirebaseEventHelper.addToCart(
                        product,
                        quantity,
                        it
                    )
                }
            }
        } else {
            // With no variant selected, the variant chooser opens instead of adding to the cart.
            if (isAOKEnabled() && isSubscriptionSelected == true) {
                showSubscriptionVariants(true)
            } else {
                showVariants(true)
            }
        }
    }

    private fun showVariants(isAlert: Boolean) {
        // isAdded prevents stacking a second chooser on repeated taps.
        if (variantDialog?.isAdded == true) return

        // When no product is selected, variantDialog becomes null and nothing is shown.
        variantDialog = viewModel.state.value.selectedProduct?.let {
            ChooseVariantOrGiftDialog(displayVariants = true,
                it,
                 { variant, gift, relatedCombinationVariant ->
                    setVariant(variant, isAlert)
                },
                viewModel.state.value.selectedVariant,
                null,
                null,
                ArrayList()
            )
        }
        variantDialog?.show(mActivity.supportFragmentManager, "variantselector")
    }


    open fun showVariantsCombination(product: Product, childPos: Int, isAlert: Boolean) {
        chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(displayVariants = true,
            product,
          productVariantListener = { variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant ->
                VisilabsWrapper.lookToProduct(mActivity, product, variant)
                // Replaces the child at its position, or inserts it when that position doesn't exist yet
                try {
                    childList[childPos] =
                        if (variant != null) CartModal(variant.erpCode, variant.crossSellQuantity, id) else null
                    combinationProductsAdapter?.setChild(
                        variant,
                        product.id,
                        childPos
                    )
                } catch (e: Exception) {
                    // ArrayList.add(index) accepts only index <= size. A larger childPos throws
                    // out of the listener.
                    childList.add(
                        childPos,
                        if (variant != null) CartModal(variant.erpCode, variant.crossSellQuantity, id) else null
                    )
                    combinationProductsAdapter?.addChild(variant, product.id, childPos)
                }
                combinationProductsAdapter?.setVariantName()
                chooseVariantOrGiftDialog?.dismiss()
                if (isAlert) {
                    // This re-enters addToBasket, which either opens the next missing child or
                    // adds to the cart.
                    addToBasket()
                }
            }, selectedVariant = null, null, null, ArrayList()
        )
        chooseVariantOrGiftDialog?.show(mActivity.supportFragmentManager, "variantselector")
    }

    private fun showGiftDialog(isAlert: Boolean) {
        if (giftDialog?.isAdded == true) return
        giftDialog = viewModel.state.value.selectedProduct?.let {
            ChooseVariantOrGiftDialog(displayVariants = false,
                it,
                 { variant, gift, relatedCombinationVariant ->
                    setGift(gift, isAlert)
                },
                it.productVariants[0],
               viewModel.state.value.activeGift,
                null,
                ArrayList()
            )
        }
        giftDialog?.show(mActivity.supportFragmentManager, "giftselector")
    }

    /**
     * Both fields are kept in step. addToBasket checks selectedVariant but reports
     * mProductVariant.
     */
    private fun updateVariants(variant: ProductVariant?) {
        viewModel.setSelectedVariant(variant)
        viewModel.setMProductVariant(variant)
    }

}
