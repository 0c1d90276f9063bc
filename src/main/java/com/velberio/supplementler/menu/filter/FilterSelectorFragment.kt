/*
 * Shows the filter criteria for a product list, marks which ones have selections in a shared
 * FilterObject map, and lets the user open one criterion, clear every selection or apply them.
 * newInstance must build the fragment: it stores the listener, the pruned and sorted criteria list
 * and the comeFrom key that getFilterObject uses to pick the map. initView reads that map to set
 * counts and checked flags. Applying (the show-products button, which back also triggers) rewrites
 * each item's checked flag from the map, turns the "Fiyat" selection into min and max strings,
 * reports them through FilterSelectorListener and leaves. showProducts repeats the apply steps
 * without leaving.
 */
package com.velberio.supplementler.menu.filter

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FilterSelectorFragmentLayoutBinding
import com.velberio.supplementler.fittest.FitTestActivity
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.network.coreapi.ProductSpecification
import java.util.Locale

class FilterSelectorFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; initView stops early if it is still null.
     */
    private var binding: FilterSelectorFragmentLayoutBinding? = null
    private var mListener: FilterSelectorListener? = null
    /**
     * Assigned only in newInstance when listData is non-null; initView checks isInitialized before
     * using it.
     */
    private lateinit var catList: List<ProductSpecification>
    /**
     * Holds a copy, so later edits the caller makes to its own list do not reach this fragment.
     */
    private var mSelectedIndices: ArrayList<Int>? = null

    private var mainFilterAdapter: MainFilterAdapter? = null
    /**
     * Set true in initView when any criterion matches a map key; it is never set back to false.
     */
    private var isAnyFilterSelected = false

    /**
     * Picks which FilterObject map getFilterObject returns.
     */
    private lateinit var comeFrom: String

    companion object {
        const val TAG = "filter_selector"

        @JvmStatic
        fun newInstance(listener: FilterSelectorListener,
                        listData: MutableList<ProductSpecification>?,
                        selectedIndices: ArrayList<Int>?,
                        comeFrom: String,
                        isComeFrom: String?
        ): FilterSelectorFragment {

            val fragment = FilterSelectorFragment()
            // A null selectedIndices becomes an empty list.
            fragment.mSelectedIndices = ArrayList(selectedIndices ?: ArrayList())
            fragment.mListener = listener

            listData?.let {
                if (isComeFrom != null && isComeFrom != "") {
                    val removeItemList = ArrayList<ProductSpecification>()

                    var whichSpec = ""
                    if (isComeFrom == "category") {
                        whichSpec = "Kategori"
                    } else {
                        whichSpec = "Marka"
                    }

                    if (comeFrom != "search") {
                        for (s in it) {
                            if (s.name.equals(whichSpec)) {
                                removeItemList.add(s)
                            }
                        }
                    }

                    it.removeAll(removeItemList)
                    // Sorts by displayOrderGroup in ascending order; the sort is stable, so
                    // entries in the same group keep their order.
                    it.sortBy {
                        it.displayOrderGroup
                    }
                }
                fragment.catList = it
            }

            fragment.comeFrom = comeFrom
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the "vit" flavor tints the status bar. onDestroyView puts colorPrimary back.
        if("vit".equals(SuppApplication.VIT_FLAVOR)) {
            val window: Window? = activity?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The status bar takes the filter background color while this screen is showing.
            window?.statusBarColor = resources.getColor(R.color.filter_bg_color)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if("vit".equals(SuppApplication.VIT_FLAVOR)) {
            val window: Window? = activity?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterSelectorFragmentLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without a binding there is no view to fill, so setup calls onDestroy and stops.
        if (binding == null) {
            onDestroy()
            return
        }
        // A screen the system rebuilds has lost the list and listener newInstance set, so it goes
        // back to the list it filters.
        if (!::catList.isInitialized) {
            parentFragmentManager.popBackStack()
            return
        }

        // A tap opens ChildFilterSelectorFragment for the chosen criterion. For example, a name
        // "Fiyat" lowercases to "fiyat", so is_price_filter_active is true.
        mainFilterAdapter = MainFilterAdapter(object : OnItemClickListener<ProductSpecification> {
            override fun onClick(item: ProductSpecification, position: Int) {
                val bundle = Bundle().apply {
                    putBoolean(
                        "is_price_filter_active",
                        item.name.lowercase(Locale.ROOT).contains("fiyat")
                    )
                    // The cast needs itemList to be an ArrayList at runtime; otherwise it throws
                    // ClassCastException.
                    putParcelableArrayList("child_filters", item.itemList as ArrayList<out Parcelable>)
                    putString("come_from", comeFrom)
                }

                // FitTestActivity places the child in R.id.content_main through its own
                // setFragment; any other host uses replaceFragment from BaseFragment.
                if (activity is FitTestActivity) {
                    (activity as FitTestActivity).setFragment(
                        ChildFilterSelectorFragment(),
                        R.id.content_main,
                        true,
                        bundle
                    )
                } else {
                    replaceFragment(
                        ChildFilterSelectorFragment(),
                        true,
                        bundle
                    )
                }
            }
        })

        binding!!.filterListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding!!.filterListRecyclerView.adapter = mainFilterAdapter


        // initialize the filter count for each criteria
        val filterMap = getFilterObject()

        // Each criterion whose name matches a map key gets that key's value count and is checked.
        // For example, a map of {"Marka": [a, b]} shows 2 on "Marka".
        val entries = filterMap.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()

            catList.forEach {
                if (entry.key == it.name) {
                    it.setSelectedFilterCount(entry.value.size)
                    it.isItemChecked = true
                    isAnyFilterSelected = true
                }

            }

        }

        // The clear button is disabled when no criterion matched a key.
        setClearFiltersButton(!isAnyFilterSelected)
        // The cast needs catList to be an ArrayList at runtime.
        mainFilterAdapter!!.setList(this.catList as ArrayList<ProductSpecification>)



        binding?.filterToolbar?.backButton?.setOnClickListener(this)
        binding?.filterToolbar?.clearFilters?.setOnClickListener(this)

        binding?.showTheProducts?.setOnClickListener(this)
    }

    /**
     * Returns the shared map itself, not a copy, so clearing it affects every reader. An unknown
     * comeFrom falls back to selectedFilter, the same map as "filterable".
     */
    private fun getFilterObject(): HashMap<String, ArrayList<ProductSpecification>> {
        return when (comeFrom) {
            "filterable" -> FilterObject.selectedFilter
            "search" -> FilterObject.searchSelectedFilter
            "filter_spec" -> FilterObject.specFilter
            "fitTest" -> FilterObject.fitTestFilter
            else -> FilterObject.selectedFilter
        }
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.backButton -> {
                // Back runs the same apply path as the show-products button, so leaving always
                // reports the current selection.
                binding?.showTheProducts?.performClick()
            }
            R.id.clearFilters -> {

                // Empties the shared map for this comeFrom source.
                getFilterObject().clear()
                setClearFiltersButton(true)

                this.catList.forEach {
                    it.setSelectedFilterCount(0)
                }

                mainFilterAdapter?.setList(catList as ArrayList<ProductSpecification>)
                // The adapter is told to redraw so the reset counts appear.
                mainFilterAdapter?.notifyDataSetChanged()
            }
            R.id.showTheProducts -> {
                // check each item that is present in the filter object, un-check the rest
                for (criteria in catList) {

                    // An item stays checked only if its id matches an entry stored under its
                    // criterion's name; every other item is unchecked.
                    val correspContainer = getFilterObject()[criteria.name]

                    if (correspContainer != null && correspContainer.size > 0) {
                        criteria.itemList.forEach {

                            it.isItemChecked = false

                            correspContainer.forEach { selectedItem ->
                                if (it.id == selectedItem.id) {
                                    it.isItemChecked = true
                                }
                            }
                        }
                    } else {
                        criteria.itemList.forEach {
                            it.isItemChecked = false
                        }
                    }
                }

                var selectedPrice = ""

                // If several entries exist, the last one's name wins.
                getFilterObject()["Fiyat"]?.forEach {
                    selectedPrice = it.name
                }

                var minPrice = ""
                var maxPrice = ""

                if (selectedPrice != "") {
                    // The name is split on "-". For example, "100-250" gives min "100" and max
                    // "250". A name without "-" has no second part, so index 1 throws
                    // IndexOutOfBoundsException.
                    minPrice = selectedPrice.split("-")[0]
                    maxPrice = selectedPrice.split("-")[1]
                }

                // An empty min becomes "0", as with "-500", which gives min "0" and max "500".
                // With no "Fiyat" selection, max stays "".
                if (minPrice == "") {
                    minPrice = "0"
                }


                // The "Fiyat" items are unchecked because the range is passed as min and max
                // instead of as checked items.
                for (criteria in catList) {
                    if (criteria.name.equals("Fiyat")) {
                        criteria.itemList.forEach {
                            it.isItemChecked = false
                        }
                    }
                }

                // clearFilter is always false on this path. onBackButtonPressed, inherited from
                // BaseFragment, then closes the screen.
                mListener?.onFilterSelected(catList, false, minPrice, maxPrice)
                onBackButtonPressed()

            }
        }
    }

    /**
     * true makes the button unclickable and dark gray; false makes it clickable and gives it the
     * filter_clear_button_Color color.
     */
    private fun setClearFiltersButton(isDisable: Boolean) {

        if (isDisable) {
            binding?.filterToolbar?.clearFilters?.isClickable = false
            binding?.filterToolbar?.clearFilters?.setTextColor(Color.DKGRAY)
        } else {
            binding?.filterToolbar?.clearFilters?.isClickable = true
            binding?.filterToolbar?.clearFilters?.setTextColor(
                requireContext().resources.getColor(R.color.filter_clear_button_Color)
            )
        }
    }

    /**
     * Runs the same apply steps as the show-products button but keeps the screen open. It needs
     * catList to be initialized, or the lateinit access throws.
     */
    fun showProducts() {
        for (criteria in catList) {

            val correspContainer = getFilterObject()[criteria.name]

            if (correspContainer != null && correspContainer.size > 0) {
                criteria.itemList.forEach {

                    it.isItemChecked = false

                    correspContainer.forEach { selectedItem ->
                        if (it.id == selectedItem.id) {
                            it.isItemChecked = true
                        }
                    }
                }
            } else {
                criteria.itemList.forEach {
                    it.isItemChecked = false
                }
            }
        }

        var selectedPrice = ""

        getFilterObject()["Fiyat"]?.forEach {
            selectedPrice = it.name
        }

        var minPrice = ""
        var maxPrice = ""

        if (selectedPrice != "") {
            minPrice = selectedPrice.split("-")[0]
            maxPrice = selectedPrice.split("-")[1]
        }

        if (minPrice == "") {
            minPrice = "0"
        }


        for (criteria in catList) {
            if (criteria.name.equals("Fiyat")) {
                criteria.itemList.forEach {
                    it.isItemChecked = false
                }
            }
        }

        mListener?.onFilterSelected(catList, false, minPrice, maxPrice)
    }

    /**
     * Receives the criteria with their updated checked flags and the min and max strings, with max
     * possibly empty.
     */
    interface FilterSelectorListener {
        fun onFilterSelected(
            attrListMainData: List<@JvmSuppressWildcards ProductSpecification>,
            clearFilter: Boolean,
            minPrice: String,
            maxPrice: String
        )
    }
}
