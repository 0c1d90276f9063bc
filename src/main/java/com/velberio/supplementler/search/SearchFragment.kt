/*
 * Runs a product search screen with three modes: a saved search history list, a quick-search
 * dropdown filled while the user types, and a paged grid of results that can be sorted and
 * filtered. Typed text, history taps, barcode scans and QR web links all lead to searchText or
 * startRequest. These reset the paging state and ask a SearchPresenter for results. The presenter
 * answers through onSearchResult, onQuickSearchResult or onBarcodeSearchResult, which append
 * products, advance pageIndex, regroup filter options and record the query in history. History is
 * kept as a JSON list in SharedPreferences, newest first and capped at ten entries.
 */
package com.velberio.supplementler.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.baseFragment.BaseContainerFragment
import com.velberio.supplementler.criteo.CriteoManager
import com.velberio.supplementler.databinding.SearchFragmentBinding
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VirtualStoreManager
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog
import com.velberio.supplementler.menu.SortSelectorDialogFragment
import com.velberio.supplementler.menu.SortSelectorView
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter
import com.velberio.supplementler.menu.filter.FilterObject
import com.velberio.supplementler.menu.filter.FilterSelectorFragment
import com.velberio.supplementler.menu.product.ProductPresenter
import com.velberio.supplementler.network.coreapi.ApiProductLight
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductSpecification
import com.velberio.supplementler.search.barcodescanner.Result
import com.velberio.supplementler.util.DeeplinkRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.visilabs.Visilabs
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the listener for every widget it creates and as the callback for two SearchPresenter
 * instances and one ProductPresenter, so all user input and network results come back into this
 * one object and share its fields.
 */
