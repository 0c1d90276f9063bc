/*
 * Shows one product's detail page and runs its purchase flow. The product comes from the
 * arguments, or from mUserHelper.selectedProduct when there are none, and is stored in a
 * ProductDetailViewModel scoped to this fragment. observeData passes this fragment to observer and
 * collector objects that watch viewModel.state while the view is STARTED; the internal and public
 * set* methods are the entry points for redrawing each section. Every tap goes through onClick,
 * which opens variant, gift, frequency and subscription dialogs; their callbacks write the choice
 * to the view model and, when flagged as an alert, call addToBasket again until every required
 * choice is made. State shared by these paths lives in fields: isSubscriptionSelected, childList
 * for combination children, the flash-sale handler and runnable, and the bottom list currently
 * selected along with its item count.
 */
package com.velberio.supplementler.menu.product

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velberio.supplementler.R
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.NewProductFragmentBinding
import com.velberio.supplementler.fittest.FitTestActivity
import com.velberio.supplementler.helpers.AppAlertDialog
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.home.ChooseVariantAdapter
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.menu.filter.OnItemClickListener
import com.velberio.supplementler.menu.product.combination.NewCombinationArrayAdapter
import com.velberio.supplementler.menu.product.combination.RecycleViewItemClick
import com.velberio.supplementler.menu.product.productFeatures.benefits.ProductBenefitsAdapter
import com.velberio.supplementler.menu.product.productcomment.ProductCommentActivity
import com.velberio.supplementler.menu.product.recommendations.ProductRecommendations
import com.velberio.supplementler.menu.product.relatedProduct.NewRelatedProductAdapter
import com.velberio.supplementler.menu.product.relatedProduct.RelatedProductClickListener
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogFragment
import com.velberio.supplementler.menu.product.subscription.OrderFrequencyDialogListener
import com.velberio.supplementler.menu.product.subscription.SubscriptionInfoBottomSheetDialog
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantListener
import com.velberio.supplementler.menu.product.subscription.variantselector.SubscriptionVariantsDialogFragment
import com.velberio.supplementler.menu.product.variant.FitVariantAdapter
import com.velberio.supplementler.menu.product.variant.OthersColorsAdapter
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.FlashSale
import com.velberio.supplementler.network.coreapi.GenericKeyValue
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductPicture
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.network.coreapi.RelatedCombination
import com.velberio.supplementler.network.coreapi.RelatedCombinationChildProduct
import com.velberio.supplementler.network.coreapi.RelatedCombinationVariant
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import com.velberio.supplementler.network.coreapi.product.ProductBenefit
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import com.velberio.supplementler.util.DeeplinkRouter
import com.velberio.supplementler.util.SharedPreference
import com.velberio.supplementler.util.UtilKt
import com.velberio.supplementler.util.setClickableTextView
import com.velberio.supplementler.util.setSpanWithActiveDeActiveColors
import com.velberio.supplementler.util.toPx
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.visilabs.Visilabs
import com.visilabs.inApp.InAppButtonInterface
import euromobileandroid.utils.Utils
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, so every view registered in initView reaches the single
 * onClick below, which branches on the view id.
 */
class NewProductFragment : BaseFragment(), View.OnClickListener {

    /**
     * The flag is read from the preference once, on first access, and then cached for the life of
     * this fragment instance. It gates every subscription path: the selector row, the frequency
     * sheet, the subscription price and the subscription add-to-cart call.
     */
    private val aokEnabled: Boolean by lazy { sharedPreference.getBooleanValue("is_aok_enabled", false) }

    /**
     * Internal, so other code in the same module can check the flag without reaching the
     * preference.
     */
    internal fun isAOKEnabled() = aokEnabled

    private var _binding: NewProductFragmentBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout, so every method that touches
     * views assumes the view exists.
     */
    internal val binding get() = _binding!!

    /**
     * These are lateinit and assigned in initView. The scroll listeners and the three tab-click
     * methods pass them to updateArrowsVisibility, so those methods must not run before initView.
     */
    private lateinit var relatedLayoutManager: LinearLayoutManager
    private lateinit var alsoBoughtLayoutManager: LinearLayoutManager
    private lateinit var otherSizeLayoutManager: LinearLayoutManager
    /**
     * Each recommendations setter builds a new adapter whenever its list is set, so these fields
     * point at the latest one.
     */
    private var relatedProductAdapter: NewRelatedProductAdapter? = null
    private var alsoBoughtAdapter: NewRelatedProductAdapter? = null
    private var otherSizeProductsAdapter: NewRelatedProductAdapter? = null
    private var combinationProductsAdapter: NewCombinationArrayAdapter? = null
    private var otherColorsAdapter: OthersColorsAdapter? = null
    private var fitVariantAdapter: FitVariantAdapter? = null
    private var pagerImageAdapter: PagerImageAdapter? = null
    private var scoreCartAdapter: ScoreCartAdapter? = null
    private var productBenefitAdapter: ProductBenefitsAdapter? = null

    /**
     * Set by newInstance on the field only, not stored in the arguments Bundle, so a fragment the
     * system recreates starts with false.
     */
    private var isFromFittest: Boolean = false

