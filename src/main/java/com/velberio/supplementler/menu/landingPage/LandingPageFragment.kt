/*
 * Shows a campaign landing page, either as a bundled HTML page in a WebView or as a landing page
 * fetched through a ProductPresenter and rendered as a header, campaign dates, products and other
 * campaign products. In filter-and-sort mode, loadMoreLight builds a comma-separated id list from
 * the checked filters and the deeplink specs. onGetLandingPage then appends each returned page to
 * apiProductLightArrayList and advances pageIndex, and any change of sort or filter clears both
 * before reloading. Add-to-basket taps either use the product already at hand or fetch it through
 * a second presenter, then open the product page, open a bottom sheet or add the product directly.
 * The horizontal list of other campaign products has arrow buttons whose tint follows its scroll
 * position.
 */
package com.velberio.supplementler.menu.landingPage

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.baseFragment.BaseContainerFragment
import com.velberio.supplementler.data.remote.model.landingpage.LandingPage
import com.velberio.supplementler.databinding.LandingPageFragmentLayoutBinding
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog
import com.velberio.supplementler.home.HomeProductListAdapter
import com.velberio.supplementler.menu.SortSelectorDialogFragment
import com.velberio.supplementler.menu.SortSelectorView
import com.velberio.supplementler.menu.filter.FilterSelectorFragment
import com.velberio.supplementler.menu.product.HorizontalPagedProductLightArrayAdapter
import com.velberio.supplementler.menu.product.ProductPresenter
import com.velberio.supplementler.network.coreapi.ApiProductLight
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductSpecification
import com.velberio.supplementler.user.UserContractFragment
import com.velberio.supplementler.util.DeeplinkRouter
import com.velberio.supplementler.util.loadAssetTextAsString
import com.velberio.supplementler.util.UtilKt
import com.visilabs.Visilabs
import com.visilabs.inApp.InAppButtonInterface
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as its own callback for both presenters, both product adapters, the sort dialog, the filter
 * selector and the click handling of the campaign views.
 */
