package com.velberio.supplementler.menu.product

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.velberio.supplementler.R
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.fittest.FitTestActivity
import com.velberio.supplementler.helpers.AppAlertDialog
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.menu.product.productcomment.ProductCommentActivity
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.util.getBitmap

class NewProductFragment : BaseFragment(), View.OnClickListener {

    private lateinit var pagerImageAdapter: PagerImageAdapter
    var isSubscriptionSelected: Boolean? = null
    private var animationBitmap: Bitmap? = null

    private fun setSubscriptionVariant(
        productVariant: ProductVariant,
        isAlert: Boolean
    ) {

        // Called with null before the chosen variant, so the new variant is applied to a cleared
        // selection.
        updateVariants(null)
        updateVariants(productVariant)
        setVariantName(productVariant, null)

        // First subscription info whose sku equals the variant's erpCode; null when there is no
        // product, no subscription list or no matching sku.
        val selectedSubscription            =   viewModel.state.value.selectedProduct?.subscriptionInfos?.filter { it.sku == productVariant.erpCode }?.getOrNull(0)

        // Only a matching subscription is passed on. A null result still updates the view model
        // and still opens the frequency sheet.
        if (selectedSubscription != null) {
            setSubscription(arrayListOf(selectedSubscription), productVariant.erpCode, true)
        }

        viewModel.updateSubscriptionInfo(selectedSubscription)
        // The frequency is cleared on every variant change, so a frequency picked for the previous
        // variant does not carry over.
        viewModel.setSubscriptionFrequency(null)

        showOrderFrequencyBottomSheet(selectedSubscription, isAlert)
    }

    override fun onResume() {
        super.onResume()
        setVisibilityBottomNavigation(false)
        // The score layout is hidden for the fit flavor and for combination products in the vit flavor
        binding.scoreLayout.root.visibility = if ("vit" == SuppApplication.FIT_FLAVOR || ("vit" == SuppApplication.VIT_FLAVOR && viewModel.state.value.selectedProduct?.isCombination() == true)) View.GONE else View.VISIBLE

        if (mUserHelper.currentUser != null) {
            viewModel.isFavorite(viewModel.state.value.selectedProduct?.id)
        }
    }

    fun setPager() {
        // Without a selected product the fragment leaves through onBackButtonPressed.
        viewModel.state.value.selectedProduct?.let { product ->
            var productImages = product.productPictures
            // Pictures appear in displayOrder; a null list stays null.
            productImages = productImages?.sortedBy { it.displayOrder }
            pagerImageAdapter =
                PagerImageAdapter(mActivity, productImages, product.name, product.id, product.url)
            // One page on each side of the current one stays loaded.
            binding.productPicturesPager.offscreenPageLimit = 1
            binding.productPicturesPager.adapter = pagerImageAdapter
            binding.indicator.attachTo(binding.productPicturesPager)
            val layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Square pager sized to the device width, e.g. 1080 px wide gives 1080 × 1080. Tablets
            // keep their layout's own size.
            layoutParams.width = deviceWidth
            layoutParams.height = deviceWidth
            if (!isTablet) {
                binding.productPicturesPager.layoutParams = layoutParams
            }
            // badgeName is a drawable resource id; 0 means no badge.
            if (product.badgeName != 0) {
                binding.imgBadge.setImageResource(product.badgeName)
                binding.imgBadge.visibility = View.VISIBLE
            } else {
                binding.imgBadge.visibility = View.GONE
            }
            binding.productPicturesPager.addOnPageChangeListener(object :  ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Keeps a bitmap of the selected page's view in animationBitmap.
                    animationBitmap = getBitmap(binding.productPicturesPager.getChildAt(position))
                }
            })

        } ?: onBackButtonPressed()

    }

    /**
     * Product Share Event
     */
    private fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // Shares the product URL as plain text through the system chooser.
        shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.state.value.selectedProduct?.url)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_product)))
    }

    /**
     * Change Product
     * @param id
     */
    fun changeProduct(id: Int) {
        gotoProduct(id, false, false)
    }

    /**
     * Product Page Click Event
     * @param v
     */
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.backButton -> {
                if (mActivity is SuppMainActivity) {
                    (mActivity as SuppMainActivity).onBackPressed()
                } else if (mActivity is FitTestActivity) {
                    (mActivity as FitTestActivity).onBackPressed()
                }
            }

            R.id.basketImageButton -> (activity as SuppMainActivity).clickTab(4)

            R.id.addToFavourite -> {
                if (mUserHelper.currentUser == null) {
                    AppAlertDialog.showMessage(mActivity, getString(R.string.login_reuired_error))
                } else {
                    if (viewModel.state.value.isFavourite == true) {
                        viewModel.deleteFavorite(viewModel.state.value.selectedProduct?.id)
                    } else {
                        viewModel.addToFavorite(viewModel.state.value.selectedProduct?.id)
                    }
                }
            }

            R.id.shareButton -> share()

            R.id.addToBasket -> addToBasket()

            R.id.giftSelectorLayout -> showGiftDialog(false)

            R.id.decrement -> {
                // Quantity never goes below 1 from this button.
                if (viewModel.state.value.quantity == 1) return
                viewModel.setQuantity(false)
            }

            R.id.increment -> {
                // At 30 an error is shown instead of increasing the quantity.
                if (viewModel.state.value.quantity == 30)
                    AppAlertDialog.showMessage(mActivity, getString(R.string.max_buy_product_error))
                else
                    viewModel.setQuantity(true)
            }

            R.id.variantselectorLayout -> {
                // The subscription variant list is used only when AOK is enabled and subscription
                // was chosen explicitly; a null selection counts as one-time.
                if (isAOKEnabled() && isSubscriptionSelected == true) {
                    showSubscriptionVariants(false)
                } else {
                    showVariants(false)
                }
            }

            R.id.txt_othersize_product -> otherSizeClick()
            R.id.txt_also_bought_product -> alsoBoughtClick()
            R.id.txt_releated_product -> relatedProductsClick()
            R.id.gotoComment, R.id.statisticLayout -> {
                ProductCommentActivity.start(
                    mActivity,
                    viewModel.state.value.selectedProduct
                )
            }
            R.id.addToWishList -> {
                // The analytics event needs a product, but the selected variant is added to the
                // wish list either way.
                viewModel.state.value.selectedProduct?.let { product ->
                    FirebaseEventHelper.addToWishList(product)
                }
                viewModel.addToWishList(viewModel.state.value.selectedVariant)
            }

            R.id.rightArrow -> bottomProductArrowClicked("right")
            R.id.leftArrow -> bottomProductArrowClicked("left")

            binding.subscriptionSelector.subscriptionOrder.id, binding.subscriptionSelector.oneTimeOrder.id -> {
                if (isAOKEnabled()) {
                    // True only for the subscription button; the one-time button sets it to false.
                    isSubscriptionSelected = v?.id == binding.subscriptionSelector.subscriptionOrder.id
                    setSubscriptionView(v?.id == binding.subscriptionSelector.subscriptionOrder.id)
                }
            }

            R.id.orderFrequency -> {
                if (isAOKEnabled()) {
                    showOrderFrequencyBottomSheet(viewModel.state.value.selectedSubscriptionInfo, false)
                }
            }

            binding.subscriptionSelector.subscriptionInfoButton.id -> {
                if (isAOKEnabled()) {
                    showSubscriptionInfo()
                }
            }
        }
    }
}