    /**
     * These dialog references are kept so that show methods can check isAdded and skip opening a
     * second copy, and so selection handlers can dismiss the dialog that produced the choice.
     */
    private var subscriptionVariantsDialogFragment: BottomSheetDialogFragment? = null
    private var subscriptionInfoDialogFragment: BottomSheetDialogFragment? = null
    /**
     * Shared by the combination-child selector and all buy-together selectors. Each open replaces
     * it, and showVariantsCombination dismisses it after a choice.
     */
    var chooseVariantOrGiftDialog: ChooseVariantOrGiftDialog? = null
    private var variantDialog: ChooseVariantOrGiftDialog? = null
    private var giftDialog: ChooseVariantOrGiftDialog? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). Being lazy, it is created on first
     * access, which is in onCreate.
     */
    internal val viewModel: ProductDetailViewModel by lazy {
        ViewModelProvider(this)[ProductDetailViewModel::class.java]
    }

    /**
     * Holds one entry per child position of a combination product, with the index matching
     * product.childProducts and null meaning that child has no variant chosen yet.
     * showVariantsCombination writes it, addToBasket validates it, and NewCombinationArrayAdapter
     * receives the same list.
     */
    private var childList: ArrayList<CartModal?> = ArrayList()

    /**
     * Lazy because requireContext only works once the fragment is attached. showHighlight uses
     * this balloon when prices are shown next to the subscription option.
     */
    private val subscriptionBalloon: Balloon by lazy {
        UtilKt.getBalloon(requireContext(), this, fontBold, fontMedium)
    }

    /**
     * This variant is used by showHighlight when the selected variant has no subscription price to
     * show.
     */
    private val subscriptionBalloonWithNoPrice: Balloon by lazy {
        UtilKt.getBalloonForNotDiscountSubs(requireContext(), this, fontBold, fontMedium)
    }

    /**
     * The runnable and handler are set together in setFlashSale and cleared together in
     * resetTimer, so they are either both null or both set.
     */
    private var timerRunnable: Runnable? = null
    var timerHandler: Handler? = null
    /**
     * Bitmap of the current pager page, reused by animateToBasket and cleared by the page-change
     * listener in setPager.
     */
    private var animationBitmap: Bitmap? = null
    /**
     * The three tab methods set these two fields, and bottomProductArrowClicked reads them to know
     * which list to scroll and how many items it has.
     */
    private var selectedRecyclerView: RecyclerView? = null
    private var selectedListCount = 0

    /**
     * Stays null until the user taps either option. Most checks use == true, so null behaves like
     * one-time order there, but setUI only adjusts payment-transfer visibility once it is
     * non-null.
     */
    var isSubscriptionSelected: Boolean? = null

    companion object {
        /**
         * Argument keys. The dropdown fragment in setUI receives the ingredient under the literal
         * "PRODUCT_INGR", which is the same text as KEY_PRODUCT_INGREDIENTS.
         */
        const val KEY_PRODUCT: String = "PRODUCT"
        const val KEY_PRODUCT_INGREDIENTS: String = "PRODUCT_INGR"
        const val KEY_PRODUCT_ID: String = "PRODUCT_ID"

        /**
         * The product and ingredient are stored as Serializable arguments, and either may be null.
         * Note that onCreate casts the product to a non-null Product.
         */
        fun newInstance(product: Product?, ingredient: ApiProductUsageAndIngredient?, isFromFittest: Boolean): NewProductFragment {
            val fragment = NewProductFragment()
            val arg = Bundle().apply {
                putSerializable(KEY_PRODUCT, product)
                putSerializable(KEY_PRODUCT_INGREDIENTS, ingredient)
            }
            fragment.isFromFittest = isFromFittest
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Runs before the view exists and loads the product (and optional ingredient) into the view
     * model, so the observers find it once collection starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom navigation is hidden here and in onResume, and onDestroy shows it again.
        setVisibilityBottomNavigation(false)

        if (arguments != null) {
            // The cast to a non-null Product means that when arguments exist they must carry a
            // product under KEY_PRODUCT; a missing entry throws here.
            viewModel.setSelectedProduct(requireArguments().getSerializable(KEY_PRODUCT) as Product)
            // The ingredient is optional, so the view model only receives it when the argument is
            // present.
            if (arguments?.getSerializable(KEY_PRODUCT_INGREDIENTS) != null) {
                viewModel.setSelectedIngredient(requireArguments().getSerializable(KEY_PRODUCT_INGREDIENTS) as ApiProductUsageAndIngredient)
            }
        } else {
            // Without arguments the product is taken from the shared user helper instead.
            viewModel.setSelectedProduct(mUserHelper.selectedProduct)
        }
    }

    /**
     * On a first call it inflates the layout and starts the observers. If a view already exists,
     * it is detached and returned as is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already created view instead of inflating a new one
        if (view != null) {
            // An Android View can have only one parent, and adding one that still has a parent
            // throws IllegalStateException. Removing it from its old parent lets the container
            // attach it again.
            val parent = view?.parent as ViewGroup
            parent.removeView(view)
            return view
        } else {
            _binding = NewProductFragmentBinding.inflate(inflater, container, false)
            // Observers start only on inflation, so a reused view does not get a second set of
            // collectors.
            observeData()
        }
        return binding.root
    }

    /**
     * onViewCreated runs before the view reaches STARTED, so initView has built the adapters and
     * layout managers before any collector launched in observeData begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers listeners and creates adapters, including scoreCartAdapter and
        // fitVariantAdapter, which setUI later fills.
        initView()
        viewModel.getBadgeCount()

        // Taps on in-app message buttons are passed to DeeplinkRouter.parseDeeplink with no extra
        // arguments. The handler is registered again every time the view is created.
        InAppButtonInterface { param ->
            DeeplinkRouter.parseDeeplink(param, null, null)
        }.also {
            Visilabs.CallAPI().setInAppButtonInterface(it)
        }

        // Routing happens only when both the pending parameter and product DTO are stored on
        // SuppApplication and the observed value is true.
        DeeplinkRouter.deeplinkObserver.observe(viewLifecycleOwner) {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && it) {
                DeeplinkRouter.route(
                    this,
                    SuppApplication.deeplinkParam ?: "",
                    SuppApplication.deeplinkGetProductDto
                )
                // Posting false consumes the deeplink. LiveData hands its latest value to new
                // observers, so leaving it true would route again the next time the view is
                // created.
                DeeplinkRouter.deeplinkObserver.postValue(false)
            }
        }

    }

    /**
     * Wires every click to this fragment, prepares horizontal layout managers for the three bottom
     * lists, attaches scroll listeners that keep the arrows in sync, and switches to the
     * chip-style variant list for the fit flavor.
     */
    private fun initView() {
        binding.toolbar.basketImageButton.setOnClickListener(this)
        binding.toolbar.backButton.setOnClickListener(this)
        binding.addToFavourite.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.addToBasket.setOnClickListener(this)
        binding.gotoComment.setOnClickListener(this)
        binding.statisticLayout.setOnClickListener(this)
        binding.addToWishList.setOnClickListener(this)
        binding.bottomProducts.txtOthersizeProduct.setOnClickListener(this)
        binding.bottomProducts.txtAlsoBoughtProduct.setOnClickListener(this)
        binding.bottomProducts.txtReleatedProduct.setOnClickListener(this)
        // These layout managers are attached to the bottom lists only later, when the
        // recommendation setters run.
        relatedLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        alsoBoughtLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        otherSizeLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        binding.variantselectorLayout.variantselector.setOnClickListener(this)
        binding.giftSelectorLayout.giftSelector.setOnClickListener(this)
        binding.quantityLayout.increment.setOnClickListener(this)
        binding.quantityLayout.decrement.setOnClickListener(this)
        binding.bottomProducts.rightArrow.setOnClickListener(this)
        binding.bottomProducts.leftArrow.setOnClickListener(this)

        // Created here with an empty list. setUI replaces its layout manager and fills it with the
        // rating entries.
        scoreCartAdapter = ScoreCartAdapter()
        binding.scoreLayout.scoreRecyclerView.adapter = scoreCartAdapter
        relatedLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        alsoBoughtLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        otherSizeLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        binding.subscriptionSelector.subscriptionOrder.setOnClickListener(this)
        binding.subscriptionSelector.oneTimeOrder.setOnClickListener(this)
        binding.subscriptionSelector.orderFrequency.setOnClickListener(this)
        binding.subscriptionSelector.subscriptionInfoButton.setOnClickListener(this)

        // Arrows are recomputed only when the list comes to rest, not on every scroll frame. The
        // item count is read from the view model each time, so it always matches the latest
        // recommendations.
        binding.bottomProducts.recyclerviewOtherSizeProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Each of the three listeners pairs its own list size with its own layout manager,
                // so the arrows reflect the list that was scrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
                    updateArrowsVisibility(listSize, otherSizeLayoutManager)
                }
            }
        })

        binding.bottomProducts.recyclerviewAlsoProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
                    updateArrowsVisibility(listSize, alsoBoughtLayoutManager)
                }
            }
        })

        binding.bottomProducts.recyclerViewRelatedProducts.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
                    updateArrowsVisibility(listSize, relatedLayoutManager)
                }
            }
        })

        // When FIT_FLAVOR is "vit", the dropdown variant selector and the quantity control are
        // hidden, and a horizontal list of variant chips replaces them.
        if (SuppApplication.FIT_FLAVOR == "vit") {
            binding.variantselectorLayout.root.visibility = View.GONE
            binding.fitVariantSelector.root.visibility = View.VISIBLE
            binding.quantityLayout.root.visibility = View.GONE

            // A chip tap calls only setSelectedVariant. Unlike updateVariants, it does not also
            // call setMProductVariant here.
            fitVariantAdapter = FitVariantAdapter(object : OnItemClickListener<ProductVariant> {
                override fun onClick(item: ProductVariant, position: Int) {
                    viewModel.setSelectedVariant(item)
                }
            })
            binding.fitVariantSelector.variantsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.fitVariantSelector.variantsRecyclerView.adapter = fitVariantAdapter
        }
    }

    /**
     * For the fit flavor the variant name is shown only by highlighting the matching chip in the
     * adapter.
     */
    private fun setFitVariantName(variant: ProductVariant?) {
        fitVariantAdapter?.setSelected(variant)
    }

    /**
     * Launches one coroutine per concern under the view's lifecycle. Those that receive this
     * fragment can call back into it, and the flow-based collectors read slices of
     * viewModel.state.
     */
    private fun observeData() {
        // The view lifecycle scope is cancelled when the view is destroyed, which stops all the
        // collectors launched below.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It starts again each time
            // the view returns to that state. Each observer suspends in collect, so each gets its
            // own coroutine.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ProductObserver(this@NewProductFragment).observe() }
                launch { VariantObserver(this@NewProductFragment).observe() }
                launch { observeCart() }
                launch { observeGift() }
                launch { observeLoading() }
                launch { observeQuantity() }
                launch { observeRelatedCombination() }
                launch { observeWishListAdded() }
                launch { observeShimmer(this@NewProductFragment) }
                launch { FavouriteObserver(this@NewProductFragment)(this) }
                launch { FrequencyObserver(this@NewProductFragment)(this) }
                launch { ErrorObserver(this@NewProductFragment)(this) }
                // BasketCountFlow and RecommendationsFilterFlow wrap viewModel.state, and their
                // output goes to collector objects that receive this fragment.
                launch { BasketCountFlow(viewModel.state).collect(BadgeCountCollector(this@NewProductFragment)) }
                launch { RecommendationsFilterFlow(viewModel.state).collect(RecommendationsCollector(this@NewProductFragment)) }
                launch { viewModel.state.collect(GiftsMapCollector(GiftSelectorCollector(this@NewProductFragment))) }
            }
        }
    }

    /**
     * Chooses which flash sale to count down for the given variant and starts a once-a-second
     * ticker. The flash-sale box is hidden when no usable sale exists on the product.
     */
    internal fun setFlashSale(productVariant: ProductVariant) {
        // If selectedProduct or its variant list is null, the chain yields null rather than true,
        // so the method continues with the variant passed in.
        if (viewModel.state.value.selectedProduct
                ?.productVariants
                ?.none { it.flashSale != null } == true
        ) {
            binding.flashSale.root.visibility = View.GONE
            return
        }
        // Any earlier ticker is removed before a new one is posted, so only one runs at a time.
        resetTimer()
        // The holder lets the ticker below read the sale chosen after the fallback.
        val flashSale =
            Ref.ObjectRef<FlashSale>().apply {
                element = productVariant.flashSale
            }

        // timeStamp!! is reached only after the first two checks pass, so a sale that has an end
        // date must also carry a timestamp or this throws. A timestamp below 1 counts as no
        // running sale.
        if (flashSale.element == null ||
            flashSale.element?.endDate == null ||
            flashSale.element!!.timeStamp!! < 1
        ) {
            // Falls back to the product's running sale with the smallest timestamp. Example:
            // variants whose sales have timestamps 0, 5000 and 3000 sort to 0, 3000, 5000; 0 fails
            // the > 0 test, so the sale with 3000 is used. Variants with no sale sort first
            // because their key is null, and the filter skips them.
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

        // The countdown is drawn immediately, so the first tick 1000 ms later only updates it.
        setTime(flashSale.element!!)
        // A main-looper handler lets the ticker update the views from the UI thread.
        timerHandler = Handler(Looper.getMainLooper())
        // Refreshes the countdown once a second until the sale ends or resetTimer removes it
        timerRunnable = FlashSaleTicker(flashSale, this)
        timerHandler!!.postDelayed(timerRunnable!!, 1000)
    }

    /**
     * Splits the sale's timestamp, treated as a millisecond count, into hours, minutes and
     * seconds. Example: 3725000 gives seconds 3725000 % 60000 / 1000 = 5, then 3725000 / 60000 =
     * 62 whole minutes, so minutes 2 and hours 1, shown as 01:02:05.
     */
    internal fun setTime(flashSale: FlashSale) {
        // Throws if the sale has no timestamp. setFlashSale only passes sales whose timestamp has
        // already been checked.
        var timeStamp = flashSale.timeStamp!!
        val seconds = timeStamp % 60000 / 1000
        timeStamp /= 60000
        val minutes = timeStamp % 60
        val hours = timeStamp / 60

        // %02d pads to at least two digits but does not cap the value: hours are not wrapped at
        // 24, so 100 hours shows as 100.
        binding.flashSale.hourText.text = String.format("%02d", hours)
        binding.flashSale.minuteText.text = String.format("%02d", minutes)
        binding.flashSale.secondText.text = String.format("%02d", seconds)
    }

    internal fun resetTimer() {
        // The handler and runnable are always set and cleared as a pair, so the !! cannot fail
        // while the handler is non-null. With no timer running, the safe call makes this a no-op.
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null
    }

    /**
     * Runs the post-add steps in this order: refresh the options menu, show the added-to-basket
     * crouton, animate the picture into the basket icon, send the "ProductDetail" add-to-basket
     * event, call the cart update service, and refresh the badge count.
     */
    internal fun afterAddedToCart() {
        mActivity.invalidateOptionsMenu()
        ShowCrouton(getString(R.string.product_added_to_basket), false)
        animateToBasket()
        sendAddToBasketEvent("ProductDetail")
        callCartUpdateService()
        viewModel.getBadgeCount()
    }

    private fun animateToBasket() {
        // The pager image is captured when no bitmap is held yet. Later calls reuse it until the
        // page changes.
        if (animationBitmap == null) {
            animationBitmap = UtilKt.getBitmap(binding.productPicturesPager)
        }
        binding.viewAnimation.setImageBitmap(animationBitmap)
        binding.viewAnimation.visibility = View.VISIBLE
        // Moves the copied picture from its place toward the toolbar basket button, using the
        // device width and height to compute the path.
        UtilKt.translateToView(
            binding.viewAnimation,
            binding.toolbar.basketImageButton,
            getDeviceWidth(),
            getDeviceHeight(),
        )
        binding.viewAnimation.visibility = View.INVISIBLE
    }

    /**
     * Opens the subscription info sheet unless the previous instance is still added, so repeated
     * taps do not stack sheets. A new sheet is built on every open.
     */
    internal fun showSubscriptionInfo() {
        subscriptionInfoDialogFragment?.let {
            if (it.isAdded) {
                return
            }
        }
        subscriptionInfoDialogFragment = SubscriptionInfoBottomSheetDialog()
        subscriptionInfoDialogFragment?.show(mActivity.supportFragmentManager, "subscription_info")
    }

    /**
     * Picks the delivery frequency for a subscription. With one period it is chosen automatically
     * and the dropdown arrow is removed; otherwise a dialog lists the periods. With isAlert true,
     * a chosen frequency continues into the gift step and then to the basket.
     */
    private fun showOrderFrequencyBottomSheet(
        selectedSubscription: SubscriptionInfo?,
        isAlert: Boolean,
    ) {
        // A frequency can only be picked once a subscription is known and a variant is fixed,
        // either selected by the user or implied because the product has exactly one variant.
        if (selectedSubscription == null ||
            (viewModel.state.value.selectedVariant == null && viewModel.mProductVariants.size != 1)
        ) {
            showAlertDialog(getString(R.string.you_should_select_variant))
        } else {
            // A null or empty period list does not match the size check, so it takes the dialog
            // branch with that list.
            if (selectedSubscription.subscriptionPeriods?.size == 1) {
                viewModel.setSubscriptionFrequency(selectedSubscription.subscriptionPeriods!![0])
                binding.subscriptionSelector.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0,
                )
                if (isAlert) showSubscriptionGifts()
            } else {
                // The down-arrow icon tells the user the field opens a list. The single-period
                // branch above clears it.
                binding.subscriptionSelector.orderFrequency.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_down_black,
                    0,
                )
                // The dialog gets the current frequency so it can mark it, and its callback stores
                // the chosen period.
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

    /**
     * Last step before the basket in the subscription flow. With no gift list, or a gift already
     * chosen, it adds straight to the basket. Otherwise the gift dialog opens in alert mode, and
     * picking a gift adds to the basket. A non-null but empty gift list with no chosen gift also
     * opens the dialog.
     */
    private fun showSubscriptionGifts() {
        if (viewModel.state.value.gifts == null) {
            addToBasket()
        } else if (viewModel.state.value.activeGift != null) {
            addToBasket()
        } else {
            showGiftDialog(true)
        }
    }

    /**
     * Decides whether a variant counts as discounted, which suppresses gifts and changes the
     * one-time price. Examples: old 100, price 80 gives true; old 80, price 80 with variant
     * pricing and discount "10" gives true; the same with discount "0" gives false; null gives
     * false.
     */
    internal fun isDiscountVariant(
        selectedVariant: ProductVariant?,
    ) = when {
        selectedVariant == null -> {
            false
        }
        // Reads mSelectedProduct from the base class, not the view model, for the
        // hasProductVariantPrice flag. A null flag counts as not true, so it yields false.
        selectedVariant.oldPrice <= selectedVariant.price && (mSelectedProduct?.hasProductVariantPrice != true || selectedVariant.discountPercentage == "0") -> {
            false
        }
        else -> true
    }

    /**
     * Hides every purchase and sharing control and shows only the not-published notice. setUI
     * calls it and then returns early.
     */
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

    /**
     * Fills the stats row: unpublished products hide it, and otherwise the bought count is
     * formatted by UtilKt.getCountWithOperator. When VIT_FLAVOR is "vit", the favourite slot shows
     * the favourite count, except for combinations, which hide it.
     */
    internal fun setBoughtAndFavCount(product: Product) {
        if (!product.isPublished) {
            binding.statsLayout.root.visibility = View.GONE
            return
        }
        // The bought count is set for every published product, whatever the flavor.
        binding.statsLayout.boughtCountText.text = UtilKt.getCountWithOperator(product.boughtCount)
        if ("vit" == SuppApplication.VIT_FLAVOR) {
            if (product.isCombination) {
                binding.statsLayout.favCountImage.visibility = View.GONE
                binding.statsLayout.favCountText.visibility = View.GONE
                binding.statsLayout.favCountAlt.visibility = View.GONE
            } else {
                binding.statsLayout.favCountText.text = product.favouriteCount.toString()
            }
            // If the specification group "Servis Başı Fiyat" exists, its name, a price icon and
            // the label "Porsiyon Başı" replace the favourite slot.
            val specification =
                product.productSpecifications.firstOrNull {
                    it.groupName == "Servis Başı Fiyat"
                }
            // This runs for combinations too, but their favourite views were set GONE above, and
            // setting text or an image does not change visibility, so nothing appears.
            specification?.let { spec ->
                binding.statsLayout.favCountText.text = spec.name
                binding.statsLayout.favCountImage.setImageResource(R.drawable.price_porsiyon)
                binding.statsLayout.favCountAlt.text = "Porsiyon Başı"
            }
        }
    }

    /**
     * Shows the last-usage date in the stats row. setUI passes an empty string for combinations to
     * hide it.
     */
    internal fun setLastUsageDate(lastUsageDate: String?) {
        // Null and empty are treated alike: both hide the label, icon and text together.
        val isEmpty = lastUsageDate.isNullOrEmpty()
        binding.statsLayout.beforeDateAlt.isVisible = !isEmpty
        binding.statsLayout.beforeDateImage.isVisible = !isEmpty
        binding.statsLayout.beforeDateText.isVisible = !isEmpty
        if (isEmpty) {
            return
        }
        binding.statsLayout.beforeDateText.text = lastUsageDate
    }

    private fun setPaymentTransferDiscount(productVariant: ProductVariant?) {
        // The money-order row needs a non-null price, a ratio above zero and a price above zero;
        // otherwise it is hidden.
        if (productVariant?.moneyOrderPrice != null &&
            productVariant.moneyOrderRatio > 0 && productVariant.moneyOrderPrice > 0.0
        ) {
            setPaymentTransferVisibility(true)
            binding.statsLayout.paymentTransferText.text =
                "%${productVariant?.moneyOrderRatio} Havale"
            // Only the part before the decimal point is shown, so the value is truncated, not
            // rounded. Example: 149.9 becomes "149 TL".
            binding.statsLayout.paymentTransferAlt.text =
                "${productVariant?.moneyOrderPrice.toString().split(".")[0]} TL"
        } else {
            setPaymentTransferVisibility(false)
        }
    }

    private fun setPaymentTransferVisibility(isVisible: Boolean) {
        binding.statsLayout.paymentTransferAlt.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding.statsLayout.paymentTransferText.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding.statsLayout.paymentTransferImage.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Fills the three bottom recommendation tabs, hiding the whole section when all three lists
     * are empty, then chooses the tab to show first.
     */
    fun setRecommendationsProducts(productRecommendations: ProductRecommendations) {
        val showOtherSize: Boolean
        if (productRecommendations.alsoBoughtProducts.isEmpty() &&
            productRecommendations.relatedProducts.isEmpty() &&
            productRecommendations.otherSizesForProduct.isEmpty()
        ) {
            binding.bottomProducts.root.visibility = View.GONE
            return
        } else {
            binding.bottomProducts.root.visibility = View.VISIBLE
            setAlsoBoughtProducts(productRecommendations.alsoBoughtProducts)
            showOtherSize = setProductOtherSizes(productRecommendations.otherSizesForProduct)
            setRelatedProducts(productRecommendations.relatedProducts)
        }

        // Tab priority is other sizes, then related, then also-bought. Other sizes are skipped
        // when they are shown as colour options instead. Example: a product in category 8 with
        // other sizes and related products opens on the related tab. If no condition holds, no tab
        // method runs and the previous selection stays.
        if (productRecommendations.otherSizesForProduct.isNotEmpty() && !showOtherSize) {
            otherSizeClick()
        } else if (productRecommendations.relatedProducts.isNotEmpty()) {
            relatedProductsClick()
        } else if (productRecommendations.alsoBoughtProducts.isNotEmpty()) {
            alsoBoughtClick()
        }
    }

    /**
     * An empty or null list hides both the related tab title and its list. Otherwise a new adapter
     * is built, and tapping an item opens that product through changeProduct.
     */
    private fun setRelatedProducts(relatedProducts: List<Product>?) {
        if (relatedProducts.isNullOrEmpty()) {
            binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
            binding.bottomProducts.txtReleatedProduct.visibility = View.GONE
        } else {
            relatedProductAdapter = NewRelatedProductAdapter(
                object : RelatedProductClickListener {
                    override fun onClick(product: Product) {
                        changeProduct(product.id)
                    }
                }
            )
            binding.bottomProducts.recyclerViewRelatedProducts.layoutManager = relatedLayoutManager
            binding.bottomProducts.recyclerViewRelatedProducts.adapter = relatedProductAdapter
            // Each card is half the device width minus 16 dp in pixels. Example: a width of 1080
            // px at density 2.75 gives 540 - 44 = 496 px.
            relatedProductAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
            // The cast requires the list to actually be an ArrayList; any other List
            // implementation throws ClassCastException here.
            relatedProductAdapter?.setList(relatedProducts as ArrayList<Product>)
        }
    }

    /**
     * Returns true only when the product is in category 8 and has other sizes. In that case the
     * sizes go to the colour selector near the top and the bottom tab stays hidden. The caller
     * uses this result to skip the other-sizes tab.
     */
    private fun setProductOtherSizes(
        otherSizesForProduct: List<Product>
    ): Boolean {
        val uiState = viewModel.state.value

        val selectedProduct = uiState.selectedProduct
        var showOtherSize = false

        // Products in category 8 show their other sizes as colour options
        if (selectedProduct != null) {
            // The !! requires selectedProduct to have a category list. The loop does not stop
            // early, but any match is enough to set the flag.
            for (index in selectedProduct.productCategories?.indices!!) {
                if (selectedProduct.productCategories[index].id == 8) {
                    showOtherSize = true
                }
            }
        }

        // An empty list hides the tab title and list in both flavors of display.
        if (otherSizesForProduct.isNullOrEmpty()) {
            binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
            binding.bottomProducts.txtOthersizeProduct.visibility = View.GONE
        } else {
            // Both the tab title and its list are hidden here because the colour selector takes
            // over.
            if (showOtherSize) {
                setOtherColor(otherSizesForProduct, selectedProduct)
                binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
                binding.bottomProducts.txtOthersizeProduct.visibility = View.GONE
                return true
            } else {
                otherSizeProductsAdapter = NewRelatedProductAdapter(
                    object : RelatedProductClickListener {
                        override fun onClick(product: Product) {
                            changeProduct(product.id)
                        }
                    }
                )
                binding.bottomProducts.recyclerviewOtherSizeProduct.layoutManager =
                    otherSizeLayoutManager
                binding.bottomProducts.recyclerviewOtherSizeProduct.adapter =
                    otherSizeProductsAdapter
                otherSizeProductsAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
                otherSizeProductsAdapter?.setList(otherSizesForProduct as ArrayList<Product>)
            }
        }
        return false
    }

    /**
     * Shows the other sizes as colour chips and highlights the current product. Tapping a chip
     * switches product through changeProduct.
     */
    private fun setOtherColor(
        otherSizesForProduct: List<Product>,
        product: Product?
    ) {
        otherColorsAdapter = OthersColorsAdapter(
            object : RelatedProductClickListener {
                override fun onClick(product: Product) {
                    changeProduct(product.id)
                }
            }
        )
        binding.otherColorsLayout.visibility = View.VISIBLE
        binding.otherColorsRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.otherColorsRecyclerView.adapter = otherColorsAdapter

        // The current product is placed first when the list lacks it, as decided by Product
        // equality. The cast does not copy, so the list passed in, and the recommendations object
        // it came from, gains the entry.
        if (product != null && !otherSizesForProduct.contains(product)) {
            (otherSizesForProduct as ArrayList<Product>).add(0, product)
        }

        // The current product id is passed along so the adapter can mark that chip as selected.
        otherColorsAdapter?.setList(
            otherSizesForProduct as ArrayList<Product>,
            product?.id
        )
    }

    /**
     * Same pattern as setRelatedProducts, but for the also-bought tab. An empty list hides the
     * title and the list.
     */
    private fun setAlsoBoughtProducts(alsoBoughtProducts: List<Product>) {
        if (alsoBoughtProducts.isNullOrEmpty()) {
            binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
            binding.bottomProducts.txtAlsoBoughtProduct.visibility = View.GONE
        } else {
            alsoBoughtAdapter = NewRelatedProductAdapter(
                object : RelatedProductClickListener {
                    override fun onClick(product: Product) {
                        changeProduct(product.id)
                    }
                }
            )
            // The width is set before the adapter is attached, using the same
            // half-width-minus-16-dp formula as the other tabs.
            alsoBoughtAdapter?.itemWidth = this.deviceWidth / 2 - (context?.toPx(16)?.toInt() ?: 0)
            binding.bottomProducts.recyclerviewAlsoProduct.layoutManager = alsoBoughtLayoutManager
            binding.bottomProducts.recyclerviewAlsoProduct.adapter =
                alsoBoughtAdapter
            otherSizeProductsAdapter?.itemWidth = this.deviceWidth / 2
            alsoBoughtAdapter?.setList(alsoBoughtProducts as ArrayList<Product>)
        }
    }

    private fun isClickableProductName(clickText: String, productName: String): Boolean {
        // A productName no longer than clickText returns false.
        // Example: "Foo" against "Foo Bar" compares "Foo " and returns true.
        val nameEnd = productName.take(clickText.length + 1)
        return nameEnd == "$clickText "
    }

    /** Fills the product detail screen from the given product. */
    fun setUI(product: Product) {
        // Fills the whole page from the product. First the name with an optional brand link and
        // the rating grid; then, for published products only, the variant state, badge, rating,
        // price, stock, benefits, combination list, the PDPDropdownFragment that gets the product
        // and ingredient, and the subscription section.
        binding.productName.text = product.name
        val text = SpannableString(product.name)
        var brand = ""
        var id = 0
        // When several "Marka" specifications exist, the last one wins. Its id is taken even when
        // linkedValue is empty, in which case brand stays "" and no link is added.
        for (attribute in product.productSpecifications) {
            if (attribute.groupName == "Marka") {
                if (attribute.linkedValue != null && attribute.linkedValue != "") {
                    brand = attribute.linkedValue
                }
                id = attribute.id
            }
        }
        // The brand becomes a clickable span only when the name starts with the brand followed by
        // a space, as checked by isClickableProductName.
        if (brand != "") {
            if (isClickableProductName(brand, product.name)) {
                binding.productName.setClickableTextView(
                        text, product.name, brand,
                        BrandClickableSpan(Ref.IntRef().apply { element = id }, Ref.ObjectRef<String>().apply { element = brand }, this),
                        getString(R.color.product_detail_brand_color)
                )
            }
        }

        // Only non-zero rating buckets are kept, in order 1 to 5.
        val ratingEntryList = ArrayList<GenericKeyValue>()
        if (product.rate_1.value != "0")
            ratingEntryList.add(product.rate_1)
        if (product.rate_2.value != "0")
            ratingEntryList.add(product.rate_2)
        if (product.rate_3.value != "0")
            ratingEntryList.add(product.rate_3)
        if (product.rate_4.value != "0")
            ratingEntryList.add(product.rate_4)
        if (product.rate_5.value != "0")
            ratingEntryList.add(product.rate_5)
        if (ratingEntryList.isEmpty() || "vit" == SuppApplication.FIT_FLAVOR || ("vit" == SuppApplication.VIT_FLAVOR && product.isCombination)) {
            binding.scoreLayout.root.visibility = View.GONE
        } else {
            binding.scoreLayout.root.visibility = View.VISIBLE
            // The column count equals the number of kept entries, so they all sit in one row.
            // Example: buckets 1, 3 and 5 non-zero give three columns.
            binding.scoreLayout.scoreRecyclerView.layoutManager = GridLayoutManager(
                    context, ratingEntryList.size, GridLayoutManager.VERTICAL, false
            )
            scoreCartAdapter?.setList(ratingEntryList)
        }
        // Unpublished products stop here, after the name and ratings are set, so no variant, price
        // or subscription state is touched.
        if (!product.isPublished) {
            setNotPublishedUI()
            return
        } else {

            binding.commentCount.text = "${product.productCommentCount} ${getString(R.string.review)}"

            // The view model's variant list is replaced with this product's list. The [0] fallback
            // below requires a published product to have at least one variant.
            viewModel.mProductVariants = product.productVariants
            if ("vit" == SuppApplication.FIT_FLAVOR) {
                fitVariantAdapter?.setList(product.productVariants as ArrayList<ProductVariant>)
            }
            // An existing selection is written back to both fields, so mProductVariant follows it.
            // Without one, the first variant drives price and stock without being marked as
            // selected.
            if (viewModel.state.value.selectedVariant != null) {
                viewModel.setSelectedVariant(viewModel.state.value.selectedVariant)
                viewModel.setMProductVariant(viewModel.state.value.selectedVariant)
            } else {
                viewModel.setMProductVariant(viewModel.mProductVariants[0])
            }
            // optionGroup becomes an empty string when there is no variant to read it from.
            viewModel.optionGroup = viewModel.state.value.mProductVariant?.optionGroup
                    ?: ""

            // productBadge is used as a drawable resource id, and values of zero or below mean no
            // badge.
            if (product.productBadge > 0) {
                binding.productBadge.visibility = View.VISIBLE
                binding.productBadge.setImageResource(product.productBadge)
            } else {
                binding.productBadge.visibility = View.GONE
            }

            // The general rating is divided by 20 to fit a five-star bar. Example: a value of "90"
            // gives 4.5 stars and the text 4.5/5.
            if (product.rate_General != null && product.rate_General!!.value != "0") {
                binding.ratingBar.rating = product.rate_General!!.value.toDouble().toFloat() / 20f
                // String.format uses the default locale, so the decimal separator follows the
                // device, for example 4,5 under Turkish.
                binding.ratingScore.text =
                        String.format("%s/5", String.format("%.1f", product.rate_General!!.value.toDouble().toFloat() / 20f))

                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingScore.visibility = View.VISIBLE
            } else {
                binding.ratingBar.visibility = View.GONE
                binding.ratingScore.visibility = View.GONE
            }
            when {
                // With exactly one variant, it is selected fully, the selector stops responding to
                // taps and its dropdown arrow is removed.
                viewModel.mProductVariants.size == 1 -> {
                    updateVariants(viewModel.mProductVariants[0])
                    setVariantName(viewModel.mProductVariants[0])
                    setLastUsageDate(viewModel.mProductVariants[0].lastUsageDate)
                    binding.variantselectorLayout.variantselector.isClickable = false
                    binding.variantselectorLayout.variantText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // With several variants and no selection, a default variant is selected when one
                // exists. The loop does not stop early, so the last isDefault wins. Otherwise the
                // selector shows a prompt built from the first variant's uppercased option group.
                viewModel.mProductVariants.size > 1 && viewModel.state.value.selectedVariant == null -> {
                    var isFound = false
                    for (proVariant in viewModel.mProductVariants) {
                        if (proVariant.isDefault) {
                            updateVariants(proVariant)
                            isFound = true
                        }
                    }
                    if (!isFound) {
                        val optionGroup = viewModel.mProductVariants.get(0).optionGroup
                        setVariantName(null, optionGroup.uppercase(Locale.getDefault()))
                    }
                }
                viewModel.state.value.selectedVariant == null -> {
                    val optionGroup = viewModel.mProductVariants.get(0).optionGroup
                    setVariantName(null, optionGroup.uppercase(Locale.getDefault()))
                }
                else -> {
                    setVariantName(viewModel.state.value.selectedVariant, viewModel.state.value.selectedVariant!!.optionGroup.uppercase(Locale.getDefault()))
                }
            }
            VisilabsWrapper.lookToProduct(mActivity, viewModel.state.value.selectedProduct, viewModel.state.value.mProductVariant)
            // Price and money-order rows are drawn from mProductVariant, which is the selection or
            // the fallback chosen above.
            setProductPrice(viewModel.state.value.mProductVariant)
            setPaymentTransferDiscount(viewModel.state.value.mProductVariant)

            // The add-to-basket button shows only when that variant reports stock.
            if (null != viewModel.state.value.mProductVariant && viewModel.state.value.mProductVariant!!.isHasStock) {
                binding.addToBasket.visibility = View.VISIBLE
            } else {
                binding.addToBasket.visibility = View.GONE
            }

            // With nested scrolling off, the combination list scrolls together with the outer
            // scroll view instead of on its own.
            binding.listCombination.isNestedScrollingEnabled = false
            binding.listCombination.isScrollContainer = false


            // The elvis operator binds tighter than >, so this reads (size ?: 0) > 0, and a null
            // list counts as empty.
            if (product.productBenefits?.size ?: 0 > 0) {
                // Benefits are listed only when VIT_FLAVOR is "vit". Other flavors hide the
                // section even when benefits exist.
                if ("vit" == SuppApplication.VIT_FLAVOR) {
                    binding.benefitsLayout.visibility = View.VISIBLE
                    productBenefitAdapter = ProductBenefitsAdapter()
                    binding.benefitsRecyclerView.layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL, false
                    )
                    binding.benefitsRecyclerView.adapter = productBenefitAdapter
                    productBenefitAdapter?.setList(product.productBenefits as ArrayList<ProductBenefit>)
                } else {
                    binding.benefitsLayout.visibility = View.GONE

                }
            } else {
                binding.benefitsLayout.visibility = View.GONE
            }
            // Combination products show their child list instead of the variant selector. Tapping
            // a child opens that product, and its variant button opens showVariantsCombination for
            // that position without alert mode.
            if (product.isCombination) {
                binding.layoutCombinations.visibility = View.VISIBLE
                val recycleViewItemClick = object : RecycleViewItemClick {
                    override fun onItemClick(id: Int) {
                        changeProduct(id)
                    }

                    override fun showVariant(product: Product, childPos: Int) {
                        showVariantsCombination(product, childPos, false)
                    }
                }
                // The adapter gets the same childList instance that showVariantsCombination edits
                // and addToBasket validates.
                combinationProductsAdapter = NewCombinationArrayAdapter(recycleViewItemClick, childList)
                binding.listCombination.adapter = combinationProductsAdapter
                binding.listCombination.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                combinationProductsAdapter?.setList(viewModel.state.value.selectedProduct?.childProducts as ArrayList<Product>?)
                binding.variantselectorLayout.variantselector.visibility = View.GONE
                binding.fitVariantSelector.root.visibility = View.GONE
                // An empty string hides the last-usage row, because a combination has no single
                // date.
                setLastUsageDate("")

            } else {
                binding.layoutCombinations.visibility = View.GONE
            }

            /**set up of product features fragment
             */

            replaceFragment(PDPDropdownFragment(), binding.dropdownFragment.id, true, bundleOf("product" to product, "PRODUCT_INGR" to viewModel.state.value.ingredient))

            // The subscription section appears only when the preference flag is on and the product
            // has subscription infos.
            if (isAOKEnabled() && !product.subscriptionInfos.isNullOrEmpty()) {
                binding.subscriptionSelector.root.visibility = View.VISIBLE
                // Until the user picks an option, isSubscriptionSelected is null, so the let skips
                // and the money-order rows keep their state.
                isSubscriptionSelected?.let { setPaymentTransferVisibility(it.not()) }
                binding.subscriptionSelector.orderFrequency.visibility = if (isSubscriptionSelected == true) View.VISIBLE else View.GONE
                var isSubscriptionVariant = false
                // With no selection, the first variant marked as a subscription variant supplies
                // the SKU for the price label. If there is none, the SKU is null and the label
                // shows without a price.
                if (viewModel.state.value.selectedVariant == null) {
                    val defaultSubscriptionVariant = viewModel.mProductVariants.firstOrNull { it.isSubscriptionVariant }
                    isSubscriptionVariant = defaultSubscriptionVariant != null
                    setSubscription(product.subscriptionInfos, defaultSubscriptionVariant?.erpCode, isSubscriptionVariant)
                } else {
                    // With a selection, its own SKU and subscription flag decide whether a price
                    // is appended.
                    isSubscriptionVariant = viewModel.state.value.selectedVariant!!.isSubscriptionVariant
                    setSubscription(product.subscriptionInfos, viewModel.state.value.selectedVariant!!.erpCode, viewModel.state.value.selectedVariant!!.isSubscriptionVariant)
                }
                // The highlight is gated by the preference getter, and showHighlight calls the
                // matching setter, so whether it shows again depends on what that getter returns
                // afterwards.
                if (isAOKEnabled() && SharedPreference.getInstance(requireContext()).subscriptionHighLightDate) {
                    showHighlight(isSubscriptionVariant)
                }
            } else {
                binding.subscriptionSelector.root.visibility = View.GONE
            }
        }
    }

    /**
     * Scrolls near the subscription selector and toggles the subscription tooltip balloon,
     * anchoring it by whether a price is shown.
     */
    private fun showHighlight(priceVisible: Boolean) {
        // Posting waits for the pending layout, so the scroll happens after the content has its
        // size. The offset is 300 px.
        binding.root.post {
            binding.scrollView.scrollTo(0, 300)
        }
        SharedPreference.getInstance(requireContext()).setSubscriptionHighLightDate()
        // Only the priced balloon is checked here: a showing balloon is dismissed instead of shown
        // again.
        if (subscriptionBalloon.isShowing) {
            subscriptionBalloon.dismiss()
        } else {
            // The info icon is switched while the balloon is up. The dismiss listeners below
            // restore it.
            binding.subscriptionSelector.subscriptionInfoButton.setImageResource(R.drawable.icon_question_blue)
            // Showing is posted so the anchor views have been measured before the balloon is
            // positioned.
            binding.root.post {
                // The balloon is anchored to the price row when prices are shown, otherwise to the alternative row
                if (priceVisible) {
                    // xOff shifts the balloon horizontally by the full width of the anchor row.
                    subscriptionBalloon.showAlign(
                        BalloonAlign.TOP,
                        binding.subscriptionSelector.subscriptionOrderTopLayout,
                        xOff = binding.subscriptionSelector.subscriptionOrderTopLayout.width
                    )
                    // A tap opens the subscription info (the balloon dismisses itself on a tap),
                    // and a dismissed balloon puts the info icon back.
                    subscriptionBalloon.setOnBalloonClickListener(SubscriptionInfoClick(this))
                    subscriptionBalloon.setOnBalloonDismissListener(SubscriptionInfoIconUpdate(this))
                } else {
                    // Without a price, the balloon is placed at the end side of the alternative
                    // row.
                    subscriptionBalloonWithNoPrice.showAlign(
                        BalloonAlign.END,
                        binding.subscriptionSelector.subscriptionOrderAltLayout
                    )
                    // The no-price balloon uses its own click and dismiss handlers.
                    subscriptionBalloonWithNoPrice.setOnBalloonClickListener(SubscriptionInfoClick2(this))
                    subscriptionBalloonWithNoPrice.setOnBalloonDismissListener(SubscriptionInfoIconUpdate2(this))
                }
            }
        }
    }

    /**
     * Builds the buy-together box, hidden when there are no child products, the stock is null, or
     * the stock is zero. The layout is chosen by child count.
     */
    fun setRelatedCombinationUI(relatedCombination: RelatedCombination) {
        // toInt() truncates, so a stock value below 1 counts as zero here.
        if (relatedCombination.childProducts == null || relatedCombination.stockQuantity == null || relatedCombination.stockQuantity?.toInt() == 0) {
            binding.buyTogether.root.isVisible = false
            return
        }

        binding.buyTogether.root.isVisible = true
        // The button always adds a quantity of 1, and only when every child already has a
        // selectedVariant.
        binding.buyTogether.cardBuyTogetherAddToBasket.setOnClickListener {
            // selectedVariant is read at tap time, so choices made later in the dialogs count.
            // Single-variant children pass because the schema methods below set their
            // selectedVariant without user action.
            val hasAllChildProductVariants = relatedCombination.childProducts.all {
                    it?.selectedVariant != null
                }

            if(hasAllChildProductVariants){
                viewModel.addToCartRelated(quantity = 1, relatedCombinationChilds = relatedCombination.childProducts)
            }else{
                showAlertDialog(getString(R.string.select_variant))
            }


        }


        // The prices are hidden entirely unless both the old and current totals are present.
        if (relatedCombination.oldPrice != null && relatedCombination.price != null) {

            // With a real discount, the old total is struck through and the saving is shown.
            // Example: old 500 and price 420 pass 80 to Utils.formatPrice for the "TL Avantajlı"
            // text.
            if (relatedCombination.oldPrice > relatedCombination.price) {
                // show old price and price together

                binding.buyTogether.lytBuyTogetherOrderTotal.isVisible = false
                binding.buyTogether.lytBuyTogetherDiscount.isVisible = true

                binding.buyTogether.txtBuyTogetherDiscountOldPrice.text =
                    String.format("%s TL", Utils.formatPrice(relatedCombination.oldPrice))

                // OR-ing the flag keeps the other paint flags already set on the text view.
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

        // Exactly one container is visible: schema 0 for one child, schema 1 for two, schema 2 for
        // three or more, of which only the first three are drawn. An empty list hides all three
        // while the box itself stays visible.
        binding.buyTogether.lytBuyTogetherSchema0Container.isVisible = childProducts.size == 1
        binding.buyTogether.lytBuyTogetherSchema1Container.isVisible = childProducts.size == 2
        binding.buyTogether.lytBuyTogetherSchema2Container.isVisible = childProducts.size > 2

        // The setter chosen here matches the container made visible above, so each setter can
        // index the children it uses without bounds checks.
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

    // Fills the related-combination (buy together) section with its two products
    // and wires the clicks that open the variant selector for each of them.
    private fun setRelatedCombinationFirstSchemaUI(relatedCombination: RelatedCombination) {
        // get(1) is within bounds because this method is called only when the list has exactly two
        // entries.
        val product1 = relatedCombination.childProducts?.get(0)
        val product2 = relatedCombination.childProducts?.get(1)
        val product1Variants = product1?.combinations
        val product2Variants = product2?.combinations
        // The dialog lists this child's combination variants and marks the previous choice. The !!
        // requires the child to have a combinations list. The selected page product and its first
        // variant are passed as context.
        binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.setOnClickListener {
            val oldVariant: RelatedCombinationVariant? = product1?.selectedVariant
            chooseVariantOrGiftDialog = null
            // This requires the view model state to have a selected product. Otherwise the !!
            // throws.
            val selectedProduct = viewModel.state.value.selectedProduct!!
            // The selector gets the child so a choice can be stored on it.
            val variantSelector: ChooseVariantAdapter.VariantSelectorInterface = FirstSchemaFirstProductVariantSelector(product1, this)
            // This first child is the only one opened with the page's active gift; the second
            // child passes null there.
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                selectedProduct,
                variantSelector,
                viewModel.state.value.selectedProduct?.productVariants?.get(
                    0
                ),
                viewModel.state.value.activeGift,
                oldVariant,
                product1Variants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        // Same as the first child, except that the selector also receives the previous choice.
        binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema1.setOnClickListener {
            val oldVariant: RelatedCombinationVariant? = product2?.selectedVariant
            chooseVariantOrGiftDialog = null
            val selectedProduct = viewModel.state.value.selectedProduct!!
            val variantSelector: ChooseVariantAdapter.VariantSelectorInterface = FirstSchemaSecondProductVariantSelector(product2, this, oldVariant)
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                selectedProduct,
                variantSelector,
                viewModel.state.value.selectedProduct?.productVariants?.get(
                    0
                ),
                null,
                oldVariant,
                product2Variants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        // Both thumbnails load from the children's own image URLs.
        binding.buyTogether.imgBuyTogetherFirstSchema1.loadImage(product1?.thumbSizeImageUrl)
        binding.buyTogether.imgBuyTogetherSecondSchema1.loadImage(product2?.thumbSizeImageUrl)
        // The product-level expiry date is set first. The single-variant branch below may
        // overwrite it with that variant's date.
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
        // The !! makes the price mandatory and also smart-casts product1 and product2 to non-null,
        // which is why the code below uses plain dots.
        binding.buyTogether.txtBuyTogetherFirstProductPriceSchema1.text =
            String.format("%s TL", Utils.formatPrice(product1?.price!!))
        binding.buyTogether.txtBuyTogetherSecondProductPriceSchema1.text =
            String.format("%s TL", Utils.formatPrice(product2?.price!!))
        // The old price is struck through and shown only when it is higher than the price. An
        // equal or lower old price hides it, and a null old price leaves the view unchanged.
        if (product1.oldPrice != null) {
            if (product1.oldPrice!! <= product1.price!!) {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema1.visibility = View.VISIBLE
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
        // A single variant is selected automatically, so the buy-together check at tap time
        // passes. A fixed "group: value" line is shown instead of a selector.
        if (product1Variants?.size == 1) {
            product1.selectedVariant = product1Variants.getOrNull(0)
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantNameSchema2.text =
                String.format("%s: ", product1Variants.getOrNull(0)?.optionGroup)
            binding.buyTogether.txtBuyTogetherFirstProductSelectedVariantSchema1.text =
                product1Variants.getOrNull(0)?.optionValue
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
            // Reached with a null, empty or multi-entry list. Only two or more entries show the
            // selector, labelled with the first variant's group followed by "Seçimi".
            if (product1Variants.isNullOrEmpty() || product1Variants.size <= 1) {
                binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.GONE
                binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.GONE
            } else {
                binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema1.visibility = View.VISIBLE
                binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema1.visibility = View.GONE
                binding.buyTogether.txtBuyTogetherFirstProductVariantSelectorNameSchema1.text =
                    String.format(
                        "%s Seçimi",
                        product1Variants.getOrNull(0)?.optionGroup
                    )
            }
        }
        // Same auto-selection and selector rules for the second child.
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
            // A null or empty list for the second child hides both its selector and its
            // chosen-variant line.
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

    // ------------------------------------------------------------------------
    // RELATED CHILD PRODUCTS
    // ------------------------------------------------------------------------

    /**
     * Fills the second-schema buy-together section with the first three child products of the
     * combination: variant selectors, images, SKT dates, names, prices and old prices.
     */
    private fun setRelatedCombinationSecondSchemaUI(combination: RelatedCombination) {

        // get(2) is within bounds because the caller uses this method only for three or more
        // children. A fourth child onwards is never shown.
        val first = combination.childProducts?.get(0)
        val second = combination.childProducts?.get(1)
        val third = combination.childProducts?.get(2)

        // Each child's combinations feed its dialog and decide between the auto-selected line and
        // the selector.
        val firstVariants = first?.combinations
        val secondVariants = second?.combinations
        val thirdVariants = third?.combinations

        // --------------------
        // Variant Click
        // --------------------

        binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.setOnClickListener {
            // The dialog opens with no gift and marks the child's current choice, read at tap
            // time. The selector receives that choice too. The !! requires the list to exist.
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                viewModel.state.value.selectedProduct!!,
                SecondSchemaFirstProductVariantSelector(first, this, first?.selectedVariant),
                viewModel.state.value.selectedProduct?.productVariants?.get(0),
                null,
                first?.selectedVariant,
                firstVariants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }

        // Same dialog set-up for the second child.
        binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.setOnClickListener {
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                viewModel.state.value.selectedProduct!!,
                SecondSchemaSecondProductVariantSelector(second, this, second?.selectedVariant),
                viewModel.state.value.selectedProduct?.productVariants?.get(0),
                null,
                second?.selectedVariant,
                secondVariants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }

        // Same dialog set-up for the third child.
        binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.setOnClickListener {
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(
                true,
                viewModel.state.value.selectedProduct!!,
                SecondSchemaThirdProductVariantSelector(third, this, third?.selectedVariant),
                viewModel.state.value.selectedProduct?.productVariants?.get(0),
                null,
                third?.selectedVariant,
                thirdVariants!!
            )
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }

        // --------------------
        // Image / SKT / Title / Price
        // --------------------

        binding.buyTogether.imgBuyTogetherFirstProductSchema2.loadImage(first?.thumbSizeImageUrl)
        binding.buyTogether.imgBuyTogetherSecondProductSchema2.loadImage(second?.thumbSizeImageUrl)
        binding.buyTogether.imgBuyTogetherThirdProductSchema2.loadImage(third?.thumbSizeImageUrl)

        // first
        first?.lastUsageDateStr?.takeIf { it.isNotEmpty() }?.let {
            binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherFirstProductSKTSchema2.text = java.lang.String.format("SKT: %s", it)
        } ?: run {
            // Reached when the date is null or empty, because takeIf turns an empty date into
            // null.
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

        // Each price!! also smart-casts first, second and third to non-null, so the old-price code
        // below can use plain dots.
        binding.buyTogether.txtBuyTogetherFirstProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(first?.price!!))
        binding.buyTogether.txtBuyTogetherSecondProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(second?.price!!))
        binding.buyTogether.txtBuyTogetherThirdProductPriceSchema2.text =
            java.lang.String.format("%s TL", Utils.formatPrice(third?.price!!))

        // old price
        if (first.oldPrice != null) {
            // As in the two-child layout, the old price shows struck through only when it is
            // higher than the price.
            if (first.oldPrice!! <= first.price!!) {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherFirstProductOldPriceSchema2.visibility = View.VISIBLE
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
            // Index 0 is safe here because the size was just checked to be 1. The auto-selection
            // lets the buy-together button accept this child.
            first.selectedVariant = firstVariants[0]
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.VISIBLE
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
            // Two or more variants show the selector, labelled with the first variant's group
            // followed by "Seçimi".
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.VISIBLE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherFirstProductVariantSelectorNameSchema2.text =
                java.lang.String.format("%s Seçimi", firstVariants[0].optionGroup)
        } else {
            // Null or empty lists hide both the selector and the chosen-variant line.
            binding.buyTogether.lytBuyTogetherProductFirstProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherFirstProductSelectedVariantSchema2.visibility = View.GONE
        }

        // SECOND PRODUCT
        if (secondVariants?.size == 1) {
            // Auto-selection and date rules match the first child. The extra null test next to
            // isNullOrEmpty changes nothing.
            second.selectedVariant = secondVariants[0]
            binding.buyTogether.lytBuyTogetherProductSecondProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherSecondProductSelectedVariantSchema2.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantNameSchema2.text =
                java.lang.String.format("%s: ", secondVariants[0].optionGroup)
            binding.buyTogether.txtBuyTogetherSecondProductSelectedVariantSchema2.text =
                secondVariants[0].optionValue
            // A variant's expiry date, when present, replaces the product-level date set earlier.
            if (secondVariants[0].lastUsageDateStr != null && !secondVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.text =
                    java.lang.String.format("SKT: %s", secondVariants[0].lastUsageDateStr)
            } else {
                binding.buyTogether.txtBuyTogetherSecondProductSKTSchema2.visibility = View.GONE
            }
        } else if (!secondVariants.isNullOrEmpty() && secondVariants.size > 1) {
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
            // Same rules for the third child.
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
            binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.visibility = View.VISIBLE
            binding.buyTogether.lytBuyTogetherThirdProductSelectedVariantSchema2.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherThirdProductVariantSelectorNameSchema2.text =
                java.lang.String.format("%s Seçimi", thirdVariants[0].optionGroup)
        } else {
            binding.buyTogether.lytBuyTogetherProductThirdProductVariantSelectorSchema2.visibility = View.GONE
            binding.buyTogether.lytBuyTogetherThirdProductSelectedVariantSchema2.visibility = View.GONE
        }
    }

    /**
     * Fills the one-child layout. Beyond the image, name, date, prices and variant rows, it also
     * shows a quantity badge.
     */
    private fun setRelatedCombinationSingleProductUI(relatedCombination: RelatedCombination) {
        // The safe call makes a null child list return here as well. Callers pass exactly one
        // child, so index 0 exists.
        if (relatedCombination.childProducts?.get(0) == null) {
            return
        }

        // The !! is safe because the check above returned when the list or its first entry was
        // null.
        val childProduct: RelatedCombinationChildProduct = relatedCombination.childProducts!![0]
        val combinationVariants: List<RelatedCombinationVariant>? = childProduct.combinations
        // The dialog opens with no gift and marks the child's current choice. The !! on
        // combinationVariants requires the list to exist when tapped.
        binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.setOnClickListener {
            val selectedVariant = childProduct.selectedVariant
            chooseVariantOrGiftDialog = null
            chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
                viewModel.state.value.selectedProduct!!,
                SingleProductVariantSelector(childProduct, this),
                viewModel.state.value.selectedProduct?.productVariants?.get(0), null, selectedVariant, combinationVariants!!)
            chooseVariantOrGiftDialog!!.show(mActivity.supportFragmentManager, "variantselector")
        }
        binding.buyTogether.imgBuyTogetherSchema0.loadImage(childProduct.thumbSizeImageUrl)

        // The badge shows only for a quantity above 1. Example: a quantity of 3 shows "x3".
        if(childProduct.quantity != null && childProduct.quantity!!.toInt() > 1) {
            // The safe calls mean these badge views are nullable in the generated binding, which
            // happens when a view exists only in some layout configurations.
            binding.buyTogether.lytProductQuantityBadge?.visibility = View.VISIBLE
            binding.buyTogether.txtProductQuantityBadge?.text = String.format("x%s", childProduct.quantity)
        } else {
            binding.buyTogether.lytProductQuantityBadge?.visibility = View.GONE
        }

        // The product-level date is shown first and may be replaced below by the single variant's
        // date.
        if(childProduct.lastUsageDateStr.isNullOrEmpty()) {
            binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
        } else {
            binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
            binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s", childProduct.lastUsageDateStr)
        }
        binding.buyTogether.txtBuyTogetherProductNameSchema0.text = childProduct.title
        // The child's price is required; the !! throws when it is missing.
        binding.buyTogether.txtBuyTogetherProductPriceProductSchema0.text = String.format("%s TL", Utils.formatPrice(childProduct.price!!))
        // Same old-price rule as the other layouts: shown struck through only when higher than the
        // price.
        childProduct.oldPrice?.let {
            if (childProduct.oldPrice!! <= childProduct.price!!) {
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.paintFlags = (binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                binding.buyTogether.txtBuyTogetherProductOldPriceProductSchema0.text = String.format(
                    "%s TL",
                    Utils.formatPrice(childProduct.oldPrice!!)
                )
            }
        }

        // A single variant is selected automatically, so the buy-together button accepts this
        // child.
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
            if (combinationVariants[0].lastUsageDateStr.isNullOrEmpty()) {
                binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.GONE
            } else {
                binding.buyTogether.txtBuyTogetherSktProductSchema0.visibility = View.VISIBLE
                binding.buyTogether.txtBuyTogetherSktProductSchema0.text = String.format("SKT: %s", combinationVariants[0].lastUsageDateStr)
            }
        } else if (!combinationVariants.isNullOrEmpty() && combinationVariants.size > 1) {
            // Two or more variants show a selector labelled with the first variant's group
            // followed by "Seçimi".
            binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.visibility =
                    View.VISIBLE
            binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0.visibility = View.GONE
            binding.buyTogether.txtBuyTogetherProductVariantSelectorNameSchema0.text =
                    String.format("%s Seçimi", combinationVariants[0].optionGroup)
        } else {
            // Null or empty variant lists hide both rows.
            binding.buyTogether.lytBuyTogetherProductVariantSelectorSchema0.visibility =
                    View.GONE
            binding.buyTogether.lytBuyTogetherProductSelectedVariantSchema0.visibility = View.GONE
        }
    }

    /**
     * Sets the variant selector's text, icon and layout for the given variant, or shows a prompt
     * when there is none.
     */
    internal fun setVariantName(selectedVariant: ProductVariant?, defaultVariantText: String? = null) {
        // For the fit flavor, only the chip highlight changes and the rest of this method is
        // skipped.
        if("vit" == SuppApplication.FIT_FLAVOR) {
            setFitVariantName(selectedVariant)
            return
        }
        // A null variant with a non-empty prompt text shows "<group> <choose>" without an icon. A
        // null variant with null or empty text falls through to the last branch: String?.equals
        // returns false for null against a literal, so the selector is shown with empty text.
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
            // For the variant values "AROMASIZ", "KAMPANYA" and "Standart" in the vit flavors, the
            // selector is hidden and the quantity control is re-anchored to the start of the
            // detail layout.
            binding.variantselectorLayout.variantselector.visibility = View.GONE
            // The existing layout params are changed in place, which takes effect only at the next
            // layout, hence the requestLayout below.
            val quantityLayoutParams = (binding.quantityLayout.quantity.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = binding.detailLayout.id
                topToBottom = binding.variantselectorLayout.variantselector.id
                // The end is pinned to the parent only when VIT_FLAVOR is "vit" and there are no
                // gifts. Otherwise it is unset, leaving room for the gift selector.
                endToEnd = if ("vit" == SuppApplication.VIT_FLAVOR && viewModel.state.value.gifts.isNullOrEmpty()) {
                    binding.detailLayout.id
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            // Applies the changed constraints to the quantity view.
            binding.quantityLayout.quantity.requestLayout()
        } else {
            // The normal case: the selector is visible and shows the option value, with an icon
            // when the variant has one.
            binding.variantselectorLayout.variantselector.visibility = View.VISIBLE
            binding.variantselectorLayout.variantText.text = selectedVariant?.optionValue
            binding.variantselectorLayout.variantIcon.visibility = View.VISIBLE



            // The icon is hidden when the URL is null or empty and for "AROMASIZ" values, and
            // loaded and shown otherwise.
            if (selectedVariant?.variantIconImageUrl.isNullOrEmpty() || selectedVariant?.optionValue.equals(
                    "AROMASIZ"
                )
            ) {
                binding.variantselectorLayout.variantIcon.visibility = View.GONE
            } else {
                binding.variantselectorLayout.variantIcon.loadImage(selectedVariant?.variantIconImageUrl)
                binding.variantselectorLayout.variantIcon.visibility = View.VISIBLE
            }

            // Centering is applied only for "AROMASIZ"; no other branch sets gravity.
            if (selectedVariant?.optionValue.equals("AROMASIZ")) {
                binding.variantselectorLayout.variantText.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Shows the chosen gift's name and image, or a "HEDİYE" prompt when none is chosen.
     */
    fun setGiftName(gift: SpecialOfferProduct?) {
        if (gift == null) {
            binding.giftSelectorLayout.giftText.text = getNoVariantAndGiftText("HEDİYE")
            // For an active subscription, the prompt uses the gift string resource and adds a
            // second line "(İlk Siparişe Özel)".
            if (isAOKEnabled() && isSubscriptionSelected == true) {
                val spannableString = getNoVariantAndGiftText(getString(R.string.gift))
                val spannableStringBuilder = SpannableStringBuilder()

                spannableStringBuilder.append(spannableString)
                spannableStringBuilder.append("\n(İlk Siparişe Özel)")
                val end = spannableStringBuilder.length
                // The smaller text size starts right after the prompt, so it covers the newline
                // and the note only.
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.small_text_size)),
                    spannableString.length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.giftSelectorLayout.giftText.text = spannableStringBuilder
            }

            // Resource id 0 clears the image view.
            binding.giftSelectorLayout.giftImage.setImageResource(0)
        } else {
            binding.giftSelectorLayout.giftText.text = gift.name
            binding.giftSelectorLayout.giftImage.loadImage(gift.imageUrl)
        }
    }

    /**
     * Builds "<gift> <choose>" with two styles. Example: gift "HEDİYE" has 6 characters, so the
     * medium grey-brown span covers 0..6, the space at 6 is unstyled, and the bold blue span
     * covers 7 to 7 plus the length of the choose string.
     */
    private fun getNoVariantAndGiftText(gift: String): SpannableStringBuilder {
        val choose = getString(R.string.choose)
        val str = SpannableStringBuilder()

        // The span offsets below depend on exactly one space between the two parts.
        str.append(gift).append(" ").append(choose)
        // fontMedium and fontBold come from the base class. Each is attached once here, to
        // separate ranges.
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
        // Starts one past the gift text to skip the space.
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

    /**
     * Draws the price row for the variant, with a discount line when needed, and then refreshes
     * the one-time order label. A null variant changes nothing.
     */
    fun setProductPrice(variant: ProductVariant?) {
        if (variant == null) return
        val productDetail: Product? = viewModel.state.value.selectedProduct
        // The subscription info is matched to the variant by sku == erpCode, taking the first
        // match.
        val selectedSubscriptionInfo: SubscriptionInfo? =
            productDetail?.subscriptionInfos?.filter {
                it.sku == variant.erpCode
            }?.getOrNull(0)
        // The subscription price counts only when an info matches, the preference flag is on and
        // the user picked subscription.
        val isSubscriptionVariant =
            selectedSubscriptionInfo != null && isAOKEnabled() && isSubscriptionSelected == true

        val flashSale = variant.flashSale
        // A sale needs an end date and a positive timestamp. The !! requires a timestamp whenever
        // an end date exists.
        val isFlashSale = flashSale != null && flashSale.endDate != null && flashSale.timeStamp!! > 0L
        // Needs a higher old price, per-variant pricing on the product, and a discount percentage
        // that is not null, a single space or "0".
        val isDiscountedVariant =
            variant.oldPrice > variant.price && productDetail?.hasProductVariantPrice == true && (variant.discountPercentage != " " && variant.discountPercentage != null && variant.discountPercentage != "0")

        // Flash sale and variant discount take priority over the subscription price. Both show the
        // old price struck through and the current variant price.
        if (isFlashSale || isDiscountedVariant) {
            binding.variantDiscountLayout.visibility = View.VISIBLE
            if (isFlashSale) {
                // "%%" in the format is a literal percent sign, so a discount of "15" reads "%15"
                // after the label.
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
            // The subscription branch shows the subscription discount rate and price. The price
            // falls back to the variant price when the info has none, while the old price stays
            // the variant's old price.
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
            // The plain price hides both the discount line and the old price.
            binding.variantDiscountLayout.visibility = View.GONE

            val price = Utils.formatPrice(variant.price) + " TL"
            binding.priceText.text = price
            binding.variantDiscountLayout.visibility = View.GONE
            binding.oldPriceText.visibility = View.GONE
        }

        // Must run after priceText is set, because the one-time label copies it when subscription
        // is not selected.
        setOneTimeOrderPrice()
    }

    /**
     * Builds the subscription option label. A non-subscription variant gets only the label,
     * coloured by the current selection. A subscription variant gets the label, a colon, the
     * integer subscription price in TL, and the best-price note, and the matching info is also
     * pushed to the view model.
     */
    fun setSubscription(subscriptionInfo: java.util.ArrayList<SubscriptionInfo>, selectedSku: String?, isSubscriptionVariant: Boolean) {
        // The colon is added only when a price will follow.
        val str = buildString {
            append(getString(R.string.subscription_discount))
            append(if (isSubscriptionVariant) ": " else "")
        }
        val bestPriceStr = getString(R.string.best_price)
        // The label colour follows isSubscriptionSelected at the time of the call.
        // setSubscriptionView later recolors this prefix when the user toggles.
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

        // Without a subscription variant, the method stops here and the view model's subscription
        // info is not updated.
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

            // No match gives " TL", with an empty price. The split above leaves no dot, so the
            // appended text has exactly priceStr.length characters.
            spannableString.append(priceStr.split(".")[0])
            // The price span runs from the end of the label to the current end of the text.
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
            // Because the appended price has priceStr.length characters, str.length +
            // priceStr.length is where the best-price note starts.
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
            // The same SKU lookup as above. It may push null when no info matches.
            viewModel.updateSubscriptionInfo(
                subscriptionInfo.filter {
                    it.sku == selectedSku
                }.getOrNull(0)
            )
        }
    }

    /**
     * Builds the one-time order label as "<label> <price>", with the price in bold black.
     */
    private fun setOneTimeOrderPrice() {
        // With subscription selected, the one-time price comes from the selected variant. A
        // discounted selection is swapped for the first non-discounted variant. With no usable
        // variant, the first variant's old price is used, and the !! requires it.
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
            // Example: if the selected variant is discounted and the second variant is the first
            // without a discount, the second variant's price is shown.
            Utils.formatPrice(
                selectedVariant?.price
                    ?: viewModel.state.value.selectedProduct?.productVariants?.get(
                        0
                    )?.oldPrice!!
            )
                .plus(" TL")
        } else {
            // Without subscription, the label copies the price text set by setProductPrice, so the
            // two always match.
            binding.priceText.text.toString()
        }

        val oneTimeOrderStr = getString(R.string.one_time_order)
        // The single space between the parts is counted in the span lengths below.
        val oneTimeStr = SpannableStringBuilder(oneTimeOrderStr + " " + priceStr)
        // The span starts at the space and covers it plus the price. Example: a price text of 9
        // characters gives a span length of 10.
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

        // The label prefix is greyed while subscription is selected and dark otherwise.
        binding.subscriptionSelector.oneTimeOrder.setSpanWithActiveDeActiveColors(
            if (isSubscriptionSelected == true) R.color.gray_77 else R.color.black_22,
            0,
            getString(R.string.one_time_order).length
        )
    }

    /**
     * Lets the user choose a variant for a subscription. The argument is passed on as isAlert, so
     * a tap that started at add-to-basket continues to the frequency, gift and basket steps.
     */
    private fun showSubscriptionVariants(subscriptionVariantTap: Boolean) {
        val selectedProduct = viewModel.state.value.selectedProduct

        // A single-variant product skips the dialog and selects its only variant directly.
        if (selectedProduct?.productVariants?.size == 1) {
            setSubscriptionVariant(
                viewModel.state.value.selectedProduct?.productVariants?.get(0)!!,
                subscriptionVariantTap
            )
        } else if ((subscriptionVariantsDialogFragment?.isAdded == true)) {
            // An open dialog is left as is rather than stacked.
            return
        } else {
            // The dialog lists every product variant. The cast requires the list to be an
            // ArrayList.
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

    /**
     * Applies a variant chosen for a subscription: selects it, relabels the selector and
     * subscription text, resets the frequency, and then asks for a new frequency.
     */
    private fun setSubscriptionVariant(
        productVariant: ProductVariant,
        isAlert: Boolean
    ) {

        // Writing null before the variant makes the selection pass through a different value even
        // when the same variant is chosen again.
        updateVariants(null)
        updateVariants(productVariant)
        setVariantName(productVariant, null)

        // The first subscription info whose SKU equals the variant's erpCode, or null.
        val selectedSubscription            =   viewModel.state.value.selectedProduct?.subscriptionInfos?.filter { it.sku == productVariant.erpCode }?.getOrNull(0)

        if (selectedSubscription != null) {
            setSubscription(arrayListOf(selectedSubscription), productVariant.erpCode, true)
        }

        // The view model's subscription info is replaced even with null. The frequency is cleared
        // because periods belong to the previous info.
        viewModel.updateSubscriptionInfo(selectedSubscription)
        viewModel.setSubscriptionFrequency(null)

        // Without a matching info, this shows the select-variant alert.
        showOrderFrequencyBottomSheet(selectedSubscription, isAlert)
    }

    /**
     * Refreshes the favourite state for logged-in users, so a change made on another screen shows
     * here.
     */
    override fun onResume() {
        super.onResume()
        setVisibilityBottomNavigation(false)
        // The score layout is hidden for the fit flavor and for combination products in the vit flavor
        binding.scoreLayout.root.visibility = if ("vit" == SuppApplication.FIT_FLAVOR || ("vit" == SuppApplication.VIT_FLAVOR && viewModel.state.value.selectedProduct?.isCombination() == true)) View.GONE else binding.scoreLayout.root.visibility

        // Guests are skipped because favourites need a user.
        if (mUserHelper.currentUser != null) {
            viewModel.isFavorite(viewModel.state.value.selectedProduct?.id)
        }
    }

    /**
     * Sets up the image pager for the selected product. Without a product, it leaves through
     * onBackButtonPressed.
     */
    fun setPager() {
        viewModel.state.value.selectedProduct?.let { product ->
            var productImages = product.productPictures
            // Pictures are ordered by displayOrder before paging.
            productImages = productImages?.sortedBy { it.displayOrder }?.toMutableList()
            pagerImageAdapter =
                PagerImageAdapter(mActivity, productImages, product.name, product.id, product.url)
            // Keeps one page on each side in memory.
            binding.productPicturesPager.offscreenPageLimit = 1
            binding.productPicturesPager.adapter = pagerImageAdapter
            binding.indicator.attachTo(binding.productPicturesPager)
            // On phones, the pager is a square as wide as the device. Tablets keep the size from
            // the layout.
            val layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.width = deviceWidth
            layoutParams.height = deviceWidth
            if (!isTablet) {
                binding.productPicturesPager.layoutParams = layoutParams
            }
            // badgeName is used as a drawable resource id, and 0 means no badge.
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
                    // Clears the held bitmap so the next basket animation captures the selected page.
                    animationBitmap = null
                }
            })

        } ?: onBackButtonPressed()

    }

    /**
     * Product Share Event
     */
    private fun share() {
        // Shares the product URL as plain text through the system chooser.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.state.value.selectedProduct?.url)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_product)))
    }

    /**
     * Change Product
     * @param id
     */
    fun changeProduct(id: Int) {
        // Opens the product with the given id through the base class gotoProduct, with both flags
        // false.
        gotoProduct(id, false, false)
    }

    /**
     * Product Page Click Event
     * @param v
     */
    override fun onClick(v: View?) {
        // Routes taps by view id. Later branches compare against ids read from the binding, which
        // a Kotlin when allows because branch conditions need not be constants.
        when (v?.id) {
            R.id.backButton -> {
                // Back is forwarded to whichever of the two known activities hosts the fragment.
                // Other hosts do nothing.
                if (mActivity is SuppMainActivity) {
                    (mActivity as SuppMainActivity).onBackPressed()
                } else if (mActivity is FitTestActivity) {
                    (mActivity as FitTestActivity).onBackPressed()
                }
            }

            // Only SuppMainActivity can switch tabs. The safe cast makes this a no-op in other
            // hosts.
            R.id.basketImageButton -> (activity as? SuppMainActivity)?.clickTab(4)

            R.id.addToFavourite -> {
                // Favourites need a logged-in user. Guests get the login-required message.
                if (mUserHelper.currentUser == null) {
                    AppAlertDialog.showMessage(mActivity, getString(R.string.login_reuired_error))
                } else {
                    // A null favourite state counts as not favourite, so the tap adds.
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

            // Quantity stays between 1 and 30: decrement is ignored at 1, and increment at 30
            // shows the maximum-purchase error.
            R.id.decrement -> {
                // The button is ignored at a quantity of exactly 1.
                if (viewModel.state.value.quantity == 1) return
                viewModel.setQuantity(false)
            }

            R.id.increment -> {
                // At exactly 30 the view model is not asked to increase the quantity.
                if (viewModel.state.value.quantity == 30)
                    AppAlertDialog.showMessage(mActivity, getString(R.string.max_buy_product_error))
                else
                    viewModel.setQuantity(true)
            }

            R.id.variantselectorLayout -> {
                // With subscription selected, the subscription variant picker opens instead of the
                // normal one. Neither is in alert mode, so no basket step follows.
                if (isAOKEnabled() && isSubscriptionSelected == true) {
                    showSubscriptionVariants(false)
                } else {
                    showVariants(false)
                }
            }

            // These three tab titles switch the bottom recommendations list.
            R.id.txt_othersize_product -> otherSizeClick()
            R.id.txt_also_bought_product -> alsoBoughtClick()
            R.id.txt_releated_product -> relatedProductsClick()
            R.id.gotoComment, R.id.statisticLayout -> {
                ProductCommentActivity.start(
                    mActivity,
                    viewModel.state.value.selectedProduct
                )
            }
            // The analytics event needs a product. The view model call runs with the current
            // selection, which may be null.
            R.id.addToWishList -> {
                viewModel.state.value.selectedProduct?.let { product ->
                    FirebaseEventHelper.addToWishList(product)
                }
                viewModel.addToWishList(viewModel.state.value.selectedVariant)
            }

            // Arrows scroll the list chosen by the last tab method.
            R.id.rightArrow -> bottomProductArrowClicked("right")
            R.id.leftArrow -> bottomProductArrowClicked("left")

            // Both options share one branch, and the tapped id decides whether subscription
            // becomes selected. Nothing changes when the preference flag is off.
            binding.subscriptionSelector.subscriptionOrder.id, binding.subscriptionSelector.oneTimeOrder.id -> {
                if (isAOKEnabled()) {
                    isSubscriptionSelected = v?.id == binding.subscriptionSelector.subscriptionOrder.id
                    setSubscriptionView(v?.id == binding.subscriptionSelector.subscriptionOrder.id)
                }
            }

            R.id.orderFrequency -> {
                if (isAOKEnabled()) {
                    // Opens the frequency sheet for the stored subscription info without alert
                    // mode, so no basket step follows.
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

    /**
     * Switches the page between subscription and one-time ordering: radio states, frequency
     * visibility, label colours, variant and gift state, and the money-order row.
     */
    private fun setSubscriptionView(isSubscription: Boolean) {
        binding.subscriptionSelector.oneTimeOrder.isChecked = !isSubscription
        binding.subscriptionSelector.subscriptionOrder.isChecked = isSubscription

        binding.subscriptionSelector.orderFrequency.visibility =
            if (isSubscription) View.VISIBLE else View.GONE
        binding.subscriptionSelector.orderFrequencyTitle.visibility =
            if (isSubscription) View.VISIBLE else View.GONE

        // Recoloring needs text to span, so labels not yet built are skipped.
        if (!binding.subscriptionSelector.subscriptionOrder.text.isNullOrBlank()) {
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
            // Choosing subscription resets the frequency, the variant prompt and the gift, and
            // then opens the subscription variant picker.
            isSubscription -> {
                // The previous frequency is dropped because it may not apply to the variant chosen
                // next.
                viewModel.setSubscriptionFrequency(null)
                setVariantName(null, viewModel.mProductVariants[0].optionGroup.uppercase(Locale.getDefault()))

                // The gift is cleared, and the gift selector shows only when gifts exist.
                viewModel.setSelectedGift(null)
                if (!viewModel.state.value.gifts.isNullOrEmpty()) {
                    setGiftVisibility(true)
                } else setGiftVisibility(false)

                // Runs before the clear below. A single-variant product is selected inside this
                // call, and because the clear is skipped for one variant, that selection stays.
                showSubscriptionVariants(false)

                // The !! requires a variant list. With several variants the selection is cleared
                // while the picker is open, and the picker's callback sets the new one.
                if ((viewModel.state.value.selectedProduct?.productVariants?.size)!! > 1
                ) {
                    updateVariants(null)
                }
            }
            else -> {
                // Going back to one-time keeps a non-discounted selection, but any variant marked
                // default replaces it; the last default wins because the loop does not stop. A
                // discounted or missing selection is cleared.
                var variantSet = false
                if (viewModel.state.value.selectedVariant != null
                    && !isDiscountVariant(viewModel.state.value.selectedVariant)
                ) {
                    for (variant in viewModel.mProductVariants) {
                        if (variant.isDefault) {
                            updateVariants(variant)
                            variantSet = true
                        }
                    }
                    if (!variantSet) updateVariants(viewModel.state.value.selectedVariant)
                }else {
                    updateVariants(null)
                }
                // The gift label and the whole page are redrawn for one-time ordering.
                setGiftName(viewModel.state.value.activeGift)
                viewModel.state.value.selectedProduct?.let {
                    setUI(it)
                }
            }
        }
        // The money-order row is visible only for one-time orders.
        setPaymentTransferVisibility(!isSubscription)
    }

    /**
     * Scrolls the selected list by one position past the edge item that is fully visible. Example:
     * with items 2 and 3 fully visible, right scrolls to 4 and left to 1.
     */
    private fun bottomProductArrowClicked(direction: String) {
        // The cast throws when no tab has been selected yet. setRecommendationsProducts selects
        // one whenever a list exists.
        val layoutManager =
            (selectedRecyclerView?.layoutManager as LinearLayoutManager)
        // smoothScrollToPosition returns before the scroll finishes.
        selectedRecyclerView?.smoothScrollToPosition(
            if ("right" == direction) layoutManager.findLastCompletelyVisibleItemPosition() + 1 else layoutManager.findFirstCompletelyVisibleItemPosition() - 1
        )
        // This uses the positions from before the scroll. The scroll listener recomputes the
        // arrows once the list goes idle.
        updateArrowsVisibility(selectedListCount, layoutManager)
    }

    /**
     * Walks the add-to-basket checks in order: variant, subscription frequency, combination
     * children, then gift. The first missing choice opens a dialog in alert mode, whose callback
     * calls this method again, so one tap can lead through several dialogs before the cart call.
     */
    private fun addToBasket() {
        // With no variant selected, the picker opens in alert mode instead.
        if (viewModel.state.value.selectedVariant != null) {
            // A subscription without a frequency stops here until one is chosen.
            if (isAOKEnabled() && isSubscriptionSelected == true && viewModel.state.value.frequency == null) {
                showOrderFrequencyBottomSheet(viewModel.state.value.selectedSubscriptionInfo, true)
                return
            }
            // Read after the first two checks. A missing product shows the generic error.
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

            // Combination products need one chosen variant per child, collected in childList.
            if (!product.childProducts.isNullOrEmpty()) {
                // Duplicate SKUs are only dropped when every child product is distinct
                if (product.childProducts.distinctBy { it.id }.size == product.childProducts.size) {
                    childItems.addAll(childList.distinctBy { it?.Sku })
                } else {
                    childItems.addAll(
                        childList
                    )
                }
                // The child count must match the product's child count, and each null marks a
                // child with no choice. The loop does not stop early, so the last missing child is
                // the one opened.
                if (product.childProducts != null && childItems.size == product.childProducts.size) {
                    // Example: three children and a childList of [A, null, null] open the dialog
                    // for child 2.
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
                // If no specific child can be named, for instance because the counts differ, a
                // please-select crouton shows instead. Example: [null, null] with distinct child
                // ids collapses to one null entry, so 1 ≠ 2 and the crouton appears.
                if (!isVariantsSelected) {
                    if (targetProduct != null && index != -1)
                        showVariantsCombination(targetProduct, index, true)
                    else ShowCrouton(
                        getString(R.string.please_select_variant),
                        true
                    )
                    return
                }
            }
            // The gift dialog opens only when gifts exist, none is chosen, and the variant is not
            // discounted.
            if (!viewModel.state.value.gifts.isNullOrEmpty() && viewModel.state.value.activeGift == null
                && !isDiscountVariant(viewModel.state.value.selectedVariant)
            ) {
                // The subscription path goes through showSubscriptionGifts, which re-checks the
                // gift state.
                if (isAOKEnabled() && isSubscriptionSelected == true)
                    showSubscriptionGifts()
                else showGiftDialog(true)
            } else {
                // Three cart calls: combination, with the non-null child entries; subscription; or
                // a normal add. All use the current quantity.
                val quantity = viewModel.state.value.quantity
                if (!product.childProducts.isNullOrEmpty()) {
                    // filterNotNull is a safety step; the checks above already ensured no entry is
                    // null.
                    viewModel.addToCartCombination(quantity, ArrayList(childItems.filterNotNull()))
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
                // The analytics event uses mProductVariant and is skipped when it is null.
                selectedVariant?.let {
                    FirebaseEventHelper.addToCart(
                        product,
                        quantity,
                        it
                    )
                }
            }
        } else {
            // With subscription selected, the variant picker is the subscription one. Alert mode
            // continues the flow after the choice.
            if (isAOKEnabled() && isSubscriptionSelected == true) {
                showSubscriptionVariants(true)
            } else {
                showVariants(true)
            }
        }
    }

    /**
     * Opens the normal variant picker unless it is already open. It does nothing when there is no
     * selected product.
     */
    private fun showVariants(isAlert: Boolean) {
        // A dialog still attached is not opened a second time.
        if (variantDialog?.isAdded == true) return

        // The picker gets the product and the current selection, with no gift and an empty
        // combination list.
        variantDialog = viewModel.state.value.selectedProduct?.let {
            ChooseVariantOrGiftDialog(true,
                it,
                object : ChooseVariantAdapter.VariantSelectorInterface {
                    override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
                        // Null choices are ignored. A real choice goes to setVariant with the same
                        // alert flag.
                        variant?.let { setVariant(it, isAlert) }
                    }
                },
                viewModel.state.value.selectedVariant,
                null,
                null,
                ArrayList()
            )
        }
        variantDialog?.show(mActivity.supportFragmentManager, "variantselector")
    }

    /**
     * Opens the variant picker for one combination child. The choice is stored at childPos in
     * childList and shown by the adapter, and in alert mode addToBasket is called again.
     */
    fun showVariantsCombination(product: Product, childPos: Int, isAlert: Boolean) {
        chooseVariantOrGiftDialog = ChooseVariantOrGiftDialog(true,
            product,
            object : ChooseVariantAdapter.VariantSelectorInterface {
                override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
                    // The choice is reported for the child product, not the page product.
                    VisilabsWrapper.lookToProduct(mActivity, product, variant)
                    // Replaces the child at its position, or inserts it when that position doesn't exist yet
                    try {
                        // A null variant stores null, which addToBasket treats as not chosen.
                        childList[childPos] =
                            if (variant != null) CartModal(variant.erpCode, variant.crossSellQuantity, product.id) else null
                        combinationProductsAdapter?.setChild(
                            variant,
                            product.id,
                            childPos
                        )
                    } catch (e: Exception) {
                        // ArrayList.add(index) accepts only index <= size, so missing earlier
                        // positions are filled with null first.
                        while (childList.size < childPos) childList.add(null)
                        childList.add(
                            childPos,
                            if (variant != null) CartModal(variant.erpCode, variant.crossSellQuantity, product.id) else null
                        )
                        combinationProductsAdapter?.addChild(variant, product.id, childPos)
                    }
                    // Variant labels are refreshed after either path updates the adapter.
                    combinationProductsAdapter?.setVariantName()
                    // This dismisses whichever dialog the shared field points to, which is the one
                    // opened by this method.
                    chooseVariantOrGiftDialog?.dismiss()
                    // Alert mode resumes the add-to-basket checks with the new choice.
                    if (isAlert) {
                        addToBasket()
                    }
                }
            }, null, null, null, ArrayList()
        )
        chooseVariantOrGiftDialog?.show(mActivity.supportFragmentManager, "variantselector")
    }

    /**
     * Opens the gift picker unless it is already open. It does nothing when there is no selected
     * product.
     */
    private fun showGiftDialog(isAlert: Boolean) {
        if (giftDialog?.isAdded == true) return
        giftDialog = viewModel.state.value.selectedProduct?.let {
            // The false flag selects gift mode. The first variant and the active gift are passed
            // so the current gift can be marked.
            ChooseVariantOrGiftDialog(false,
                it,
                object : ChooseVariantAdapter.VariantSelectorInterface {
                    override fun onSelect(variant: ProductVariant?, gift: SpecialOfferProduct?, relatedCombinationVariant: RelatedCombinationVariant?) {
                        // The chosen gift may be null. setGift stores it either way.
                        setGift(gift, isAlert)
                    }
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
     * Keeps the view model's selected variant and mProductVariant pointing at the same variant.
     */
    private fun updateVariants(variant: ProductVariant?) {
        viewModel.setSelectedVariant(variant)
        viewModel.setMProductVariant(variant)
    }

    /**
     * Applies a variant from the normal picker, continues the basket flow in alert mode, adjusts
     * the gift selector and layout, and redraws the page.
     */
    private fun setVariant(variant: ProductVariant, isAlert: Boolean) {
        updateVariants(variant)
        // The picker is dismissed and released, so the next showVariants builds a new one.
        if(variantDialog != null){
            variantDialog!!.dismiss()
            variantDialog = null
        }
        // In alert mode, a gift is asked for first when gifts exist and none is chosen. Otherwise
        // the flow goes back into addToBasket.
        if(isAlert) {
            if (viewModel.state.value.gifts != null) {
                if (viewModel.state.value.gifts!!.size > 0 && viewModel.state.value.activeGift == null) {
                    showGiftDialog(true)
                } else {
                    addToBasket()
                }
            }else{
                addToBasket()
            }
        }
        // Unpublished products never show the gift selector.
        if(viewModel.state.value.selectedProduct?.isPublished != true){
            binding.giftSelectorLayout.giftSelector.visibility = View.GONE
        }
        else if(!isDiscountVariant(viewModel.state.value.selectedVariant) &&
                viewModel.state.value.mProductVariant?.isHasStock == true){
            // The !! requires a gift list. The selector shows only with two or more gifts, and one
            // gift hides it.
            if (viewModel.state.value.selectedProduct?.productGifts?.size!! > 1) {
                setGiftVisibility(true)
            } else {
                setGiftVisibility(false)
            }
        }
        else{
            // Discounted or out-of-stock variants hide the gift selector and clear the chosen
            // gift.
            setGiftVisibility(false)
            binding.giftSelectorLayout.giftSelector.visibility = View.GONE
            viewModel.setSelectedGift(null)

            // With several variants, the quantity control is re-anchored beside the variant
            // selector, with a 20 dp gap between them.
            if(viewModel.state.value.selectedProduct?.productVariants?.size!! > 1){
                // clone copies the current constraints, the clears drop the old anchors so the new
                // connections don't conflict, and applyTo writes the result back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.detailLayout)
                constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.TOP)
                constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.START)
                constraintSet.clear(binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.quantityLayout.quantity.id, ConstraintSet.START, UtilKt.dpToPx(20.0))
                constraintSet.applyTo(binding.detailLayout)
            }
        }
        // setUI redraws the page with the new variant. Gifts are pushed to the view model only for
        // published products.
        val selectedProduct = viewModel.state.value.selectedProduct
        if(selectedProduct != null){
            setUI(selectedProduct)
            if(selectedProduct.isPublished) {
                // The cast requires productGifts to be an ArrayList when it is non-null.
                viewModel.setGiftList(selectedProduct.productGifts as ArrayList<SpecialOfferProduct>?)
            }
        }
    }

    /**
     * Shows or hides the gift selector. When SUPP_FLAVOR is "vit", it also rearranges the
     * quantity, variant and gift views.
     */
    fun setGiftVisibility(isVisible: Boolean) {
        binding.giftSelectorLayout.giftSelector.visibility = if (isVisible) View.VISIBLE else View.GONE
        // In other flavors, only the selector's visibility changes.
        if("vit" == SuppApplication.SUPP_FLAVOR) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.detailLayout)
            constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.TOP)
            constraintSet.clear(binding.quantityLayout.quantity.id, ConstraintSet.START)
            constraintSet.clear(binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
            // Visible gifts place the quantity control 16 dp from the start, with the gift
            // selector to its right and aligned with it. The variant selector and the gift
            // selector end 16 dp from the parent's end.
            if (isVisible) {
                // An empty gift label is replaced by the choose prompt.
                if(viewModel.state.value.activeGift == null) {
                    setGiftName(null)
                }
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.giftSelectorLayout.giftSelector.id, ConstraintSet.START,
                        binding.quantityLayout.quantity.id, ConstraintSet.END)
                // The 16 dp margin is converted to pixels by UtilKt.dpToPx.
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.detailLayout.id, ConstraintSet.START, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.giftSelectorLayout.giftSelector.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END, UtilKt.dpToPx(16.0))
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.giftSelectorLayout.giftSelector.id, ConstraintSet.START)
            } else {
                // Without gifts, the quantity control sits to the right of the variant selector,
                // aligned top and bottom, and the selector ends 20 dp before it.
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.TOP,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.TOP)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.START,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.END,
                        binding.detailLayout.id, ConstraintSet.END)
                constraintSet.connect(binding.quantityLayout.quantity.id, ConstraintSet.BOTTOM,
                        binding.variantselectorLayout.variantselector.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.variantselectorLayout.variantselector.id, ConstraintSet.END,
                        binding.quantityLayout.quantity.id, ConstraintSet.START, UtilKt.dpToPx(20.0))
            }
            constraintSet.applyTo(binding.detailLayout)
        }
    }

    /**
     * Stores the chosen gift, dismisses and releases the picker, and continues to the basket in
     * alert mode.
     */
    private fun setGift(gift: SpecialOfferProduct?, isAlert: Boolean) {
        viewModel.setSelectedGift(gift)
        if(giftDialog != null) {
            giftDialog!!.dismiss()
            giftDialog = null
        }
        // addToBasket re-checks every step, so an empty gift choice can lead back to the gift
        // dialog.
        if(isAlert) {
            addToBasket()
        }
    }

    // Pictures of the chosen variant come first, followed by the remaining ones.
    fun setProductPictures(variant: ProductVariant?) {
        // images holds pictures of the chosen variant, and others holds the rest.
        val images = ArrayList<ProductPicture>()
        val others = ArrayList<ProductPicture>()

        // Pictures belong to the variant when their combination id equals this value. A null
        // variant puts every picture in others.
        val productVariantAttributeCombinationId = variant?.attributeValueId

        // The !! requires the product to have a picture list.
        viewModel.state.value.selectedProduct?.productPictures!!.forEach { picture ->
            if (productVariantAttributeCombinationId != null &&
                    picture.productVariantAttributeCombinationId == productVariantAttributeCombinationId) {
                images.add(picture)
            } else {
                others.add(picture)
            }
        }
        // With no matching pictures, all product pictures are shown in display order. Example:
        // pictures with orders 2, 0 and 1 and combination ids 7, 7 and 9, with variant id 7, give
        // the two id-7 pictures in order 0, 2, followed by the id-9 picture.
        if(images.size < 1){
            viewModel.state.value.selectedProduct?.productPictures?.let { images.addAll(it) }
            if (images.size > 1)
                images.sortBy { it.displayOrder }
        } else {
            // Each group is sorted on its own, so the variant's pictures stay first regardless of
            // display order.
            if (others.size > 1)
                others.sortBy { it.displayOrder }
            if (images.size > 1)
                images.sortBy { it.displayOrder }
            images.addAll(others)
        }
        // The pager is reset to the first page, and the indicator is relaid and moved to its first
        // dot.
        pagerImageAdapter?.setList(images)
        // Moving the pager to the first page fires the page listener from setPager, which clears
        // the cached basket-animation bitmap.
        binding.productPicturesPager.setCurrentItem(0, true)
        binding.indicator.requestLayout()
        binding.indicator.goToFirst()
    }

    /**
     * Each tab method marks its title as selected, shows only its own list, records that list as
     * the target for the arrows, and sets the arrows from the list's size.
     */
    private fun alsoBoughtClick() {
        selectedRecyclerView = binding.bottomProducts.recyclerviewAlsoProduct
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
        // The item count comes from the view model's recommendations, or 0 when there are none.
        val listStateCount = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
        // Each tab measures its arrows with the layout manager of the list being shown.
        updateArrowsVisibility(listStateCount, alsoBoughtLayoutManager)
        // Saved for bottomProductArrowClicked, which has no other way to know the list size.
        selectedListCount = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
    }

    /**
     * Same steps for the other-sizes tab.
     */
    private fun otherSizeClick(){
        selectedRecyclerView = binding.bottomProducts.recyclerviewOtherSizeProduct
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.GONE
        val listStateCount = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
        updateArrowsVisibility(listStateCount, otherSizeLayoutManager)
        selectedListCount = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
    }

    /**
     * Same steps for the related-products tab.
     */
    private fun relatedProductsClick(){
        selectedRecyclerView = binding.bottomProducts.recyclerViewRelatedProducts
        binding.bottomProducts.txtReleatedProduct.setTextAppearance(R.style.pdpBottomProductsSelectedText)
        binding.bottomProducts.txtAlsoBoughtProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.txtOthersizeProduct.setTextAppearance(R.style.pdpBottomProductsUnSelectedText)
        binding.bottomProducts.recyclerViewRelatedProducts.visibility = View.VISIBLE
        binding.bottomProducts.recyclerviewOtherSizeProduct.visibility = View.GONE
        binding.bottomProducts.recyclerviewAlsoProduct.visibility = View.GONE
        val listStateCount = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
        updateArrowsVisibility(listStateCount, relatedLayoutManager)
        selectedListCount = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
    }

    /**
     * Decides arrow visibility from the item count and the fully visible positions. With a null
     * layout manager, neither equality below holds, so both arrows show.
     */
    private fun updateArrowsVisibility(listStateCount:Int, layoutManager: LinearLayoutManager?) {
        when {
            // With fewer than three items, no arrows are shown.
            listStateCount < 3 -> {
                setArrowsVisibility(left = false, right = false)
            }
            // NO_POSITION means no item is fully visible yet, for example before the first layout
            // pass. That case is treated like sitting at the start: only the right arrow shows.
            layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 || layoutManager?.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION -> {
                // The last branch shows the right arrow until the final item is fully visible.
                // Example: 5 items with items 1 to 4 fully visible show only the left arrow, and
                // with items 1 to 3 visible both arrows show.
                setArrowsVisibility(left = false, right = true)
            }
            else -> setArrowsVisibility(
                left = true,
                right = layoutManager?.findLastCompletelyVisibleItemPosition() != listStateCount - 1
            )
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no space.
     */
    private fun setArrowsVisibility(left: Boolean, right: Boolean) {
        binding.bottomProducts.rightArrow.visibility = if (right) View.VISIBLE else View.GONE
        binding.bottomProducts.leftArrow.visibility  = if (left ) View.VISIBLE else View.GONE
    }

    /**
     * Restores the bottom navigation that onCreate and onResume hid.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending flash-sale tick, so the handler holds no more callbacks for this
        // fragment.
        resetTimer()
        setVisibilityBottomNavigation(true)
    }
}