class SearchFragmentKt : BaseFragment(), PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback,
    SortSelectorDialogFragment.SortSelectorDialogListener, TextWatcher,
    TextView.OnEditorActionListener, FilterSelectorFragment.FilterSelectorListener,
    PagedProductLightArrayAdapter.RecycleViewItemClick, AdapterView.OnItemClickListener, View.OnClickListener,
    SearchPresenter.SearchCallback, ProductPresenter.SingleProductCallback, SearchPresenter.QuickSearchCallback {
    
    /**
     * Grid manager for the result list, with four columns on tablets and two on phones, set in
     * initView.
     */
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Position in the ordering list shown as selected by both sort selectors; separate from
     * sortOrder, which holds the ordering id sent to the server.
     */
    private var sortOrderIndex = 0
    var adapter: SearchHistoryListAdapter? = null
    /**
     * Items per request; searchText sets it to 10 for quick search and 20 for the full grid, and
     * onSortSelected reuses whatever value is current.
     */
    private var pageSize = 20
    /**
     * Comma-joined names of checked filter items, rebuilt by loadMoreLight and wrapped in
     * parentheses by onSearchResult.
     */
    private var brandNameInner = ""
    /**
     * Shared by reference with the history adapter, so after initView it is only changed in place
     * (add, removeAt, clear) and never reassigned.
     */
    private var searchHistoryList: ArrayList<SearchHistoryModel> = ArrayList()
    private var mSearchText: String? = null
    /**
     * When true, the next non-empty result page records the edit text in history; set by explicit
     * searches and cleared by sort and filter changes.
     */
    private var isSearching = false
    /**
     * Extra specification ids from the "specs" argument, appended to the checked filter ids on
     * every full search.
     */
    private var mSpecs: String? = null
    private var pagedProductLightArrayAdapter: SearchAdapter? = null
    /**
     * Grouped filter options: each parent holds one group and its itemList holds the selectable
     * values. A null value makes the filter button do nothing until setFilters fills it again.
     */
    private var attrListMain: ArrayList<ProductSpecification>? =
        ArrayList()
    /**
     * Backing list of the grid adapter; cleared whenever a new search, sort or filter restarts
     * paging at page zero.
     */
    private var apiProductLightArrayList =
        ArrayList<ApiProductLight>()
    private var mProductPresenter: ProductPresenter? = null
    private var mMaxPrice = ""
    private var mMinPrice = ""
    private var prefs: SharedPreferences? = null
    private var mSearchItemSelectListener: OnSearchItemSelectListener? = null
    /**
     * Ordering id from mUserHelper.orderingList, reset to 0 by every new text search.
     */
    private var sortOrder = 0
    /**
     * Number of non-empty pages loaded so far; onSearchResult increments it, so the next request
     * asks for the following page.
     */
    private var pageIndex = 0
    /**
     * Chooses how an empty first page is shown: with a filter applied, the grid and sort/filter
     * bar stay visible instead of the history view.
     */
    private var mFilterSelected = false
    private var mSortSelectorView: SortSelectorView? = null
    var mPresenter: SearchPresenter? = null

    private var quickSearchPresenter: SearchPresenter? = null
    /**
     * Tracks whether the search field has focus; onTextChanged only runs quick search while this
     * is true.
     */
    private var isQuickSearchActive: Boolean = false
    private var quickSearchAdapter: QuickSearchAdapter? = null
    /**
     * Card of the product last sent to the basket, used as the start point of the basket
     * animation.
     */
    var selectedItemView: ConstraintLayout? = null

    private var _binding: SearchFragmentBinding? = null
    /**
     * Throws once _binding is null, so callbacks that can arrive late check _binding first.
     */
    private val binding get() = _binding!!

    interface OnSearchItemSelectListener {
        fun onSearchItemSelected(fragment: Fragment)
    }

    /**
     * Puts arguments only when a text is given; without them onCreate leaves mSearchText null and
     * onResume shows the empty history state.
     */
    fun newInstance(searchText: String?): SearchFragmentKt {
        val fragment = SearchFragmentKt()
        if (searchText != null) {
            val args = Bundle()
            args.putString("searchText", searchText)
            fragment.arguments = args
        }

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VisilabsWrapper.CreateAPI(mActivity)

        // Must be assigned before getSearchListDatabase, which does nothing while prefs is null.
        prefs = context?.getSharedPreferences(
            "SuppSearch", Context.MODE_PRIVATE
        )
        mProductPresenter = ProductPresenter(this)
        // Loads history here, before onCreateView, so the history adapter built in initView gets
        // the stored list.
        getSearchListDatabase()
        if (arguments != null) {
            mSearchText = arguments?.getString("searchText")
            mSpecs = arguments?.getString("specs", null)
        }
    }

    /**
     * Inflates the binding and wires all views, then sets up deeplink routing for messages shown
     * by the in-app messaging SDK.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        initView()
        setSearchTitle("ARA", false)

        Visilabs.CallAPI().setInAppButtonInterface { url ->
            DeeplinkRouter.parseDeeplink(url, null, null)
        }

        // Routes a pending deeplink once its data has loaded, then posts false so the same
        // deeplink is not routed again when the observer fires later.
        DeeplinkRouter.deeplinkObserver.observe(viewLifecycleOwner) { isDataLoad ->
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && isDataLoad) {
                DeeplinkRouter.route(this@SearchFragmentKt, SuppApplication.deeplinkParam!!, SuppApplication.deeplinkGetProductDto)
                DeeplinkRouter.deeplinkObserver.postValue(false)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without a preset query, each resume starts clean; setting empty text also fires
        // onTextChanged, which switches to the history view.
        if (mSearchText == null) {
            resetSearch()
            binding.edtSearch.setText("")
        }
    }

    /**
     * Wires listeners, adapters and both presenters. If the fragment was opened with a query, it
     * runs that search at once without recording it in history, because isManuelSearch is false.
     */
    private fun initView() {
        binding.layoutBarcodeSearch.setOnClickListener(this)
        binding.edtSearch.addTextChangedListener(this)
        binding.edtSearch.setOnEditorActionListener(this)
        adapter = SearchHistoryListAdapter(context, searchHistoryList)
        binding.listSearchHistory.adapter = adapter
        binding.listSearchHistory.onItemClickListener = this
        binding.txtDeleteSearchHistory.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        pagedProductLightArrayAdapter = SearchAdapter(
            activity, apiProductLightArrayList, pageSize,
            mUserHelper, sharedPreference.getBooleanValue("is_aok_enabled", false)
        ).also {
            it.setCallback(this)
        }
        pagedProductLightArrayAdapter?.setOnItemCallback(this)
        binding.listSearchList.setHasFixedSize(true)
        val spanCount =
            if (isTablet()) 4 else 2
        mLayoutManager = GridLayoutManager(mActivity, spanCount)
        binding.listSearchList.layoutManager = mLayoutManager
        binding.listSearchList.adapter = pagedProductLightArrayAdapter

        binding.layoutSortFilter.btnSort.setOnClickListener(this)
        binding.layoutSortFilter.btnFilter.setOnClickListener(this)

        binding.imgSearchIcon.setOnClickListener(this)
        binding.imgDeleteIcon.setOnClickListener(this)
        // The two presenters differ only in which callback interface they report to, so full and
        // quick results reach separate handlers.
        mPresenter = SearchPresenter(this as SearchPresenter.SearchCallback)
        quickSearchPresenter = SearchPresenter(this as SearchPresenter.QuickSearchCallback)

        quickSearchAdapter = QuickSearchAdapter(object : QuickSearchItemClickListener {
            override fun onClick(productID: Int) {
                gotoProduct(productID, false)
            }
        })

        binding.quickSearchProductRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.quickSearchProductRecyclerView.adapter = quickSearchAdapter

        binding.showMoreButton.setOnClickListener(this)

        // Quick search is tied to focus: searchText clears focus before a full search, which stops
        // keystroke searches until the user taps the field again.
        binding.edtSearch.setOnFocusChangeListener { view, isActive ->
            isQuickSearchActive = isActive
        }
        if (mSearchText != null && mSearchText!!.isNotEmpty()) {
            val initialSearchText: String = mSearchText as String
            mUserHelper.setSearchQuery(mSearchText)
            binding.edtSearch.setText(mSearchText)
            isSearching = true
            searchText(initialSearchText, false, false, false)
            showProductList()
            setSearchTitle(mSearchText, true)
        }
    }

    /**
     * Clears query, specs, filters and the shared search filter selection, but leaves the result
     * list and page index to the callers, which clear those themselves when needed.
     */
    private fun resetSearch() {
        binding.txtEmptyMessage.visibility = View.GONE
        binding.imgDeleteIcon.visibility = View.GONE
        showOrHideQuickSearchLayout(false)
        mSearchText = null
        mSpecs = null
        setSearchTitle("ARA", false)
        attrListMain = ArrayList()
        FilterObject.searchSelectedFilter.clear()
    }

    private fun showProductList() {
        binding.layoutSearchList.visibility = View.VISIBLE
        binding.layoutSortFilter.root.visibility = View.VISIBLE
        binding.layoutSearchHistory.visibility = View.GONE
        binding.layoutBarcodeSearch.visibility = View.GONE
    }

    private fun showHistoryList() {
        binding.layoutSearchList.visibility = View.GONE
        binding.layoutSortFilter.root.visibility = View.GONE
        binding.layoutSearchHistory.visibility = View.VISIBLE
        // The barcode entry point is shown only on phones.
        binding.layoutBarcodeSearch.visibility = if (!isTablet()) View.VISIBLE else View.GONE
    }

    /**
     * Request code 1 is the value onActivityResult checks for.
     */
    private fun startCamera() {
        val intent = Intent(activity, BarcodeScannerActivity::class.java)
        startActivityForResult(intent, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("activityresult", "$requestCode - $resultCode")

        // Result code 1001 is the only result that carries a scanned value under the "barcodeno"
        // extra.
        if (requestCode == 1 && resultCode == 1001) {
            val barcodeNo = data?.getStringExtra("barcodeno")
            // Scanned text that contains one of the store product URL patterns is treated as a
            // product link; anything else goes to startRequest as a barcode or QR value.
            if (barcodeNo != null && checkWebUrl(barcodeNo)) {
                gotoWebUrl(barcodeNo)
            } else {
                startRequest(barcodeNo)
            }
        }
    }

    /**
     * Empty input is ignored. Virtual store QR codes are stored in session and opened as a
     * product; all other values start a server barcode search.
     */
    private fun startRequest(barcodeNo: String?) {
        if (barcodeNo.isNullOrEmpty())
            return

        val result = Result()
        result.contents = barcodeNo

        if (VirtualStoreManager.getInstance().isVirtualStoreLink(result)) {
            VirtualStoreManager.getInstance().keepInSession(result)

            val productIdentifier = VirtualStoreManager.getInstance().productId

            // An identifier containing "SP" is passed as a string with id 0. A purely numeric one
            // is parsed to an int. Any other value opens nothing but is still logged.
            if (productIdentifier.contains("SP")) {
                gotoProduct(0, false, productIdentifier)
            } else if (productIdentifier.isNotEmpty() && TextUtils.isDigitsOnly(productIdentifier)) {
                val productId = Integer.valueOf(productIdentifier)
                gotoProduct(productId, false)
            }

            FirebaseEventHelper.readQR(productIdentifier, barcodeNo)
        } else {
            mPresenter?.searchByBarcode(barcodeNo)
        }
    }

    /**
     * Returns true if any of the URL patterns appears anywhere in the value, not only at its
     * start.
     */
    private fun checkWebUrl(barcodeNo: String): Boolean {
        val urls = arrayOf("store-a.example/urun", "store-b.example/urun")
        var productIdFound = false
        for (url in urls) {
            val urlIndex = barcodeNo.indexOf(url)
            if (urlIndex > -1)
                productIdFound = true
        }
        return productIdFound
    }

    /**
     * Takes the product id from the last dash-separated segment of the URL. For example,
     * ".../urun/name-123?x=1" drops the query and yields 123.
     */
    private fun gotoWebUrl(barcodeNo: String) {
        var newUrl = barcodeNo
        if (newUrl.indexOf("?") > 0) {
            newUrl = newUrl.substring(0, newUrl.indexOf("?"))
        }
        var productIdentifier = ""
        if (newUrl.indexOf("-") != -1) {
            productIdentifier = newUrl.substring(
                newUrl.lastIndexOf("-") + 1, newUrl.length
            )
        }

        // A non-numeric segment is sent to startRequest as a barcode value. A URL with no dash
        // gives an empty segment, toInt throws, and startRequest returns at once on the empty
        // value.
        var productId = 0
        try {
            productId = productIdentifier.toInt()
        } catch (e: Exception) {
            startRequest(productIdentifier)
            return
        }

        gotoProduct(productId, false)
    }

    /**
     * The back button shows only while the title reflects an active query; resetSearch puts back
     * the default title with no back button.
     */
    private fun setSearchTitle(title: String?, isBack: Boolean) {
        binding.txtTitle.text = title
        binding.backButton.visibility = if (isBack) View.VISIBLE else View.GONE
    }

    /**
     * On tablets the new fragment is handed to the host activity's listener, which is only set
     * when the activity implements OnSearchItemSelectListener. If it does not, nothing opens.
     */
    override fun replaceFragment(f: Fragment, bundle: Bundle?) {
        if (isTablet()) {
            if (mSearchItemSelectListener != null) {
                mSearchItemSelectListener?.onSearchItemSelected(f)
            }
        } else {
            super.replaceFragment(f, bundle)
        }
    }

    /**
     * On tablets the sort list is a view embedded in the layout instead of a dialog, opened with
     * the current sortOrderIndex.
     */
    override fun setupTabletView(view: View) {
        binding.layoutBarcodeSearch.visibility = View.GONE
        mSortSelectorView = view.findViewById(R.id.lv_sort)
        mSortSelectorView?.setup(mUserHelper.orderingList, sortOrderIndex)
        mSortSelectorView?.setListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSearchItemSelectListener) {
            mSearchItemSelectListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mSearchItemSelectListener = null
    }

    /**
     * Reads the stored JSON. A missing entry yields an empty string, which Gson parses to null,
     * and the in-memory list stays empty.
     */
    private fun getSearchListDatabase() {
        if (prefs != null) {
            val gson = Gson()
            val json = prefs?.getString("SearchHistoryList", "")
            val type = object :
                TypeToken<List<SearchHistoryModel?>?>() {}.type
            if (gson.fromJson<Any>(json, type) == null) {
                return
            } else {
                val historyListType = object : TypeToken<List<SearchHistoryModel?>?>() {}.type
                searchHistoryList = gson.fromJson(json, historyListType)
            }
        }
    }

    /**
     * Starts a new search from page zero. The quick path asks the quick presenter for ten
     * unfiltered items, while the full path clears focus and loads the first page of twenty
     * through loadMoreLight.
     */
    private fun searchText(
        searchText: String?, scrollToTop: Boolean,
        isManuelSearch: Boolean,
        isQuickSearchActive: Boolean
    ) {
        mSearchText = searchText
        mUserHelper.setSearchQuery(mSearchText)

        sortOrder = 0
        pageIndex = 0
        apiProductLightArrayList.clear()

        if (scrollToTop) {
            binding.listSearchList.smoothScrollToPosition(0)
        }
        // notifyMoreItems is paired with notifyNoMoreItems in onSearchResult, so the adapter can
        // request pages again after an earlier search ran out.
        pagedProductLightArrayAdapter?.notifyDataSetChanged()
        pagedProductLightArrayAdapter?.notifyMoreItems()

        // Typed or tapped searches drop the current filter set, and the next full result rebuilds
        // it through setFilters.
        if (isManuelSearch)
            attrListMain = null

        if (isQuickSearchActive) {
            pageSize = 10
            quickSearchPresenter?.searchProductsWithoutFilter(mSearchText, sortOrder, pageIndex, 10, false, false)
        } else {
            if (_binding != null)
                binding.edtSearch.clearFocus()

            pageSize = 20
            loadMoreLight(pageIndex, 20)
        }
    }

    /**
     * Maps the chosen list position to its ordering id and reloads from the first page with the
     * current filters. isSearching is cleared so the result is not added to history again.
     */
    override fun onSortSelected(itemData: String?, index: Int) {
        sortOrder = mUserHelper.orderingList[index].id
        pageIndex = 0
        apiProductLightArrayList.clear()
        pagedProductLightArrayAdapter?.notifyDataSetChanged()
        pagedProductLightArrayAdapter?.notifyMoreItems()
        isSearching = false

        loadMoreLight(pageIndex, pageSize)
    }

    /**
     * Builds the request from the pageIndex and pageSize fields. Checked items become a
     * comma-separated id list with no leading comma: checked ids 5 and 9 plus mSpecs "12" give
     * "5,9,12".
     */
    override fun loadMoreLight(positionStart: Int, positionEnd: Int) {
        var selectedSpecsId = ""
        brandNameInner = ""

        if (attrListMain != null) {
            for (attr in attrListMain!!) {
                for (item in attr.itemList) {
                    // Wrapping both sides in commas makes the duplicate check match whole ids, so
                    // 1 is not treated as present in "12".
                    if (item.isItemChecked && !",$selectedSpecsId,".contains(String.format(",%d,", item.id)))
                        selectedSpecsId += String.format(",%d", item.id)
                    if (item.isItemChecked && !",$brandNameInner".contains(String.format(",%s,", item.name)))
                        brandNameInner += String.format("%s,", item.name)
                    // Only the first added id gains a leading comma, which is dropped here: ",5"
                    // becomes "5", and later ids append as ",9".
                    if (selectedSpecsId != "" && selectedSpecsId[0] == ',') {
                        selectedSpecsId = selectedSpecsId.replaceFirst(",".toRegex(), "")
                    }
                }
            }
        }
        if (!mSpecs.isNullOrEmpty()) {
            if (selectedSpecsId.isNotEmpty()) {
                selectedSpecsId += ",$mSpecs"
            } else {
                selectedSpecsId = mSpecs.toString()
            }
        }

        // Results arrive in onSearchResult, which increments pageIndex so the adapter's next call
        // fetches the following page.
        mPresenter?.searchProducts(mSearchText, selectedSpecsId, sortOrder, pageIndex, pageSize, true)
    }

    /**
     * Empty text returns to the history view and clears the search. From the third character on,
     * and only while the field has focus, each keystroke runs a quick search.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence != null && charSequence.isEmpty()) {
            apiProductLightArrayList.clear()
            showHistoryList()
            resetSearch()
        } else {
            if (charSequence?.length!! >= 3 && isQuickSearchActive) {
                searchTextQuick(binding.edtSearch.text.toString())
            }
            binding.imgDeleteIcon.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Marks quick search active, runs a ten-item query that drops any filters, and sizes the
     * dropdown.
     */
    private fun searchTextQuick(searchText: String) {
        isQuickSearchActive = true
        searchText(searchText, true, true, true)
        setRecyclerViewHeight()
    }

    /**
     * Sets the dropdown height to one third of the screen height; for example, a 2400 pixel
     * display gives 800 pixels.
     */
    private fun setRecyclerViewHeight() {
        val display = mActivity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val params: ViewGroup.LayoutParams = binding.quickSearchLayout.layoutParams
        params.height = (outMetrics.heightPixels / 3)
        binding.quickSearchLayout.layoutParams = params
        binding.root.requestLayout()
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val searchText: String = binding.edtSearch.text.toString()
        // Returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchText.isNotEmpty() && searchText != "") {
            isSearching = true
            searchText(searchText, true, true, false)
        }

        return false
    }

    /**
     * Grid positions match apiProductLightArrayList indexes, since the grid adapter is built on
     * that same list.
     */
    override fun onItemClick(position: Int) {
        gotoProduct(apiProductLightArrayList[position].id, false)
    }

    /**
     * A full product goes straight to the basket flow. A light item is fetched first, and the
     * result arrives in onProductLoaded.
     */
    override fun addToCartClick(
        constraintLayout: ConstraintLayout,
        selectedProduct: Product?,
        productLight: ApiProductLight?
    ) {
        selectedItemView = constraintLayout
        if (selectedProduct != null) {
            showAddToBasketLayout(selectedProduct)
        } else if (productLight != null) {
            this.getSingleProduct(productLight.id, this)
        }
    }

    /**
     * Stores the new filter set and price bounds and resets paging to page zero, clearing the
     * list.
     */
    override fun onFilterSelected(
        attrListMainData: List<ProductSpecification>,
        clearFilter: Boolean,
        minPrice: String,
        maxPrice: String
    ) {
        // Copies into a new list so later changes by setFilters do not change the list the filter
        // screen passed in.
        attrListMain = ArrayList()
        attrListMain!!.addAll(attrListMainData)
        pageIndex = 0
        apiProductLightArrayList.clear()
        pagedProductLightArrayAdapter?.notifyDataSetChanged()
        pagedProductLightArrayAdapter?.notifyMoreItems()
        isSearching = false
        mFilterSelected = true

        mMinPrice = minPrice
        mMaxPrice = maxPrice

        if (isTablet())
            hideFilterFragment()
    }

    /**
     * History entries that start with the barcode prefix are scanned codes: the 8-character prefix
     * "Barkod: " is removed and the code is searched again. Other entries are searched as text.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        isSearching = false
        val searchHistory = searchHistoryList[position].searchText
        if (searchHistory != null) {
            if (searchHistory.startsWith("Barkod: ")) {
                val barcodeNo = searchHistory.substring(8)
                startRequest(barcodeNo)
            } else {
                binding.edtSearch.setText(searchHistory)
                setSearchTitle(searchHistory, true)
                searchText(searchHistory, true, true, false)
            }
        }
    }

    /**
     * The show-more button turns the quick-search text into a full, paged search. The back and
     * delete icons both clear the field and reset the search.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.showMoreButton -> {
                isSearching = true
                showOrHideQuickSearchLayout(false)
                searchText(mSearchText, true, true, false)
            }

            R.id.backButton -> {
                binding.edtSearch.setText("")
                resetSearch()
            }

            R.id.img_delete_icon -> {
                binding.edtSearch.setText("")
                resetSearch()
            }

            // Clears the list in place so the adapter, which shares it, sees the change, then
            // writes the empty list to storage.
            R.id.txt_delete_search_history -> {
                searchHistoryList.clear()
                adapter?.notifyDataSetChanged()
                setSearchListDatabase()
            }
            R.id.layout_barcode_search -> {
                // The camera opens only when permission is already granted; otherwise the
                // permission request is made with request code 1.
                if (!checkIfAlreadyHavePermission()) {
                    requestForSpecificPermission()
                } else {
                    startCamera()
                }
            }
            R.id.btn_sort -> {
                // On tablets the inline sort list toggles and any open filter panel closes; on
                // phones a dialog opens with the current selection.
                if (isTablet()) {
                    if (mSortSelectorView?.visibility == View.VISIBLE) {
                        mSortSelectorView?.visibility = View.GONE
                    } else {
                        mSortSelectorView?.visibility = View.VISIBLE
                    }
                    hideFilterFragment()
                } else {
                    val dialogFragment = SortSelectorDialogFragment.newInstance(
                        this,
                        mUserHelper.orderingList,
                        sortOrderIndex
                    )
                    dialogFragment.show(mActivity.supportFragmentManager, "sort_selector")
                }
            }
            R.id.btn_filter -> {
                filterClick()
                // Opening filters on a tablet also hides the inline sort list, so only one of the
                // two panels is shown at a time.
                if (isTablet() && mSortSelectorView?.visibility == View.VISIBLE) {
                    mSortSelectorView?.visibility = View.GONE
                }
            }
            R.id.img_search_icon -> {
                mFilterSelected = false
                if (binding.edtSearch.text.toString().isNotEmpty() && binding.edtSearch.text.toString() != "") {
                    isSearching = true
                    searchText(binding.edtSearch.text.toString(), true, true, false)
                }
            }
        }
    }

    private fun requestForSpecificPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
    }

    private fun checkIfAlreadyHavePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onProductLoaded(selectedProduct: Product?) {
        if (selectedProduct != null) {
            showAddToBasketLayout(selectedProduct)
        }
    }

    /**
     * Runs after a one-tap add to the basket: animates from the tapped card, refreshes the menu
     * badge and cart, and logs the event.
     */
    override fun onAddedToBasket(response: BaseResponse<ApiShoppingCart?>) {
        animateToBasket(selectedItemView)
        mActivity.invalidateOptionsMenu()
        callCartUpdateService()
        sendAddToBasketEvent("SearchPage")
    }

    private fun filterClick() {
        if (attrListMain != null) {
            showFilterFragment()
        }
    }

    /**
     * Tablets show filters in an embedded container and tapping again removes it; phones push the
     * filter screen through the parent container fragment.
     */
    private fun showFilterFragment() {
        val fragment = FilterSelectorFragment.newInstance(
            this,
            attrListMain?.toMutableList(),
            null,
            "search",
            null
        )

        if (isTablet()) {
            if (isFilterFragmentAdded()) {
                hideFilterFragment()
            } else {
                childFragmentManager.beginTransaction().replace(R.id.rl_filter_container, fragment, "TAG_FILTER_FRAGMENT").commitAllowingStateLoss()
            }
        } else {
            val baseFragment: BaseContainerFragment? = parentFragment as BaseContainerFragment?
            baseFragment?.replaceFragment(fragment, true, "filter_selector")
        }
    }

    private fun hideFilterFragment() {
        val fragment = childFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT")
        if (fragment != null && isFilterFragmentAdded()) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    private fun isFilterFragmentAdded(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT")
        return fragment != null && fragment.isAdded
    }

    /**
     * Products with no variants open their detail page. A single variant with no gifts is added at
     * once with quantity 1. Any other product opens the bottom sheet so the user can choose.
     */
    private fun showAddToBasketLayout(selectedProduct: Product) {
        if (selectedProduct.productVariants == null || selectedProduct.productVariants.isEmpty()) {
            gotoProduct(selectedProduct.id, false)
        } else if (selectedProduct.productVariants.size <= 1 && (selectedProduct.productGifts == null || selectedProduct.productGifts.size == 0)) {
            mProductPresenter!!.addToCartFast((selectedProduct.productVariants[0]).erpCode, 1, selectedProduct.id)
        } else {
            val addToBasketBottomSheetDialog = AddToBasketBottomSheetDialog(selectedProduct, object : AddToBasketBottomSheetDialog.AddToBasketListener {
                override fun addedToBasket() {
                    animateToBasket(selectedItemView)
                    mActivity.invalidateOptionsMenu()
                    sendAddToBasketEvent("SearchPage")
                    callCartUpdateService()
                }
            })

            addToBasketBottomSheetDialog.show(mActivity.supportFragmentManager, "AddToBasketModal")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filter selection is shared outside this fragment, so it is replaced when the
        // fragment is destroyed so that the next search starts without filters.
        FilterObject.searchSelectedFilter = HashMap()
        _binding = null
    }

    /**
     * Handles each full-search page. A non-empty page, or any earlier page, switches to the grid
     * and may record history. A non-empty page is appended and pageIndex is incremented.
     */
    override fun onSearchResult(products: List<ApiProductLight>?, filters: List<ProductSpecification>?, count: Int) {
        showOrHideQuickSearchLayout(false)
        if (products?.size!! > 0 || apiProductLightArrayList.size > 0) {
            setSearchTitle(mSearchText, true)
            showProductList()
            if (isSearching) {
                // When ten entries exist and a new one will be added, the last (oldest) one is
                // removed before addToHistory runs.
                val historyText = binding.edtSearch.text.toString().trim { it <= ' ' }
                // Keeps history at ten entries: with ten stored and a new trimmed text, the oldest
                // entry at the end is removed before addToHistory puts the new one at index 0.
                if (searchHistoryList.size >= 10 && historyText.isNotEmpty() && searchHistoryList.none { it.searchText?.trim { c -> c <= ' ' } == historyText }) {
                    searchHistoryList.removeAt(searchHistoryList.size - 1)
                }
                addToHistory(binding.edtSearch.text.toString())
            }
        }
        binding.txtEmptyMessage.visibility = View.GONE
        binding.txtEmptyProductList.visibility = View.GONE

        // An empty page after earlier pages means the end of the results. An empty first page
        // shows the history view with a message, or, with filters applied, an empty grid that
        // keeps the filter bar visible.
        if (products.isEmpty()) {
            if (apiProductLightArrayList.size > 0) {
                pagedProductLightArrayAdapter?.notifyNoMoreItems()
                binding.txtEmptyProductList.visibility = View.GONE
            } else if (!mFilterSelected) {
                showEmptySearchResult()
            } else {
                binding.txtEmptyProductList.visibility = View.VISIBLE
                binding.layoutSearchList.visibility = View.VISIBLE
                binding.layoutSortFilter.root.visibility = View.VISIBLE
            }
        } else {
            pageIndex++
            apiProductLightArrayList.addAll(products)
            pagedProductLightArrayAdapter?.notifyDataSetChanged()
            // The listing-view event is sent only for the first page of each search, since
            // pageIndex is 1 right after the first non-empty page.
            if (pageIndex == 1)
                CriteoManager.sendViewListing(apiProductLightArrayList)
        }

        // Wraps the collected names once and removes the trailing comma: "A,B," becomes "(A,B)".
        // Values already in parentheses or 2 characters or shorter stay as they are.
        if (brandNameInner.length > 2 && !brandNameInner.startsWith("(") && !brandNameInner.endsWith(")")) {
            brandNameInner = String.format("(%s)", brandNameInner)
            brandNameInner = brandNameInner.replace(",)", ")")
        }

        VisilabsWrapper.search(mActivity, mSearchText, count)
        setFilters(filters)
        FirebaseEventHelper.itemListView(apiProductLightArrayList, "Search - $mSearchText", "")
    }

    private fun showOrHideQuickSearchLayout(isShow: Boolean) {
        if (_binding != null) {
            binding.quickSearchLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.quickSearchBackground.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * An empty or null quick result leaves the dropdown as it was. The cast expects the presenter
     * to deliver an ArrayList.
     */
    private fun setQuickSearchResult(products: List<ApiProductLight>?) {
        if (_binding != null && products != null && products.size > 0) {
            showOrHideQuickSearchLayout(true)
            quickSearchAdapter?.setList(products as ArrayList<ApiProductLight>)
        }
    }

    private fun showEmptySearchResult() {
        showHistoryList()
        binding.layoutBarcodeSearch.visibility = View.GONE
        binding.txtEmptyMessage.visibility = View.VISIBLE
    }

    // Rebuilds the grouped filter list, keeping previously checked items checked
    private fun setFilters(filters: List<ProductSpecification>?) {
        if (filters != null && filters.isNotEmpty()) {
            // Saves the checked items before attrListMain is replaced, so a new page of options
            // keeps the same ids checked.
            var firstPageFilterList: MutableList<ProductSpecification> = ArrayList()
            if (attrListMain != null && attrListMain!!.size > 0) {
                for (cachedSpec in attrListMain!!) {
                    for (selectedItem in cachedSpec.itemList) {
                        if (selectedItem.isItemChecked)
                            firstPageFilterList.add(selectedItem)
                    }
                }
            }
            attrListMain = ArrayList()
            var currentGroupId = -1
            var firstLevel = ProductSpecification()

            for (filter in filters) {
                if (firstPageFilterList.any { it.id == filter.id })
                    filter.isItemChecked = true

                if (filter.groupId != currentGroupId) {
                    firstLevel = ProductSpecification()
                    firstLevel.id = filter.groupId
                    firstLevel.groupId = filter.groupId
                    firstLevel.name = filter.groupName
                    attrListMain?.add(firstLevel)
                    currentGroupId = filter.groupId
                }
                firstLevel.itemList.add(filter)
            }
        }
    }

    /**
     * On a match, the first product becomes the selected product, its detail flow starts, and the
     * scan is saved in history under the barcode prefix so a later tap can search it again.
     */
    override fun onBarcodeSearchResult(products: List<Product>?, barcode: String?) {
        mUserHelper.setProductBarcode("")
        if (products?.size!! > 0) {
            mSelectedProduct = products[0]
            mUserHelper.setSelectedProduct(mSelectedProduct)
            getProductFeature(mSelectedProduct)
            addToHistory("Barkod: $barcode")
            FirebaseEventHelper.readQR("" + mSelectedProduct.id, barcode!!)
        }
    }

    /**
     * Ignores null or blank queries, and texts that match an existing entry once both are trimmed.
     * A new entry goes to the front and is saved at once.
     */
    private fun addToHistory(query: String?) {
        if (query?.trim { it <= ' ' }?.isEmpty() == true || query == null) {
            return
        } else {
            var isAdded = false
            for (history in searchHistoryList) {
                if (history.searchText?.trim { it <= ' ' } == query.trim { it <= ' ' }) {
                    isAdded = true
                }
            }
            if (isAdded) return
            val model = SearchHistoryModel()
            model.searchText = query
            searchHistoryList.add(0, model)
            setSearchListDatabase()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Saves the whole list under the same key that getSearchListDatabase reads back at the next
     * start.
     */
    private fun setSearchListDatabase() {
        val gson = Gson()
        val type = object :
            TypeToken<List<SearchHistoryModel?>?>() {}.type
        val json = gson.toJson(searchHistoryList, type)
        prefs!!.edit().putString("SearchHistoryList", json).apply()
    }

    override fun onQuickSearchResult(products: List<ApiProductLight>?) {
        setQuickSearchResult(products)
    }

    /**
     * While loading, the shimmer replaces the quick list, the show-more button and the grid;
     * onHideShimmerEffect restores the quick list and button but not the grid.
     */
    override fun onShowShimmerEffect() {
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.quickSearchProductRecyclerView.visibility = View.GONE
        binding.showMoreButton.visibility = View.GONE
        binding.layoutSearchList.visibility = View.GONE
    }

    override fun onHideShimmerEffect() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.quickSearchProductRecyclerView.visibility = View.VISIBLE
        binding.showMoreButton.visibility = View.VISIBLE
    }
}
