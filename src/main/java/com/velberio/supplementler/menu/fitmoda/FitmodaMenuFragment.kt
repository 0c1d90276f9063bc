/*
 * Shows the subcategories of the first loaded category as a vertical list, using a view model
 * shared across the activity. onCreate asks the view model for categories once; onCreateView
 * inflates the binding, builds the adapter and starts collectors on the view model's state.
 * Tapping an item opens a detail fragment with the first category and the tapped id. The binding
 * and adapter exist only between onCreateView and onDestroyView.
 */
package com.velberio.supplementler.menu.fitmoda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FitmodaMenuFragmentBinding
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FitmodaMenuFragment : BaseFragment() {

    private var _binding: FitmodaMenuFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used while the view
     * exists.
     */
    private val binding: FitmodaMenuFragmentBinding
        get() = _binding!!
    private val viewModel: FitmodaMenuViewModel by lazy {
        // Scoped to the activity, so the state outlives this fragment and is shared with other
        // fragments of the same activity.
        ViewModelProvider(requireActivity()).get(FitmodaMenuViewModel::class.java)
    }

    var adapter: FitmodaMenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not on every view recreation, so returning from the
        // back stack reuses the loaded state.
        viewModel.getCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FitmodaMenuFragmentBinding.inflate(inflater, container, false)
        initView()
        setObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        // Cleared so the fragment holds no views or adapter after its view is gone.
        _binding = null
    }

    private fun initView() {
        setToolbarTitle(binding.root, "MENÜ", false, "")

        adapter = FitmodaMenuAdapter(object : FitmodaMenuClickListener {
            override fun onClick(menuId: Int) {
                val categoryList = (viewModel.state.value as MenuCategoriesUIState).categoryList
                replaceFragment(FitmodaMenuDetailFragment.newInstance(categoryList?.getOrNull(0), menuId), null)
            }
        })

        binding.categoriesItems.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.categoriesItems.adapter = adapter
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled on stop and
            // restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // mapNotNull skips states where this field is null, so each collector reacts
                    // only to its own field.
                    viewModel.state.mapNotNull { it.loading }.collect {
                        when (it) {
                            true -> onShowLoading()
                            false -> onHideLoading()
                        }
                    }
                }

                launch {
                    viewModel.state.mapNotNull { it.error }.collect {
                        onError(it)
                    }
                }

                launch {
                    viewModel.state.mapNotNull { it.categoryList }.collect {
                        // Only the first category's subcategories are listed; an empty list or
                        // null subcategories leaves the adapter unchanged.
                        it.getOrNull(0)?.subCategories?.let {
                            adapter?.setList(it)
                        }
                    }
                }
            }
        }
    }

}
