package com.velberio.supplementler.menu.product

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.NewProductFragmentBinding
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.home.ChooseVariantOrGiftDialog
import com.velberio.supplementler.menu.filter.OnItemClickListener
import com.velberio.supplementler.menu.product.combination.NewCombinationArrayAdapter
import com.velberio.supplementler.menu.product.productFeatures.benefits.ProductBenefitsAdapter
import com.velberio.supplementler.menu.product.relatedProduct.NewRelatedProductAdapter
import com.velberio.supplementler.menu.product.variant.FitVariantAdapter
import com.velberio.supplementler.menu.product.variant.OthersColorsAdapter
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import com.velberio.supplementler.util.DeeplinkRouter
import com.velberio.supplementler.util.UtilKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.balloon.Balloon
import com.visilabs.Visilabs
import com.visilabs.inApp.InAppButtonInterface

class NewProductFragment : BaseFragment(), View.OnClickListener {

    /**
     * Read from shared preferences once, on first access, and held for the life of this fragment
     * instance.
     */
    internal val isAOKEnabled: Boolean by lazy { sharedPreference.getBooleanValue("is_aok_enabled", false) }

    private var _binding: NewProductFragmentBinding? = null
    /**
     * Throws if used before onCreateView inflates the layout or after _binding is cleared.
     */
    internal val binding get() = _binding!!

    private lateinit var relatedLayoutManager: LinearLayoutManager
    private lateinit var alsoBoughtLayoutManager: LinearLayoutManager
    private lateinit var otherSizeLayoutManager: LinearLayoutManager
    private var relatedProductAdapter: NewRelatedProductAdapter? = null
    private var alsoBoughtAdapter: NewRelatedProductAdapter? = null
    private var otherSizeProductsAdapter: NewRelatedProductAdapter? = null
    private var combinationProductsAdapter: NewCombinationArrayAdapter? = null
    private var otherColorsAdapter: OthersColorsAdapter? = null
    private var fitVariantAdapter: FitVariantAdapter? = null
    private var pagerImageAdapter: PagerImageAdapter? = null
    private var scoreCartAdapter: ScoreCartAdapter? = null
    private var productBenefitAdapter: ProductBenefitsAdapter? = null

    private var isFromFittest: Boolean = false

    private var subscriptionVariantsDialogFragment: BottomSheetDialogFragment? = null
    private var subscriptionInfoDialogFragment: BottomSheetDialogFragment? = null
    var chooseVariantOrGiftDialog: ChooseVariantOrGiftDialog? = null
    private var variantDialog: ChooseVariantOrGiftDialog? = null
    private var giftDialog: ChooseVariantOrGiftDialog? = null

    /**
     * Scoped to this fragment, so the selected product and variant live only as long as this
     * screen.
     */
    internal val viewModel: ProductDetailViewModel by lazy {
        ViewModelProvider(this)[ProductDetailViewModel::class.java]
    }

    private var childList = ArrayList<CartModal>()

    /**
     * Lazy so that requireContext() runs only on first use, after the fragment is attached. It
     * would throw if called during construction.
     */
    private val subscriptionBalloon: Balloon by lazy {
        UtilKt.getBalloon(requireContext(), this, fontBold, fontMedium)
    }

    private val subscriptionBalloonWithNoPrice: Balloon by lazy {
        UtilKt.getBalloonForNotDiscountSubs(requireContext(), this, fontBold, fontMedium)
    }

    private var timerRunnable: Runnable? = null
    var timerHandler: Handler? = null
    private var animationBitmap: Bitmap? = null
    private var selectedRecyclerView: RecyclerView? = null
    private var selectedListCount = 0

    var isSubscriptionSelected: Boolean? = null

