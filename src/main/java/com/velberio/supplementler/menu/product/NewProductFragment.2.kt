package com.velberio.supplementler.menu.product

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.BuildConfig
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogFragment
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogListener
import com.velberio.supplementler.menu.product.subscription.SubscriptionInfoBottomSheetDialog
import com.velberio.supplementler.menu.product.variant.FitVariantAdapter
import com.velberio.supplementler.network.coreapi.FlashSale
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import com.velberio.supplementler.util.getBitmap
import com.velberio.supplementler.util.getCountWithOperator
import com.velberio.supplementler.util.translateToView
import com.google.android.material.R.attr
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// This excerpt holds the fragment's flash sale timer, subscription and gift selection,
// and the statistics and publication display. Members declared in other parts of the
// class that this part uses:
//   val binding: NewProductFragmentBinding
//   val viewModel: ProductDetailViewModel
//   private fun addToBasket()
//   private fun showGiftDialog(isAlert: Boolean)
class NewProductFragment : BaseFragment(), View.OnClickListener {
    private var fitVariantAdapter: FitVariantAdapter? = null

    private var subscriptionInfoDialogFragment: BottomSheetDialogFragment? = null

    private var animationBitmap: Bitmap? = null

    private fun setFitVariantName(variant: ProductVariant) {
        fitVariantAdapter?.setSelected(variant)
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It starts again each time
            // the view returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // When a variant is selected, it decides. It counts as unpublished when
                    // neither its regular nor its CS product is active, and never in debug builds.
                    // Without a selected variant the product decides: it is unpublished if the
                    // product or its published product is missing, its variant list is empty, or
                    // every variant is hidden in both views.
                    val notPublished =
                        it.selectedVariant?.let {
                            !it.hasActiveProduct && !it.hasActiveCSProduct && !BuildConfig.DEBUG
                        } ?: it.selectedProduct?.let {
                            it.publishedProduct?.let {
                                it.productVariants?.isEmpty() == true ||
                                    it
                                        .productVariants
                                        ?.all { !it.isVisible && !it.isCSVisible } == true
                            } ?: true
                        } ?: true

                    if (notPublished) {
                        if (it.isLoading.not()) {
                            setNotPublishedUI()
                            // The tag records the variant id the listener was bound for. The
                            // listener is replaced only when the selected variant changes, not on
                            // every emission.
                            if (it.selectedProduct?.productVariants?.isEmpty() == false &&
                                binding.notPublishedText.tag
                                    .equals(it.selectedVariant?.id)
                                    .not()
                            ) {
                                binding.notPublishedText.setOnClickListener {
                                    viewModel.notMeProduct()
                                }
                                binding.notPublishedText.tag = it.selectedVariant?.id
                            }
                        }
                    } else {
                        val selectedVariant = it.selectedVariant!!
                        binding.statisticLayout.isVisible = !it.isLoading
                        binding.variantselectorLayout.variantselector.isVisible = !it.isLoading && selectedVariant.isFit != true
                        binding.quantityLayout.quantity.isVisible = !it.isLoading
                        binding.giftSelectorLayout.giftSelector.isVisible = !it.isLoading
                        binding.addToFavourite.isVisible = !it.isLoading
                        binding.shareButton.isVisible = !it.isLoading
                        binding.productBadge.isVisible =
                            !it.isLoading &&
                            selectedVariant.isSpecial == true
                        binding.imgBadge.isVisible = !it.isLoading && selectedVariant.badges?.isNotEmpty() == true
                        binding.priceLayout.isVisible = !it.isLoading
                        binding.addToBasket.isVisible = !it.isLoading
                        binding.addToWishList.isVisible = !it.isLoading
                        // While loading, the not-published text stays visible in place of the
                        // hidden controls.
                        binding.notPublishedText.isVisible = it.isLoading
                        invalidateOptionsMenu()

                        if (!it.isLoading) {
                            if (it.selectedVariant != null &&
                                (!selectedVariant.shareUrls.isNullOrEmpty() || (!selectedVariant.videoTitle.isNullOrEmpty() && selectedVariant.videoUrl != null))
                            ) {
                                binding.detailsVideoLayout.isVisible = true
                            } else {
                                binding.detailsVideoLayout.isVisible = false
                            }
                            binding.logout.isVisible =
                                !it.isLoading &&
                                it.selectedVariant?.isAvailableForPurchase == true
                            binding.showDetails.text =
                                if (binding.productDetails.isVisible) getString(R.string.show_less) else getString(R.string.show_more)

                            binding.addToBasket.text =
                                if (it.isSubscription) {
                                    getString(R.string.buy_for_subscription).uppercase(Locale.getDefault())
                                } else {
                                    getString(R.string.add_to_cart)
                                }

                            val orderFrequencyBinding = binding.subscriptionSelector
                            orderFrequencyBinding.root.isVisible = !it.isLoading && selectedVariant.isSubscription == true
                            // The branch both swaps the trailing drawable and yields the text.
                            // Until a frequency is chosen it shows a down arrow and a prompt;
                            // afterwards it shows no icon and the frequency name.
                            orderFrequencyBinding.orderFrequency.text =
                                if (it.frequency == null) {
                                    orderFrequencyBinding.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.icon_down_black,
                                        0,
                                    )
                                    getString(R.string.alert_please_select_order_frequency)
                                } else {
                                    orderFrequencyBinding.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                                    it.frequency.name
                                }
                            // With no frequency, the tag background is tinted with colorSecondary.
                            // Once one is chosen, the order frequency background is tinted with
                            // colorPrimary.
                            orderFrequencyBinding.orderFrequency
                                .background =
                                ContextCompat
                                    .getDrawable(
                                        mActivity,
                                        if (it.frequency == null) {
                                            R.drawable.pp_tag_background
                                        } else {
                                            R.drawable.order_frequency_tag_background
                                        },
                                    )?.apply {
                                        setTint(
                                            mActivity.getThemeColor(
                                                mActivity,
                                                if (it.frequency == null) {
                                                    attr.colorSecondary
                                                } else {
                                                    attr.colorPrimary
                                                },
                                            ),
                                        )
                                    }

                            orderFrequencyBinding.infoButton.setOnClickListener {
                                showSubscriptionInfo()
                            }

                            // With the click parameter ignored, it still refers to this emission's
                            // state, and the listener is rebound on each emission. isAlert is
                            // false, so choosing a frequency does not continue to gifts or the
                            // basket.
                            orderFrequencyBinding.orderFrequency.setOnClickListener { _ ->
                                showOrderFrequencyBottomSheet(
                                    it.selectedVariant?.subscriptions?.firstOrNull(),
                                    false,
                                )
                            }

                            binding.subscriptionGiftSelector
                                .giftSelectorFrame
                                .isVisible = !it.isLoading && selectedVariant.subscriptions?.firstOrNull()?.subscriptionGifts?.isNotEmpty() == true
                        }
                        if (it.selectedProduct?.productVariants?.isNotEmpty() == true &&
                            binding.notPublishedText.tag
                                .equals(it.selectedVariant?.id)
                                .not()
                        ) {
                            binding.notPublishedText.setOnClickListener { _ ->
                                onUpdatePrices(selectedVariant, it.selectedProduct)
                            }
                            binding.notPublishedText.tag = selectedVariant.id
                        }
                    }
                    // This runs for both published and unpublished states once loading ends.
                    if (!it.isLoading) {
                        binding.variantselector.setPadding(resources.getDimension(R.dimen.product_detail_variant_selector_padding).toInt())
                        if (viewModel.state.value.selectedVariant
                                ?.isFit != true
                        ) {
                            binding.variantselector.setVariants(
                                requireContext(),
                                it.selectedProduct,
                                this@NewProductFragment,
                            )
                        } else {
                            binding.fitVariantSelector.variants.layoutManager =
                                LinearLayoutManager(
                                    mActivity,
                                    LinearLayoutManager.HORIZONTAL,
                                    false,
                                )
                            // Returning here ends handling of this emission only. The gift,
                            // dialog, cart, scroll, error and variant steps below are skipped
                            // until the next state arrives, while collection itself continues.
                            val selectedProduct = it.selectedProduct ?: return@collect
                            // The adapter is created once, with the product present at that time.
                            // Later emissions reuse it and only update its selection.
                            if (fitVariantAdapter == null) {
                                fitVariantAdapter = FitVariantAdapter(mActivity, selectedProduct) { _, item ->
                                    viewModel.setSelectedVariant(item)
                                    // first throws if the item has no attribute in the "Paketler"
                                    // group.
                                    binding.fitSelector.setText(getFitName(item.productAttributes.first { it.groupName == "Paketler" }.name))
                                }
                            }
                            binding.fitVariantSelector.variants.adapter = fitVariantAdapter
                            viewModel.state.value.selectedVariant
                                ?.let { fitVariantAdapter?.setSelected(it) }
                        }
                        if (binding.giftsRecycler.adapter != null) {
                            // Gifts are rebuilt when no adapter exists, when its dialog is unset,
                            // or when its list is not equal to the state's gifts.
                            if ((binding.giftsRecycler.adapter as GiftsAdapter).giftsDialog == null ||
                                (binding.giftsRecycler.adapter as GiftsAdapter).giftsList != it.gifts
                            ) {
                                setGifts(boolean = false)
                            }
                        } else {
                            setGifts(boolean = false)
                        }
                    }
                    if (it.isOpenGiftDialog) {
                        showGiftDialog(false)
                        // The one-shot flag is cleared so that a re-emitted state does not reopen
                        // the dialog.
                        viewModel.setIsOpenGiftDialog(false)
                    }