class LandingPageFragment : BaseFragment(), ProductPresenter.LandingPageCallBack,
    LandingPageProductsAdapter.RecycleViewItemClick, ProductPresenter.SingleProductCallback,
    View.OnClickListener, FilterSelectorFragment.FilterSelectorListener,
    SortSelectorDialogFragment.SortSelectorDialogListener,
    LandingPageProductsAdapter.LandingPageProductLightArrayAdapterCallback {

    /**
     * Set in onCreateView; reading binding before that throws, because the getter uses !!.
     */
    private var _binding: LandingPageFragmentLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * Receives the landing page callbacks: pages, loading and errors.
     */
    private var productPresenter: ProductPresenter? = null
    /**
     * Passed as the contract key to UserContractFragment when the campaign rules view is tapped.
     */
    private var campaignRules: String = "kampanyaindirimkurallari"
    /**
     * Filter groups. Each entry is a parent built in setFilters whose itemList holds the
     * selectable items, and the isItemChecked flags on those items drive the id list that
     * loadMoreLight sends.
     */
    private var attrListMain: ArrayList<ProductSpecification>? = ArrayList()
    /**
     * Sort id sent with every page request; 110 is also the id that the phone sort dialog looks up
     * as its starting selection.
     */
    private var sortOrder: Int = 110
    private var pageSize: Int = 20
    private var landingPageProductsAdapter: LandingPageProductsAdapter? = null
    /**
     * Index of the next page to request; onGetLandingPage increments it after each non-empty
     * filtered page, and sort and filter changes set it back to 0.
     */
    private var pageIndex = 0
    /**
     * Rebuilt from the names of the checked filter items on each loadMoreLight call, as "name,"
     * pieces.
     */
    private var brandNameInner: String = ""
    /**
     * Products collected so far in filter-and-sort mode; it is handed to the adapter in initView,
     * and every change here is followed by notifyDataSetChanged.
     */
    private var apiProductLightArrayList: ArrayList<ApiProductLight> = ArrayList()
    /**
     * Once true, onCreateView requests a fresh page instead of replaying mResponse.
     */
    private var mFilterSelected: Boolean = false
    /**
     * Separate presenter used for the single-product and add-to-cart callbacks.
     */
    private var mProductPresenter: ProductPresenter? = null
    /**
     * Row view of the product being added, kept so onAddedToBasket can animate from it.
     */
    private var selectedItemView: ConstraintLayout? = null
    /**
     * Price bounds from the filter selector, passed unchanged with each request.
     */
    private var mMinPrice: String = ""
    private var mMaxPrice: String = ""
    /**
     * Landing page key read from the arguments; the value STATIC_BULK switches to the bundled HTML
     * page.
     */
    private var systemName: String? = ""
    /**
     * Comma-separated filter ids from the arguments, placed in front of the checked ids in
     * loadMoreLight until a filter selection clears them.
     */
    private var deeplinkSpecs: String? = ""
    private var mSortSelectorView: SortSelectorView? = null
    private var mSortOrderIndex: Int = 0
    /**
     * Size of the other campaign product list, read by the arrow click handler.
     */
    private var selectedListCount = 0
    /**
     * Last rendered response. It can also be supplied through setLandingPageResponse before the
     * view exists, so that onCreateView can render it without a request.
     */
    private var mResponse: LandingPage? = null
    /**
     * True only while onCreateView replays mResponse into a list that already holds products, so
     * the replay neither appends those products again nor advances pageIndex.
     */
    private var mRestoringResponse = false
    /**
     * Kept so that a later onGetLandingPage call can remove the previous listener before adding a
     * new one.
     */
    private var otherCampaignScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Creates both presenters here, before onCreateView can start a request. Each gets this
     * fragment under a different callback interface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productPresenter = ProductPresenter(this as ProductPresenter.LandingPageCallBack)
        mProductPresenter = ProductPresenter(this as ProductPresenter.SingleProductCallback)
    }


    /**
     * Must be called before onCreateView for the stored response to be replayed instead of
     * fetched.
     */
    fun setLandingPageResponse(response: LandingPage?) {
        this.mResponse = response
    }

    /**
     * Sets up the toolbar, the product list and deeplink routing, then chooses one of three paths:
     * the static HTML page, a network load, or a replay of mResponse. Nothing is loaded when the
     * arguments are missing or have no systemName.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LandingPageFragmentLayoutBinding.inflate(inflater, container, false)

        // Temporary title; onGetLandingPage replaces it with the response title.
        binding.toolBar.toolbarTitle.text = getString(R.string.add_new_card_caps)
        binding.toolBar.basketImageWithBadge.visibility = View.GONE
        binding.toolBar.backButton.setOnClickListener {
            onBackButtonPressed()
        }
        initView()
        // In-app message buttons from the analytics library send their action URL through the same
        // deeplink parser as the rest of the app.
        VisilabsWrapper.CreateAPI(mActivity);
        val iabi = InAppButtonInterface { actionUrl: String -> DeeplinkRouter.parseDeeplink(actionUrl, null, null) }
        Visilabs.CallAPI().setInAppButtonInterface(iabi)

        // A pending deeplink is routed only when the observed value is true and both stored
        // parameters are present; posting false afterwards keeps the same deeplink from being
        // routed twice.
        DeeplinkRouter.deeplinkObserver.observe(viewLifecycleOwner) {

            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && it) {
                DeeplinkRouter.route(
                    this,
                    SuppApplication.deeplinkParam ?: "",
                    SuppApplication.deeplinkGetProductDto
                )
                DeeplinkRouter.deeplinkObserver.postValue(false)
            }
        }
        if(arguments != null) {
            if(arguments?.getString("systemName")!= null) {
                this.systemName = arguments?.getString("systemName")
                this.deeplinkSpecs = arguments?.getString("specs")
                // STATIC_BULK pages are rendered from a bundled asset and reported under a
                // "pagehtml/" event name instead of "landingpage/".
                if (this.systemName == "STATIC_BULK"){
                    setWebView()
                    VisilabsWrapper.sendLandingPageViewEvent(
                        "pagehtml/" + this.systemName!!.lowercase()
                    )
                }else{
                    // A filter selection on a phone comes back through here after the view is
                    // recreated, so mFilterSelected forces a new request even when a response is
                    // stored.
                    if (mResponse == null || mFilterSelected){
                        loadMoreLight(pageIndex, pageSize)
                        VisilabsWrapper.sendLandingPageViewEvent(
                            "landingpage/" + this.systemName
                        )
                    }else{
                        // A replay into an empty list still appends the stored filtered products,
                        // which fills the list again after the view is recreated.
                        mRestoringResponse = apiProductLightArrayList.isNotEmpty()
                        this.onGetLandingPage(mResponse!!, null)
                        mRestoringResponse = false
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Hides the landing layout and shows the asset page. When the asset cannot be read, the
     * WebView stays visible with nothing loaded.
     */
    private fun setWebView() {
        binding.landingPageLayout.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        val fileName = "html/statikbulk.html"

        val htmlString = requireContext().loadAssetTextAsString(fileName)

        binding.webView.settings.javaScriptEnabled = true
        if (htmlString != null) {
            binding.webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)

            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url: String = request!!.url.toString()

                    // Returning false lets the WebView follow the link itself; returning true
                    // cancels navigation to any URL that isURLSafe rejects.
                    return if (isURLSafe(url)) {
                        false
                    } else {
                        true
                    }
                }
            }
        }
    }

    /**
     * Builds the paged adapter over apiProductLightArrayList with 4 columns on tablets and 2
     * otherwise. onGetLandingPage swaps in a different adapter when filter-and-sort mode is off.
     */
    private fun initView() {
        binding.campaignDetails.productsContentLayout.listProducts.setHasFixedSize(true)
        landingPageProductsAdapter =
            LandingPageProductsAdapter(
                requireContext(),
                apiProductLightArrayList,
                pageSize,
                this.mUserHelper
            )
        landingPageProductsAdapter?.setCallback(this)
        landingPageProductsAdapter?.setOnItemCallback(this)
        binding.campaignDetails.productsContentLayout.listProducts.layoutManager =
            GridLayoutManager(
                this.mActivity,
                if (isTablet()) 4 else 2
            )
        binding.campaignDetails.productsContentLayout.listProducts.adapter =
            landingPageProductsAdapter
        binding.campaignDetails.showDetails.setOnClickListener(this)
        binding.campaignDetails.closeDetails.setOnClickListener(this)
        binding.campaignDetails.campaignRules.setOnClickListener(this)
        // The arrow views are looked up by id from the included layout, and their clicks go
        // through onClick.
        binding.campaignDetails.root.findViewById<ImageView>(R.id.rightArrow).setOnClickListener(this)
        binding.campaignDetails.root.findViewById<ImageView>(R.id.leftArrow).setOnClickListener(this)
    }

    /**
     * Renders one landing page response. It is called once per page in filter-and-sort mode, and
     * again on replay, so every step has to tolerate running more than once.
     */
    override fun onGetLandingPage(response: LandingPage, deeplinkSpecs: String?) {
        binding.campaignDetails.showDetails.visibility = View.VISIBLE
        mResponse = response
        val title = response.title ?: getString(R.string.app_name)
        binding.toolBar.toolbarTitle.text = title
        binding.campaignDetails.txtBody.text = title

        // A null or empty image URL hides the image view instead of loading nothing into it.
        if (response.fullSizeImageUrl.isNullOrEmpty()) {
            binding.campaignDetails.imgCampaign.visibility = View.GONE
        } else {
            binding.campaignDetails.imgCampaign.visibility = View.VISIBLE
            loadImage(binding.campaignDetails.imgCampaign, response.fullSizeImageUrl)
        }

        binding.campaignDetails.campaignRules.visibility =
            if (response.isActivePromotionTextActive) View.VISIBLE else View.GONE

        binding.campaignDetails.promotionText.visibility =
            if (response.isLimitedStockTextActive) View.VISIBLE else View.GONE

        // Dates arrive as yyyy-MM-dd and are shown as dd.MM.yyyy in bold after a label that
        // depends on which of the two dates is present.
        val inDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val endDateText: String? = response.endDate
        val startDateText: String? = response.startDate

        // With no dates, the details toggle and the details section are hidden as well, but only
        // when neither the promotion text nor the limited-stock text is active, since there would
        // be nothing to show in them.
        if (endDateText.isNullOrBlank() && startDateText.isNullOrBlank()) {
            binding.campaignDetails.campaignDate.visibility = View.GONE
            if (!response.isLimitedStockTextActive && !response.isActivePromotionTextActive){
                binding.campaignDetails.showDetails.visibility = View.GONE
                binding.campaignDetails.campaignDetail.visibility = View.GONE
            }

        } else if (!endDateText.isNullOrBlank() && !startDateText.isNullOrBlank()) {
            // The text reads start date, dash, end date.
            val endDate = inDateFormat.parse(endDateText)
            val startDate = inDateFormat.parse(startDateText)
            val boldDate: SpannableString
                boldDate =
                    SpannableString("${startDate?.let { outDateFormat.format(it) }.toString()} - ${
                        endDate?.let {
                            outDateFormat.format(
                                it
                            )
                        }.toString()
                    }")

            // The bold span covers only the date text; the label added in front of it keeps the
            // default font.
            boldDate.setSpan(
                activity?.typeFaceSpan(R.string.font_bold)
                , 0, boldDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val plainText = getString(R.string.campaign_last_date)
            val composedText = SpannableStringBuilder(plainText)
            composedText.append(boldDate)

            binding.campaignDetails.campaignDate.text = composedText
        } else if (!startDateText.isNullOrBlank()) {
            // Only a start date is present, so the start-date label is used.
            val startDate = inDateFormat.parse(startDateText)
            val boldDate: SpannableString =
                SpannableString(startDate?.let { outDateFormat.format(it) }.toString())
            boldDate.setSpan(
                activity?.typeFaceSpan(R.string.font_bold)
                , 0, boldDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val plainText = getString(R.string.campaign_start_date)
            val composedText = SpannableStringBuilder(plainText)
            composedText.append(boldDate)

            binding.campaignDetails.campaignDate.text = composedText
        } else if (!endDateText.isNullOrBlank()) {
            // Only an end date is present, so the expiry label is used.
            val endDate = inDateFormat.parse(endDateText)
            val boldDate: SpannableString =
                SpannableString(endDate?.let { outDateFormat.format(it) }.toString())
            boldDate.setSpan(
                activity?.typeFaceSpan(R.string.font_bold)
                , 0, boldDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val plainText = getString(R.string.campaign_expire_date)
            val composedText = SpannableStringBuilder(plainText)
            composedText.append(boldDate)

            binding.campaignDetails.campaignDate.text = composedText
        }
        // Filter-and-sort mode uses the paged adapter from initView; the other mode builds a fixed
        // adapter over response.products.
        if (response.isFilterSortingEnabled) {
            binding.campaignDetails.root.visibility = View.VISIBLE
            binding.layoutProductsList.visibility = View.VISIBLE
            binding.campaignDetails.filterToolbar.visibility = View.VISIBLE
            // An empty page marks the end of paging. The empty-list message appears only when no
            // earlier page has added products.
            if (response.filteredProducts.isNullOrEmpty())
            {
                landingPageProductsAdapter?.notifyNoMoreItems()
                if (apiProductLightArrayList.size > 0) {
                    binding.txtEmptyProductList.visibility = View.GONE
                } else {
                    binding.txtEmptyProductList.visibility = View.VISIBLE
                }
            }
            else {

                // A page is appended and pageIndex advanced only on a live load. For example,
                // after pages 0 and 1 have each returned 20 items, the list holds 40 and the next
                // request asks for page 2.
                if (!mRestoringResponse) {
                    pageIndex++
                    apiProductLightArrayList.addAll(response.filteredProducts)
                }
                landingPageProductsAdapter?.notifyDataSetChanged()
            }
            // Rebuilds attrListMain from the facets of this response, keeping the checked state of
            // earlier selections and applying deeplinkSpecs.
            this.setFilters(response.facets, deeplinkSpecs)

            binding.campaignDetails.layoutSortFilter.btnSort.setOnClickListener(this)
            binding.campaignDetails.layoutSortFilter.btnFilter.setOnClickListener(this)
            if (response.body != null && response.body.isNotEmpty()) {
                binding.campaignDetails.campaignDetailText.text =
                    Html.fromHtml(response.body, Html.FROM_HTML_MODE_COMPACT)
            }
        } else {
            // Without filtering, the products come all at once; the adapter is given 100 as its
            // page size, and the column count comes from a resource instead of the tablet check.
            if (!response.products.isNullOrEmpty()) {
                binding.layoutProductsList.visibility = View.GONE
                binding.campaignDetails.filterToolbar.visibility = View.GONE
                val landingPageProductAdapter =
                    LandingPageProductsAdapter(
                        requireContext(),
                        response.products,
                        100,
                        this.mUserHelper
                    )
                landingPageProductAdapter.setOnItemCallback(this)
                binding.campaignDetails.productsContentLayout.listProducts.setHasFixedSize(true)
                val mLayoutManager = GridLayoutManager(
                    this.mActivity,
                    resources.getInteger(R.integer.recycler_view_col_count)
                )
                binding.campaignDetails.productsContentLayout.listProducts.layoutManager =
                    mLayoutManager
                binding.campaignDetails.productsContentLayout.listProducts.adapter =
                    landingPageProductAdapter
                binding.campaignDetails.productsContentLayout.listProducts.isNestedScrollingEnabled =
                    true
                if (response.body != null && response.body.isNotEmpty()) {
                    binding.campaignDetails.campaignDetailText.text =
                        Html.fromHtml(response.body, Html.FROM_HTML_MODE_COMPACT)
                }
            } else if (response.body != null || response.descriptionAlternative != null) {
                // No products but some text: the body and the alternative description are shown as
                // HTML in an embedded WebView, and the product and other-campaign sections are
                // hidden.
                binding.campaignDetails.htmlContentLayout.root.visibility = View.VISIBLE
                binding.campaignDetails.productsContentLayout.root.visibility = View.GONE
                binding.layoutProductsList.visibility = View.GONE
                binding.campaignDetails.filterToolbar.visibility = View.GONE
                binding.campaignDetails.root.findViewById<LinearLayout>(R.id.layout_other_campaign).visibility =
                    View.GONE
                // The two texts are joined with <br> only when both exist; for example, a body "A"
                // with no alternative gives <p>A</p>.
                val result =
                    StringBuilder("<p>").append(response.body ?: "").append(if (response.body != null && response.descriptionAlternative != null) "<br>" else "")
                        .append(response.descriptionAlternative ?: "").append("</p>").toString()

                binding.campaignDetails.htmlContentLayout.htmlContentView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null)
                binding.campaignDetails.htmlContentLayout.htmlContentView.isVerticalScrollBarEnabled = false
                binding.campaignDetails.htmlContentLayout.htmlContentView.isHorizontalScrollBarEnabled = false

                // The page height is measured by script both when loading starts and when it
                // finishes, and that value becomes the WebView's height so the page fits its
                // content inside the outer scroll.
                binding.campaignDetails.htmlContentLayout.htmlContentView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                        view?.evaluateJavascript(
                            "document.documentElement.scrollHeight"
                        ) { result ->
                            try {
                                // The script result arrives as a string; a value that is not a
                                // number makes toInt throw, and the height is then left unchanged.
                                val height = result.toInt()
                                val layoutParams: ViewGroup.LayoutParams =
                                    binding.campaignDetails.htmlContentLayout.htmlContentView.layoutParams
                                layoutParams.height = height
                                binding.campaignDetails.htmlContentLayout.htmlContentView.layoutParams =
                                    layoutParams
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }

                    }

                    override fun onPageFinished(view: WebView?, url: String?) {

                        view?.evaluateJavascript(
                            "document.documentElement.scrollHeight"
                        ) { result ->
                            try {
                                val height = result.toInt()
                                val layoutParams: ViewGroup.LayoutParams =
                                    binding.campaignDetails.htmlContentLayout.htmlContentView.layoutParams
                                layoutParams.height = height
                                binding.campaignDetails.htmlContentLayout.htmlContentView.layoutParams =
                                    layoutParams
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }

                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        if (request != null && request.url != null) {
                            if (request?.url.toString().contains("vit://")){
                                DeeplinkRouter.parseDeeplink(request.url.toString())
                                return true
                            }
                            else if (request?.url.toString().startsWith("https://")){
                                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())));
                                return true
                            }
                        }
                        return false;
                    }
                }

                // While the WebView can still scroll, the parent is asked not to take the touch
                // events; returning false lets the WebView handle the event as usual.
                binding.campaignDetails.htmlContentLayout.htmlContentView.setOnTouchListener { v, event ->
                    if (binding.campaignDetails.htmlContentLayout.htmlContentView.canScrollVertically(
                            0
                        )
                    ) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
            }
        }


        // Другие аксии
        val otherCampaignProductList = response.otherCampaignProducts
        // A non-empty list gets a new horizontal adapter on each call. Adding to the basket
        // fetches the full product first, and a tap on an item opens its product page.
        if (otherCampaignProductList != null && otherCampaignProductList.size > 0) {
            selectedListCount = otherCampaignProductList.size

            binding.campaignDetails.root.findViewById<LinearLayout>(R.id.layout_other_campaign).visibility =
                View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).layoutManager =
                linearLayoutManager
            val landingPageProductLightArrayAdapter =
                HorizontalPagedProductLightArrayAdapter(object :
                    HomeProductListAdapter.RecycleViewItemClick {
                    override fun onAddToBasketClick(
                        view: View?,
                        position: Int,
                        itemView: ConstraintLayout?
                    ) {
                        selectedItemView = itemView
                        getSingleProduct(
                            otherCampaignProductList[position].id,
                            this@LandingPageFragment
                        )
                    }

                    override fun onProductDetailClick(position: Int) {
                        gotoProduct(otherCampaignProductList[position].id, false)
                    }
                }, mUserHelper)
            // Removing the previous listener first keeps listeners from piling up, since this
            // method runs for every loaded page.
            otherCampaignScrollListener?.let {
                binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).removeOnScrollListener(it)
            }
            otherCampaignScrollListener =
                object : RecyclerView.OnScrollListener() {
                    // Arrow tints are refreshed whenever the scroll state changes, which includes
                    // the end of a fling and of a smooth scroll.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        updateArrowsVisibility(
                            otherCampaignProductList.size,
                            linearLayoutManager
                        )
                    }
                }
            binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).addOnScrollListener(
                otherCampaignScrollListener!!)
            binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).adapter =
                landingPageProductLightArrayAdapter
            landingPageProductLightArrayAdapter.setList(otherCampaignProductList)
            // Sets the starting tints before the user scrolls.
            updateArrowsVisibility(otherCampaignProductList.size, linearLayoutManager)
        } else {
            // Without other campaign products, the products area wraps its content instead of
            // keeping a fixed height.
            val params: ViewGroup.LayoutParams =
                binding.campaignDetails.campaignDetailsProductsLayout.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.campaignDetails.campaignDetailsProductsLayout.layoutParams = params

            binding.campaignDetails.root.findViewById<LinearLayout>(R.id.layout_other_campaign).visibility =
                View.GONE
        }
    }

    /**
     * Looks up the tapped position in whichever list the current mode shows; getOrNull ignores
     * positions that are out of range.
     */
    override fun onItemClick(position: Int) {
        if (mResponse?.isFilterSortingEnabled == true){
            apiProductLightArrayList?.getOrNull(position)
                ?.let { gotoProduct(it.id, false) }
        }else{
            mResponse?.products.let { productList ->
                productList?.getOrNull(position)
                    ?.let { gotoProduct(it.id, false) }
            }
        }
    }

    /**
     * A full Product is used directly. Otherwise the light item's id is fetched, and
     * onProductLoaded continues with the same decision.
     */
    override fun addToCartClick(
        view: ConstraintLayout,
        product: Product?,
        apiProductLight: ApiProductLight
    ) {
        // Stored before any fetch so the animation in onAddedToBasket starts from the tapped row.
        selectedItemView = view
        product?.let {
            showAddToBasketLayout(it)
        } ?: run {
            apiProductLight?.let {
                getSingleProduct(it.id, this)
            }
        }
    }

    override fun onProductLoaded(product: Product) {
        showAddToBasketLayout(product)
    }

    /**
     * Called after a direct add. It animates from the stored row, refreshes the options menu and
     * the cart, and sends the add-to-basket event.
     */
    override fun onAddedToBasket(response: BaseResponse<ApiShoppingCart>?) {
        animateToBasket(selectedItemView)
        this.mActivity.invalidateOptionsMenu()
        callCartUpdateService()
        sendAddToBasketEvent("LandingPage")
    }

    override fun onShowLoading() {
        showDialog()
    }

    override fun onHideLoading() {
        dismissDialog()
    }

    /**
     * Presenter errors are shown only as a message; nothing in the list state is rolled back.
     */
    override fun onError(error: SupError) {
        ShowCrouton(error.message, false)
    }

    /**
     * A null variant list, or an empty one with no gifts, sends the user to the product page. More
     * than one variant, or any gift,
     * opens the bottom sheet so the user can choose. Otherwise the first variant is added with
     * quantity 1.
     */
    private fun showAddToBasketLayout(product: Product) {

        // For example, one variant and no gifts gives a direct add of that variant's erpCode with
        // quantity 1, while two variants open the bottom sheet.
        if (product.productVariants == null || (product.productVariants.isEmpty() && product.productGifts.isNullOrEmpty())) {
            gotoProduct(product.id, false)
        } else if (product.productVariants.size > 1 || (product.productGifts != null && product.productGifts.size > 0)) {
            val dialog =
                AddToBasketBottomSheetDialog(product, object : AddToBasketBottomSheetDialog.AddToBasketListener {
                    override fun addedToBasket() {
                        sendAddToBasketEvent("LandingPage")
                    }
                })
            // The bottom sheet does its own adding, so only the analytics event is sent from here.
            dialog.show(mActivity.supportFragmentManager, "AddToBasketModal")
        } else {
            mProductPresenter?.addToCartFast(
                product.productVariants[0].erpCode,
                1,
                product.id
            )
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.showDetails -> {

                showDetails()
            }
            R.id.closeDetails -> {
                hideDetails()
            }
            R.id.campaignRules -> {
                // Opens the campaign rules text under the campaignRules key with a localized
                // title.
                replaceFragment(
                    UserContractFragment.newInstance(
                        campaignRules,
                        getString(R.string.campaign_and_discount_rules), "", false
                    ), null
                )
            }
            R.id.btn_sort -> {
                // Tablets toggle an inline sort view and close the filter panel so both are not
                // open together; phones open a dialog.
                if (isTablet()) {
                    if (mSortSelectorView != null && mSortSelectorView?.visibility == View.VISIBLE) {
                        mSortSelectorView?.visibility = View.GONE
                    } else {
                        mSortSelectorView?.visibility = View.VISIBLE
                    }
                    hideFilterFragment()
                } else {
                    // An index of 0 is treated as unset and replaced by the position of the entry
                    // with id 110; indexOfFirst gives -1 when no entry has that id.
                    if (mSortOrderIndex == 0){
                        mSortOrderIndex = mUserHelper.orderingList.indexOfFirst { it.id == 110 }
                    }

                    val f = SortSelectorDialogFragment.newInstance(this, mUserHelper.orderingList, mSortOrderIndex)
                    f.show(this.mActivity.supportFragmentManager, "sort_selector")

                }
            }
            R.id.btn_filter -> {
                filterClick()
                // On tablets the filter panel was just toggled, so an open sort view is hidden.
                if (isTablet()) {
                    if (mSortSelectorView != null && mSortSelectorView?.visibility == View.VISIBLE) {
                        mSortSelectorView?.visibility = View.GONE
                    }
                }
            }
            R.id.rightArrow -> {
                bottomProductArrowClicked("right")
            }
            R.id.leftArrow -> {
                bottomProductArrowClicked("left")
            }

        }
    }

    /**
     * Scrolls one item past the visible range. For example, with items 2 to 4 visible, right
     * targets 5 and left targets 1; with item 0 visible, left stays at 0.
     */
    private fun bottomProductArrowClicked(mode: String?) {
        val horizontalLayoutManager =
            binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).layoutManager as LinearLayoutManager
        val target = if (mode == "right") {
            horizontalLayoutManager.findLastVisibleItemPosition() + 1
        } else {
            if (mode == "left" && (horizontalLayoutManager.findFirstVisibleItemPosition()
                    .toInt() != 0)
            ) {
                horizontalLayoutManager.findFirstVisibleItemPosition() - 1
            } else {
                0
            }
        }
        binding.campaignDetails.root.findViewById<RecyclerView>(R.id.list_other_campaign_product).smoothScrollToPosition(target)
        // Runs right after the smooth scroll starts, so it reads the old positions; the scroll
        // listener updates the tints again when the scroll settles.
        updateArrowsVisibility(selectedListCount, horizontalLayoutManager)
    }

    /**
     * Gives the selector a new list holding the current groups. On tablets the same button adds or
     * removes the panel in rl_filter_container; on phones the selector is pushed through the
     * parent container fragment.
     */
    private fun showFilterFragment() {

        val f =
            FilterSelectorFragment.newInstance(
                this,
                attrListMain!!.toMutableList(),
                null,
                "landing", null
            )

        if (isTablet()) {
            if (isFilterFragmentAdded()) {
                hideFilterFragment()
            } else {
                childFragmentManager.beginTransaction()
                    .replace(R.id.rl_filter_container, f, "TAG_FILTER_FRAGMENT")
                    .commitAllowingStateLoss()
            }
        } else {
            (parentFragment as BaseContainerFragment?)?.replaceFragment(f, true, "filter_selector")
        }
    }

    /**
     * Removes the tablet filter panel only when it is found by tag and is currently added.
     */
    private fun hideFilterFragment() {
        val f =
            childFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT")
        if (f != null && isFilterFragmentAdded()) {
            childFragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
        }
    }

    private fun isFilterFragmentAdded(): Boolean {
        val f =
            childFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT")
        return f?.isAdded ?: false
    }

    /**
     * Merges the new facets with the current selection. Items checked in the old attrListMain,
     * plus items whose ids appear in deeplinkSpecs, stay checked when the groups are rebuilt.
     * Empty or null facets leave attrListMain as it is.
     */
    private fun setFilters(
        filters: List<ProductSpecification>?, deeplinkSpecs: String?){
        if (!filters.isNullOrEmpty()) {
            if (!deeplinkSpecs.isNullOrEmpty()) {
                // For example, "12,34" becomes ["12","34"], and "12" becomes ["12"].
                var whiteList = ArrayList<String>()
                if (deeplinkSpecs.contains(",")) {
                    whiteList = ArrayList(deeplinkSpecs.split(","))
                } else {
                    whiteList = arrayListOf(deeplinkSpecs)
                }
                whiteList.removeIf { it.contains(",") }
                // Marks deeplink ids in the existing groups, so they are picked up by the
                // collection step that follows.
                attrListMain?.forEach { specification: ProductSpecification ->
                    specification.itemList.forEach { item: ProductSpecification ->
                        if (whiteList.any { it == item.id.toString() }) {
                            item.isItemChecked = true
                        }
                    }
                }
            }
            // The checked items are gathered before attrListMain is replaced; after that only the
            // id match below carries their state over.
            val filteredAttributes = ArrayList<ProductSpecification>()
            if ((attrListMain?.size ?: 0) > 0) {
                attrListMain?.forEach { specification: ProductSpecification ->
                    specification.itemList.forEach { item: ProductSpecification ->
                        if (item.isItemChecked) {
                            filteredAttributes.add(item)
                        }
                    }
                }
            }

            // Groups are rebuilt from scratch. For example, items with groupIds 3, 1 and 3 are
            // sorted to 1, 3, 3 and give two parents: group 1 with one item and group 3 with two.
            attrListMain = ArrayList<ProductSpecification>()
            var specification = ProductSpecification()
            // -2 is the starting value that the first item's groupId is compared with; each
            // differing groupId opens a new parent whose id and name come from the group.
            var lastGroupId = -2
            filters.sortedBy { it.groupId }.forEach { item:ProductSpecification ->
                if (filteredAttributes.any { it.id == item.id }){
                    item.isItemChecked = true
                }
                if (item.groupId != lastGroupId) {
                    specification = ProductSpecification()
                    specification.id = item.groupId
                    specification.groupId = item.groupId
                    specification.name = item.groupName
                    attrListMain!!.add(specification)
                    lastGroupId = item.groupId
                }
                specification.itemList.add(item)
            }
        }
    }

    /**
     * The filter selector opens only when attrListMain is not null.
     */
    private fun filterClick() {
        if (attrListMain != null) {
            showFilterFragment()
        }
    }

    /**
     * Opens the campaign details and swaps the show toggle for the close toggle; hideDetails
     * restores the opposite state.
     */
    private fun showDetails() {
        binding.campaignDetails.showDetails.visibility = View.GONE
        binding.campaignDetails.campaignDetail.visibility = View.VISIBLE
        binding.campaignDetails.closeDetails.visibility = View.VISIBLE
    }

    private fun hideDetails() {
        binding.campaignDetails.showDetails.visibility = View.VISIBLE
        binding.campaignDetails.campaignDetail.visibility = View.GONE
        binding.campaignDetails.closeDetails.visibility = View.GONE
    }

    /**
     * True for an https URL whose host is either configured host or under it.
     */
    private fun isURLSafe(url: String?): Boolean {
        // Checks the URL against two configured host strings and accepts a match with either one.
        val SUPPLEMENTLER_HOST = getString(R.string.web_host)
        val SUPPLEMENTLER_HOST_MOBILE = getString(R.string.web_url_mobile)
        return UtilKt.isURLSafe(url, SUPPLEMENTLER_HOST) || UtilKt.isURLSafe(url, SUPPLEMENTLER_HOST_MOBILE)
    }

    /**
     * Restarts paging under the new sort. The list is emptied, the adapter is told more items may
     * come again after an earlier end, and page 0 is requested.
     */
    override fun onSortSelected(itemData: String?, index: Int) {
        sortOrder = mUserHelper.orderingList[index].id
        mSortOrderIndex = index
        pageIndex = 0
        apiProductLightArrayList.clear()
        landingPageProductsAdapter?.notifyDataSetChanged()
        landingPageProductsAdapter?.notifyMoreItems()
        this.loadMoreLight(pageIndex,  pageSize)
    }

    /**
     * The request reads pageIndex and pageSize from the fields. The ids are built from the checked
     * items. For example, checked ids 5, 9 and 5 give "5,9", and deeplinkSpecs "12" then makes it
     * "12,5,9".
     */
    override fun loadMoreLight(positionStart: Int, positionEnd: Int) {
        var fq = ""
        brandNameInner = ""
        attrListMain?.forEach { item ->
            item.itemList.forEach { child ->
                if (child.isItemChecked) {
                    // The id is formatted with a leading comma. The duplicate check compares it
                    // without that comma against the parts already collected, so each id is added
                    // once.
                    val s = String.format(Locale.forLanguageTag("tr"), ",%d", child.id)
                    if (!fq.split(",").contains(s.substring(1))) {
                        fq +=  String.format(Locale.forLanguageTag("tr"), ",%d", child.id)
                    }
                }

                if (child.isItemChecked) {
                    val s = String.format("%s,", child.name)
                    if (!brandNameInner.contains(s)) {
                        brandNameInner +=  String.format("%s,", child.name)
                    }
                }
                // Strips the single leading comma left by the first id, so fq never starts with a
                // comma when the next id is checked.
                if (!fq.isNullOrEmpty() && fq[0] == ',') {
                    fq = fq.replaceFirst(",".toRegex(), "")
                }
            }
        }

        // Deeplink ids go in front of the checked ids; when nothing is checked they are used
        // alone.
        if (!this.deeplinkSpecs.isNullOrEmpty()){
            if (fq.isEmpty()){
                fq = this.deeplinkSpecs!!
            }else {
                fq = "${this.deeplinkSpecs},$fq"
            }
        }
        productPresenter?.getLandingPage(this.systemName, fq, sortOrder, pageIndex,  pageSize, true, mMinPrice, mMaxPrice)
    }

    /**
     * Clearing deeplinkSpecs stops the deeplink ids from being prepended in later loadMoreLight
     * calls. On phones no request is sent here, and onCreateView loads when mFilterSelected is set.
     * On tablets the view is not recreated, so the load starts here.
     */
    override fun onFilterSelected(
        attrListMainData: List<ProductSpecification>,
        clearFilter: Boolean,
        minPrice: String,
        maxPrice: String
    ) {
        // Takes over the selector's groups as the new selection, and clears deeplinkSpecs so only
        // what the user chose is sent from now on.
        val att: ArrayList<ProductSpecification> =
            attrListMainData.toMutableList() as ArrayList<ProductSpecification>
        this.deeplinkSpecs = ""
        attrListMain = att

        pageIndex = 0
        mFilterSelected = true
        // The list is emptied now, even on phones, where the load starts only when onCreateView
        // runs again.
        apiProductLightArrayList.clear()
        landingPageProductsAdapter?.notifyDataSetChanged()
        mMinPrice = minPrice
        mMaxPrice = maxPrice
        if (isTablet()) {
            hideFilterFragment()
            landingPageProductsAdapter?.notifyMoreItems()
            this.loadMoreLight(pageIndex, pageSize)
        }
    }

    /**
     * Fewer than 3 items turns both arrows passive. When the first fully visible item is 0, or
     * none is fully visible (-1), only right is active. Otherwise left is active, and right is
     * active unless the last item is fully visible; for example, with 5 items and items 1 to 4
     * fully visible, right is passive.
     */
    private fun updateArrowsVisibility(size: Int, horizontalLayoutManager: LinearLayoutManager) {
        if (size < 3) {
            setArrowsVisibility(left = false, right = false)
        } else {
            if ((horizontalLayoutManager.findFirstCompletelyVisibleItemPosition()
                    .toInt() == 0) || horizontalLayoutManager.findFirstCompletelyVisibleItemPosition()
                    .toInt() == -1
            ) {
                setArrowsVisibility(
                    left = false,
                    right = true
                )
            } else {
                setArrowsVisibility(
                    left = true,
                    right = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()
                        .toInt() != size - 1
                )
            }
        }
    }

    /**
     * Changes only the tint between the active and passive colors; the arrows stay clickable in
     * both states.
     */
    private fun setArrowsVisibility(left: Boolean, right: Boolean) {

        binding.campaignDetails.root.findViewById<ImageView>(R.id.rightArrow).imageTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    if (right) R.color.arrow_gray_active else R.color.arrow_gray_passive,
                    null
                )
            )
        binding.campaignDetails.root.findViewById<ImageView>(R.id.leftArrow).imageTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    if (left) R.color.arrow_gray_active else R.color.arrow_gray_passive,
                    null
                )
            )
    }
}