    companion object {
        const val KEY_PRODUCT: String = "PRODUCT"
        const val KEY_PRODUCT_INGREDIENTS: String = "PRODUCT_INGR"
        const val KEY_PRODUCT_ID: String = "PRODUCT_ID"

        /**
         * product may be passed as null, but onCreate casts it to non-null Product. A null product
         * in the arguments throws there.
         */
        fun newInstance(product: Product?, ingredient: ApiProductUsageAndIngredient?, isFromFittest: Boolean): NewProductFragment {
            val fragment = NewProductFragment()
            val arg = Bundle().apply {
                putSerializable(KEY_PRODUCT, product)
                putSerializable(KEY_PRODUCT_INGREDIENTS, ingredient)
            }
            // This flag is kept in a field, not in the arguments Bundle. An instance the system
            // re-creates from its arguments starts with the default false.
            fragment.isFromFittest = isFromFittest
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setVisibilityBottomNavigation(false)

        // Without arguments, the product comes from mUserHelper.selectedProduct instead of the
        // Bundle.
        if (arguments != null) {
            viewModel.setSelectedProduct(requireArguments().getSerializable(KEY_PRODUCT) as Product)
            // Ingredients are optional. The view model is only updated when the key holds a value.
            if (arguments?.getSerializable(KEY_PRODUCT_INGREDIENTS) != null) {
                viewModel.setSelectedIngredient(requireArguments().getSerializable(KEY_PRODUCT_INGREDIENTS) as ApiProductUsageAndIngredient)
            }
        } else {
            viewModel.setSelectedProduct(mUserHelper.selectedProduct)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already created view instead of inflating a new one
        if (view != null) {
            val parent = view?.parent as ViewGroup
            parent.removeView(view)
            return view
        } else {
            _binding = NewProductFragmentBinding.inflate(inflater, container, false)
            // Observers are registered only when the layout is first inflated, so a reused view
            // does not get duplicate observers.
            observeData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.getBadgeCount()

        // Buttons in in-app messages hand their parameter to the deeplink router.
        InAppButtonInterface { param ->
            DeeplinkRouter.parseDeeplink(param, null, null)
        }.also {
            Visilabs.CallAPI().setInAppButtonInterface(it)
        }

        DeeplinkRouter.deeplinkObserver.observe(viewLifecycleOwner) {
            // Routing needs both the pending parameter and product DTO plus a true signal. Posting
            // false afterwards stops the same deeplink from being routed again on the next
            // emission.
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && it) {
                DeeplinkRouter.route(
                    this,
                    SuppApplication.deeplinkParam ?: "",
                    SuppApplication.deeplinkGetProductDto
                )
                // postValue delivers asynchronously on the main thread, so the observer may still
                // see true until that delivery happens.
                DeeplinkRouter.deeplinkObserver.postValue(false)
            }
        }

    }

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

        // Arrow visibility is recalculated only when scrolling settles. A missing recommendation
        // list counts as size 0.
        binding.bottomProducts.recyclerviewOtherSizeProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.otherSizesForProduct?.size ?: 0
                    updateArrowsVisibility(listSize, otherSizeLayoutManager)
                }
            }
        })

        // Same idle check as above, for the also-bought list with its own layout manager.
        binding.bottomProducts.recyclerviewAlsoProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.alsoBoughtProducts?.size ?: 0
                    updateArrowsVisibility(listSize, alsoBoughtLayoutManager)
                }
            }
        })

        // Same idle check as above, for the related products list.
        binding.bottomProducts.recyclerViewRelatedProducts.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listSize = viewModel.state.value.productRecommendations?.relatedProducts?.size ?: 0
                    updateArrowsVisibility(listSize, relatedLayoutManager)
                }
            }
        })

        // On the "vit" flavor, the dropdown variant selector and the quantity controls are hidden.
        // A horizontal list of variants is shown instead.
        if (SuppApplication.FIT_FLAVOR == "vit") {
            binding.variantselectorLayout.root.visibility = View.GONE
            binding.fitVariantSelector.root.visibility = View.VISIBLE
            binding.quantityLayout.root.visibility = View.GONE

            // Tapping a variant only updates the view model. The UI reacts through the observed
            // state.
            fitVariantAdapter = FitVariantAdapter(object : OnItemClickListener<ProductVariant> {
                override fun onClick(item: ProductVariant, position: Int) {
                    viewModel.setSelectedVariant(item)
                }
            })
            binding.fitVariantSelector.variantsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.fitVariantSelector.variantsRecyclerView.adapter = fitVariantAdapter
        }
    }

}