                    if (it.isAddedToCart) {
                        afterAddedToCart()
                    }

                    if (it.isScrollToTop) {
                        (mActivity as MenuActivity).binding.layout.scrollToTop()
                        viewModel.setIsScrollToTop(false)
                    }

                    if (it.isFavorite) {
                        afterAddedToWishlist(it.selectedVariantId)
                    }

                    if (it.uiErrorMessage != null) {
                        it.uiErrorMessage?.errorMessage?.let {
                            // This server text is matched as a substring. For it, the activity
                            // closes once the dialog is dismissed.
                            if (it.contains("Ürün satışlarımız kapandı")) {
                                showAlertDialog(getString(R.string.sales_ended)) { mActivity.finish() }
                            } else {
                                ShowCrouton(it, ToastType.ERROR)
                            }
                        }
                        // The message is marked as shown so the next emission does not display it
                        // again.
                        viewModel.errorShown()
                    }

                    if (it.topVariantId != null) {
                        binding.variantselector.moveVariant(it.topVariantId)
                        // The request is cleared after moving so the selector is not moved again
                        // on the next emission.
                        viewModel.ignoreVariantSelection()
                    }
                }
            }
        }
    }

    private var timerHandler: Handler? = null

    private var timerRunnable: Runnable? = null

    private fun setFlashSale(productVariant: ProductVariant) {
        // The banner is hidden when no variant of the product has a flash sale. A missing product
        // skips this check.
        if (viewModel.state.value.selectedProduct
                ?.productVariants
                ?.none { it.flashSale != null } == true
        ) {
            binding.flashSale.root.visibility = View.GONE
            return
        }
        // The previous countdown is cancelled first so only one runnable keeps reposting.
        resetTimer()
        // The holder lets the runnable below read the sale chosen after the fallback.
        val flashSale =
            Ref.ObjectRef<FlashSale?>().apply {
                element = productVariant.flashSale
            }

        // The variant's own sale is kept only when it has an end date and a timeStamp of at least
        // 1. A null timeStamp with a set end date throws here.
        if (flashSale.element == null ||
            flashSale.element?.endDate == null ||
            flashSale.element!!.timeStamp!! < 1
        ) {
            // This falls back to another variant's sale. Variants are sorted by ascending
            // timeStamp, with null first. The first one with an end date and a positive timeStamp
            // wins, so the smallest remaining time is shown.
            flashSale.element =
                viewModel.state.value.selectedProduct
                    ?.productVariants
                    ?.sortedBy { it.flashSale?.timeStamp }
                    ?.firstOrNull { it.flashSale != null && it.flashSale!!.endDate != null && it.flashSale!!.timeStamp!! > 0 }
                    ?.flashSale

            if (flashSale.element == null) {
                binding.flashSale.root.visibility = View.GONE
                return
            }
        }

        setTime(flashSale.element!!)
        timerHandler = Handler(Looper.getMainLooper())
        // Refreshes the countdown once a second
        timerRunnable =
            object : Runnable {
                override fun run() {
                    setTime(flashSale.element!!)
                    // The runnable reposts itself until resetTimer removes it. Each tick re-reads
                    // timeStamp from the same FlashSale.
                    timerHandler?.postDelayed(this, 1000)
                }
            }
        timerHandler!!.postDelayed(timerRunnable!!, 1000)
    }

    private fun setTime(flashSale: FlashSale) {
        var timeStamp = flashSale.timeStamp!!
        // timeStamp is in milliseconds. For 3,725,000: 3,725,000 % 60000 = 5,000, and / 1000 = 5
        // seconds. The 62 total minutes give 2 minutes and 1 hour, shown as 01:02:05.
        val milliseconds = timeStamp % 60000 / 1000
        timeStamp /= 60000
        val minutes = timeStamp % 60
        // Hours are not wrapped at 24, so 90,000,000 ms shows 25 hours.
        val hours = timeStamp / 60

        // %02d pads to at least two digits; larger values print in full.
        binding.flashSale.hourText.text = String.format("%02d", hours)
        binding.flashSale.minuteText.text = String.format("%02d", minutes)
        binding.flashSale.secondText.text = String.format("%02d", milliseconds)
    }

    private fun resetTimer() {
        // timerHandler and timerRunnable are set together in setFlashSale and cleared together
        // here. A non-null handler therefore implies a non-null runnable.
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null
    }

    private fun afterAddedToCart() {
        mActivity.invalidateOptionsMenu()
        ShowCrouton(getString(R.string.product_added_to_basket), false)
        animateToBasket()
        sendAddToBasketEvent("ProductDetail")
        callCartUpdateService()
        viewModel.getBadgeCount()
    }

    private fun animateToBasket() {
        // The first call only captures the pager image and plays no animation. Later calls reuse
        // that first bitmap.
        if (animationBitmap == null) {
            animationBitmap = getBitmap(binding.productPicturesPager)
        } else {
            binding.viewAnimation.setImageBitmap(animationBitmap)
            binding.viewAnimation.visibility = View.VISIBLE
            translateToView(
                binding.viewAnimation,
                binding.toolbar.basketImageButton,
                getDeviceWidth(),
                getDeviceHeight(),
            )
            binding.viewAnimation.visibility = View.INVISIBLE
        }
    }

    private fun showSubscriptionInfo() {
        // Nothing happens while an info sheet is already added, so repeated taps do not stack
        // sheets.
        subscriptionInfoDialogFragment?.let {
            if (it.isAdded) {
                return
            }
        }
        subscriptionInfoDialogFragment = SubscriptionInfoBottomSheetDialog()
        subscriptionInfoDialogFragment?.show(mActivity.supportFragmentManager, "subscription_info")
    }

    private fun showOrderFrequencyBottomSheet(
        selectedSubscription: SubscriptionInfo?,
        isAlert: Boolean,
    ) {
        // The alert is shown when there is no subscription info, or when no variant is selected
        // and the product does not have exactly one variant.
        if (selectedSubscription == null ||
            (viewModel.state.value.selectedVariant == null && viewModel.mProductVariants.size != 1)
        ) {
            showAlertDialog(getString(R.string.you_should_select_variant))
        } else {
            // A single period is applied directly without a dialog. A null period list still goes
            // to the dialog.
            if (selectedSubscription.subscriptionPeriods?.size == 1) {
                viewModel.setSubscriptionFrequency(selectedSubscription.subscriptionPeriods!![0])
                binding.subscriptionSelector.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0,
                )
                // In alert mode, choosing a frequency continues to gifts or straight to the
                // basket.
                if (isAlert) showSubscriptionGifts()
            } else {
                binding.subscriptionSelector.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_down_black,
                    0,
                )
                OrderFrequencyDialogFragment(
                    object : OrderFrequencyDialogListener {
                        override fun chooseFrequencyClick(frequency: SubscriptionPeriod) {
                            viewModel.setSubscriptionFrequency(frequency)
                            if (isAlert) showSubscriptionGifts()
                        }
                    },
                    viewModel.state.value.frequency,
                    selectedSubscription.subscriptionPeriods,
                ).show(mActivity.supportFragmentManager, "order_frequency")
            }
        }
    }

    private fun showSubscriptionGifts() {
        // This goes straight to the basket when there are no gifts or one is already chosen.
        // Otherwise the gift dialog opens in alert mode.
        if (viewModel.state.value.gifts == null) {
            addToBasket()
        } else if (viewModel.state.value.activeGift != null) {
            addToBasket()
        } else {
            showGiftDialog(true)
        }
    }

    private fun isDiscountVariant(
        selectedVariant: ProductVariant?,
    ) = when {
        selectedVariant == null -> {
            false
        }
        // A variant is not discounted when its old price does not exceed the price and either the
        // product has no per-variant price or the percentage is the string "0". For example, old
        // price 100, price 100, per-variant price and percentage "10" counts as discounted. Any
        // old price above the price does too.
        selectedVariant.oldPrice <= selectedVariant.price && (mSelectedProduct?.hasProductVariantPrice != true || selectedVariant.discountPercentage == "0") -> {
            false
        }
        else -> true
    }

    private fun setNotPublishedUI() {
        binding.statisticLayout.visibility = View.GONE
        binding.variantselectorLayout.variantselector.visibility = View.GONE
        binding.quantityLayout.quantity.visibility = View.GONE
        binding.giftSelectorLayout.giftSelector.visibility = View.GONE
        binding.addToFavourite.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        binding.productBadge.visibility = View.GONE
        binding.imgBadge.visibility = View.GONE
        binding.priceLayout.visibility = View.GONE
        binding.addToBasket.visibility = View.GONE
        binding.addToWishList.visibility = View.GONE
        binding.notPublishedText.visibility = View.VISIBLE
    }

    private fun setBoughtAndFavCount(product: Product) {
        if (!product.isPublished) {
            binding.statsLayout.root.visibility = View.GONE
            return
        }
        binding.statsLayout.boughtCountText.text = getCountWithOperator(product.boughtCount)
        // Counts other than bought are adjusted only for the "vit" flavor.
        if ("vit" == SuppApplication.VIT_FLAVOR) {
            if (product.isCombination) {
                binding.statsLayout.favCountImage.visibility = View.GONE
                binding.statsLayout.favCountText.visibility = View.GONE
                binding.statsLayout.favCountAlt.visibility = View.GONE
            } else {
                binding.statsLayout.favCountText.text = product.favouriteCount.toString()
            }
            val specification =
                product.productSpecifications.firstOrNull {
                    it.groupName == "Servis Başı Fiyat"
                }
            // A per-serving price specification replaces the favourite count text, icon and label.
            // This also happens for combination products, whose views stay hidden.
            specification?.let { spec ->
                binding.statsLayout.favCountText.text = spec.name
                binding.statsLayout.favCountImage.setImageResource(R.drawable.price_porsiyon)
                binding.statsLayout.favCountAlt.text = "Porsiyon Başı"
            }
        }
    }

    private fun setLastUsageDate(lastUsageDate: String?) {
        // Null and empty both hide the three date views.
        val isEmpty = lastUsageDate.isNullOrEmpty()
        binding.statsLayout.beforeDateAlt.isVisible = !isEmpty
        binding.statsLayout.beforeDateImage.isVisible = !isEmpty
        binding.statsLayout.beforeDateText.isVisible = !isEmpty
        if (isEmpty) {
            return
        }
        binding.statsLayout.beforeDateText.text = lastUsageDate
    }
}
