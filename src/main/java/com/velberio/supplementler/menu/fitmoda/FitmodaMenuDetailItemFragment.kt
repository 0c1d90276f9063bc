/*
 * Shows a vertical list of subcategories for one menu entry and opens a product list when one is
 * tapped. The SubCategories argument read in onCreate picks the path. When id_2 is -2, the view
 * model loads sports specifications, and setObservers maps them into ApiCategory items once the
 * view exists. Otherwise the argument's own subCategories list is shown directly. Both paths end
 * in initView, which builds the adapter, may append a parent entry and routes clicks to a category
 * or brand product list.
 */
package com.velberio.supplementler.menu.fitmoda

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentFitmodaMenuDetailItemBinding
import com.velberio.supplementler.menu.brand.BrandDetailProductListFragment
import com.velberio.supplementler.menu.category.CategoryDetailProductListFragment
import com.velberio.supplementler.network.coreapi.ApiCategory
import com.velberio.supplementler.network.coreapi.ProductSpecification
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FitmodaMenuDetailItemFragment : BaseFragment() {

    private var _binding: FragmentFitmodaMenuDetailItemBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    val binding get() = _binding!!
    private lateinit var adapter: FitmodaMenuDetailItemAdapter
    val viewModel by lazy {
        ViewModelProvider(this)[FitmodaMenuDetailItemViewModel::class.java]
    }

    /**
     * Filled from the arguments in onCreate; onViewCreated and the click handler read its id_2 to
     * choose between the sports path and the plain category path.
     */
    var subcategories: SubCategories? = null

    companion object {
        fun newInstance(subCategories: SubCategories): BaseFragment {
            return FitmodaMenuDetailItemFragment().apply {
                // Stored under the same "sub_categories" key that onCreate reads back, so
                // SubCategories must be Serializable.
                arguments = bundleOf(
                    "sub_categories" to subCategories
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            subcategories = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "sub_categories", SubCategories::class.java
                )
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                bundle.getSerializable("sub_categories") as SubCategories
            }

        }
        // An id_2 of -2 marks the sports menu, whose items are loaded through the view model
        if (subcategories?.id_2 == -2) {
            // Called in onCreate, so the load starts once per fragment instance rather than each
            // time the view is recreated.
            viewModel.getSports()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFitmodaMenuDetailItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (subcategories?.id_2 != -2) {
            subcategories?.subCategories?.let { initView(it) }
        } else {
            setObservers()
        }
    }


    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED; they are cancelled when
            // it drops below and relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // mapNotNull skips states whose field is null, so each collector reacts only
                    // to states that carry its own field.
                    viewModel.state.mapNotNull { it.loading }.collect {
                        if (it) {
                            onShowLoading()
                        } else {
                            onHideLoading()
                        }
                    }
                }
                launch {
                    viewModel.state.mapNotNull { it.error }.collect {
                        onError(it)
                    }
                }
                launch {
                    viewModel.state.mapNotNull { it.data }
                        .collect {
                            // Turning specifications into ApiCategory lets both paths share
                            // initView; groupName becomes parentCategoryName, which initView
                            // compares with "spor".
                            val apiCategories = arrayListOf<ApiCategory>()
                            for (specification in it) {
                                val category = ApiCategory()
                                category.id = specification.id
                                category.name = specification.name
                                category.parentCategoryName = specification.groupName
                                apiCategories.add(category)
                            }
                            // Runs on every data emission, and each run builds a new adapter.
                            initView(apiCategories)
                        }
                }
            }
        }
    }

    fun initView(apiCategories: ArrayList<ApiCategory>) {
        adapter = FitmodaMenuDetailItemAdapter(object : FitmodaMenuClickListener {
            override fun onClick(menuId: Int) {
                // The tapped id is looked up in the list the adapter was given, and the result is
                // stored in mUserHelper even when it is null.
                val category = apiCategories.filter { it.id == menuId }.firstOrNull()
                mUserHelper.selectedCategory = category
                if (category != null) {
                    val fragment = if (subcategories?.id_2 != -2) {
                        CategoryDetailProductListFragment.newInstance(category)
                    } else {
                        // BrandDetailProductListFragment takes a ProductSpecification, so the
                        // brand is read from the view model's current state rather than from the
                        // mapped list.
                        val data: MenuDetailUIState = viewModel.state.value
                        val brands: List<ProductSpecification>? = data.data?.filter {
                            it.id == menuId
                        }
                        val brand = brands?.get(0)
                        BrandDetailProductListFragment.newInstance(brand)
                    }
                    replaceFragment(fragment, null)
                }
            }
        })
        binding.categoryList.adapter = adapter
        binding.categoryList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only the first item decides the parent. With an empty list, parentName is null, which is
        // not "spor", so the extra entry is still built and gets id 1.
        val parentCategory = apiCategories.firstOrNull()
        val parentName = parentCategory?.parentCategoryName?.lowercase()
        if (parentName != "spor") {
            val parentItem = ApiCategory()
            parentItem.id = parentCategory?.parentCategoryId ?: 1
            parentItem.name = "Tümü"
            // Prevents a duplicate. For example, with items 5 and 6 and parentCategoryId 3, a
            // "Tümü" item with id 3 is appended last, giving three rows.
            if (!apiCategories.any { item -> item.id == parentCategory?.parentCategoryId }) {
                apiCategories.add(parentItem)
            }
        }
        adapter.setList(apiCategories)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view so the fragment does not keep it alive.
        _binding = null
    }
}
