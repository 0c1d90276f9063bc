/*
 * Shows the options of one filter group and records the user's choices in one of the shared
 * FilterObject maps, keyed by the group name. onCreateView reads the options, the source and the
 * price flag from the arguments, then shows either a checklist with optional search or a min/max
 * price form. initView connects the adapter, the text watchers and the toolbar buttons. Every
 * selection change writes straight into the map that getFilterObject picks from come_from. On back
 * or apply, a typed price range is stored as a single entry before the fragment is left.
 */
package com.velberio.supplementler.menu.filter

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentChildFilterSelectorBinding
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.network.coreapi.ProductSpecification

/**
 * Acts as the click listener for the back, apply, clear-filters and clear-search buttons; onClick
 * dispatches on the view id.
 */
class ChildFilterSelectorFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroy, so every access goes through safe calls.
     */
    private var binding: FragmentChildFilterSelectorBinding? = null
    /**
     * The full option list from the arguments. Search shows subsets of it, but this list stays
     * complete, and its isItemChecked flags mirror the selection map.
     */
    private var filterList: ArrayList<ProductSpecification>? = null
    /**
     * Replaced in onCreateView by the first option's group name, so all options are taken to share
     * one group; this is the key into the selection map.
     */
    private var groupName: String = "Filtrele"
    /**
     * Chooses which FilterObject map getFilterObject returns; null or an unknown value falls back
     * to selectedFilter.
     */
    private var comeFrom: String? = ""
    private var isPriceFilterActive = false

    override fun onResume() {
        super.onResume()

        // Recolors the status bar only when the flavor constant equals "vit"; onDestroyView
        // restores colorPrimary under the same check.
        if ("vit" == SuppApplication.VIT_FLAVOR) {
            activity?.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(R.color.filter_bg_color)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if ("vit" == SuppApplication.VIT_FLAVOR) {
            activity?.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(R.color.colorPrimary)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentChildFilterSelectorBinding.inflate(inflater, container, false)

        // API 33 and above use the typed getter; older versions read the same "child_filters" key
        // through getSerializable and a cast.
        filterList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("child_filters", ProductSpecification::class.java)
        } else {
            arguments?.getSerializable("child_filters") as ArrayList<ProductSpecification>?
        }

        comeFrom = arguments?.getString("come_from")

        // A null list gives an empty group name, which then serves as the map key.
        groupName = filterList?.get(0)?.groupName.orEmpty()
        isPriceFilterActive = arguments?.getBoolean("is_price_filter_active", false) ?: false

        //Fiyat filtresi
        if (!isPriceFilterActive) {
            //Eğer adet 10 veya daha fazla ise arama filtresini göster
            if (filterList!!.size >= 10) {
                // The search box and its clear button appear only with 10 or more options, e.g. 12
                // options show them and 9 hide them.
                binding?.searchFilterEditText?.visibility = View.VISIBLE
                binding?.clearSearch?.visibility = View.VISIBLE
            } else {
                binding?.searchFilterEditText?.visibility = View.GONE
                binding?.clearSearch?.visibility = View.GONE
            }
            binding?.priceFilterLayout?.visibility = View.GONE
        } else {
            binding?.searchFilterEditText?.visibility = View.GONE
            binding?.clearSearch?.visibility = View.GONE
            binding?.priceFilterLayout?.visibility = View.VISIBLE

            //Seçilmiş fiyat filtresi olduğu durumda textlere değeri getir.
            getFilterObject()[groupName]?.forEach {
                // Restores a saved range. The entry with id 9999 holds "min-max", so "100-500"
                // splits on "-" into 100 and 500.
                if (it.id == 9999) {
                    binding?.minPrice?.setText(it.name!!.split("-")[0])
                    binding?.maxPrice?.setText(it.name!!.split("-")[1])
                }
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Assigned in initView; the click handlers and text watchers depend on it being set first.
     */
    private lateinit var childFilterAdapter: ChildFilterAdapter

    /**
     * Builds the list and listeners and restores check marks from the selection map, so it must
     * run after onCreateView has filled filterList and groupName.
     */
    private fun initView() {
        binding?.let {
            binding?.filterToolbar?.backButton?.setOnClickListener(this)
            binding?.applyFilters?.setOnClickListener(this)
            binding?.clearSearch?.setOnClickListener(this)

            // Guarantees a list exists for this group, so the later safe calls and the non-null
            // size check work on a real list.
            if (getFilterObject()[groupName] == null) {
                getFilterObject()[groupName] = ArrayList<ProductSpecification>()
            }

            childFilterAdapter = ChildFilterAdapter(object : FilterItemClickListener {
                override fun onClick(position: Int, productSpecification: ProductSpecification) {

                    // isItemChecked still holds the state from before this click. A checked item
                    // has its last stored entry with the same id removed; an unchecked one is
                    // appended.
                    if (productSpecification.isItemChecked) {
                        val selectModelItem = getFilterObject()[groupName]?.lastOrNull {
                            it.id == productSpecification.id
                        }
                        selectModelItem?.let {
                            getFilterObject()[groupName]?.remove(it)
                        }
                    } else {
                        getFilterObject()[groupName]?.add(productSpecification)
                    }
                    // The clear-filters button is enabled only while the group holds at least one
                    // selection.
                    setClearFiltersButton(getFilterObject()[groupName]?.isEmpty() ?: true)
                }

                // Preset price options behave as a single choice. Clicking the selected one leaves
                // the group empty; clicking another replaces the stored entry.
                override fun onPriceFilterClick(productSpecification: ProductSpecification, selected: Boolean) {
                    productSpecification.isItemChecked = !productSpecification.isItemChecked

                    // The fields are emptied before the map is updated because their watchers may
                    // call clearPriceFilters, which empties the group. Doing this afterwards could
                    // wipe the choice just made.
                    binding?.minPrice?.setText("")
                    binding?.maxPrice?.setText("")

                    if (getFilterObject()[groupName]?.contains(productSpecification)!!) {
                        getFilterObject()[groupName]?.remove(productSpecification)
                        getFilterObject()[groupName]?.clear()
                    } else {
                        getFilterObject()[groupName]?.clear()
                        getFilterObject()[groupName]?.add(productSpecification)
                    }

                    //filterList içindeki öğelerin checked değerini set ediyorum
                    filterList?.forEach {
                        it.isItemChecked = getFilterObject()[groupName]?.contains(it) ?: false
                    }

                    filterList?.let {
                        childFilterAdapter.setList(it)
                    }

                    setClearFiltersButton(getFilterObject()[groupName]?.isEmpty() ?: true)
                }
            })
            binding?.childFiltersRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.childFiltersRecyclerView?.adapter = childFilterAdapter

            // With no saved entries, every option is unchecked. Otherwise each option whose id
            // matches a saved entry is marked checked.
            if (getFilterObject()[groupName]!!.size < 1) {
                filterList?.forEach {
                    it.isItemChecked = false
                }
            } else {
                filterList?.forEach { filter ->
                    getFilterObject()[groupName]?.forEach {
                        if (it.id == filter.id) {
                            filter.isItemChecked = true
                        }
                    }
                }
            }

            filterList?.let {
                childFilterAdapter.setList(it)
            }

            binding?.filterToolbar?.backButton?.setOnClickListener(this)
            binding?.filterToolbar?.txtTitle?.text = groupName
            binding?.filterToolbar?.clearFilters?.setOnClickListener(this)

            //Fiyat listener
            binding?.minPrice?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //no-operation
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //no-operation
                }

                // When both price fields are empty, the clear button is disabled. Any typed text
                // enables it and drops preset price options, so a typed range does not sit beside
                // a selected preset.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank() && binding?.maxPrice?.text.toString() == "") {
                        setClearFiltersButton(true)
                    } else {
                        setClearFiltersButton(false)
                        clearPriceFilters()
                    }
                }
            })
            binding?.maxPrice?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //no-operation
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //no-operation
                }

                // Mirrors the minimum-price watcher, checking the other field in the same way.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank() && binding?.minPrice?.text.toString() == "") {
                        setClearFiltersButton(true)
                    } else {
                        setClearFiltersButton(false)
                        clearPriceFilters()
                    }
                }
            })

            binding?.searchFilterEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //do nothing
                }

                // Blank text hides the clear icon and restores the full list; any other text
                // filters the list by name.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        binding?.clearSearch?.visibility = View.GONE
                        filterList?.let {
                            childFilterAdapter.setList(it)
                        }
                        return
                    }
                    binding?.clearSearch?.visibility = View.VISIBLE
                    searchFilter(s)
                }
            })

            // Sets the initial clear-button state from the selections restored above.
            setClearFiltersButton(getFilterObject()[groupName]?.isEmpty() ?: true)
        } ?: run {
            onDestroy()
        }
    }

    /**
     * Empties the group's whole list, not only price entries, then unchecks every option and
     * redraws.
     */
    private fun clearPriceFilters() {
        getFilterObject()[groupName]?.clear()

        filterList?.forEach {
            it.isItemChecked = false
        }

        filterList?.let {
            childFilterAdapter.setList(it)
        }
    }

    /**
     * Resolves the target map from comeFrom on every call; all reads and writes of selections in
     * this fragment go through the returned map.
     */
    fun getFilterObject(): HashMap<String, ArrayList<ProductSpecification>> {
        comeFrom?.let {
            when (it) {
                "filterable" -> {
                    return FilterObject.selectedFilter
                }

                "filter_spec" -> {
                    return FilterObject.specFilter
                }

                "search" -> {
                    return FilterObject.searchSelectedFilter
                }

                "fitTest" -> {
                    return FilterObject.fitTestFilter
                }
            }
        }

        return FilterObject.selectedFilter
    }

    /**
     * true makes the button unclickable and gray; false makes it clickable and blue.
     */
    private fun setClearFiltersButton(isDisable: Boolean) {
        if (isDisable) {
            binding?.filterToolbar?.clearFilters?.isClickable = false
            binding?.filterToolbar?.clearFilters?.setTextColor(requireContext().resources.getColor(R.color.gray_484848))
        } else {
            binding?.filterToolbar?.clearFilters?.isClickable = true
            binding?.filterToolbar?.clearFilters?.setTextColor(requireContext().resources.getColor(R.color.deep_sky_blue))
        }
    }

    /**
     * Routes system back through the back button click, so a typed price range is saved there as
     * well.
     */
    override fun onBackButtonPressed() {
        binding?.filterToolbar?.backButton?.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backButton,
            R.id.applyFilters -> {
                // Non-price selections were already written on each click, so leaving needs no
                // further step.
                if (!isPriceFilterActive) {
                    super.onBackButtonPressed()
                } else {
                    var min = binding?.minPrice?.text.toString()
                    var max = binding?.maxPrice?.text.toString()

                    // If both fields are empty, nothing is stored and existing entries stay. One
                    // empty field becomes "0", so "" and "500" give "0-500". With both filled, a
                    // minimum above the maximum, e.g. 300 and 100, shows an error and stays on
                    // screen.
                    if (min != "" || max != "") {
                        when {
                            min == "" || max == "" -> {
                                min = if (min == "") "0" else min
                                max = if (max == "") "0" else max
                            }

                            min.toBigInteger() > max.toBigInteger() -> {
                                ShowCrouton("Minimum fiyat maksimum fiyattan büyük olamaz!", true)
                                return
                            }
                        }

                        val filter = ProductSpecification()
                        filter.id = 9999
                        filter.name = "$min-$max"
                        // Drops any earlier range first, so the group keeps a single id 9999
                        // entry.
                        getFilterObject()[groupName]?.removeAll { it.id == 9999 }
                        getFilterObject()[groupName]?.add(filter)
                    }
                    super.onBackButtonPressed()
                }
            }

            // Empties the group and the adapter's checks and disables the button. For price groups
            // it also empties both fields, which fires their watchers.
            R.id.clearFilters -> {
                getFilterObject()[groupName]?.clear()
                childFilterAdapter.clearAllFilter()
                setClearFiltersButton(true)

                if (isPriceFilterActive) {
                    binding?.minPrice?.setText("")
                    binding?.maxPrice?.setText("")
                }
            }

            // Restores the full list directly, without waiting on the search watcher.
            R.id.clearSearch -> {
                binding?.searchFilterEditText?.setText("")
                binding?.clearSearch?.visibility = View.GONE
                filterList?.let {
                    childFilterAdapter.setList(it)
                }
            }
        }
    }

    /**
     * Case-insensitive substring match on name, e.g. "ome" matches "Omega 3". The matches are the
     * same objects as in filterList, so their check flags stay shared.
     */
    private fun searchFilter(query: CharSequence?) {
        val filteredList = arrayListOf<ProductSpecification>()
        filterList?.forEach {
            if (it.name!!.lowercase().contains(query.toString().lowercase())) filteredList.add(it)
        }

        childFilterAdapter.setList(filteredList)
    }

    /**
     * The adapter reports checklist taps through onClick and preset price option taps through
     * onPriceFilterClick.
     */
    interface FilterItemClickListener {
        fun onClick(position: Int, productSpecification: ProductSpecification)
        fun onPriceFilterClick(productSpecification: ProductSpecification, selected: Boolean)
    }
}
