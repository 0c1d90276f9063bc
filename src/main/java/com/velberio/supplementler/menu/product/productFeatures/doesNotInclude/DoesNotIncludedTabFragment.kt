/*
 * Shows the selected product's not-included specifications in a vertical list. onCreateView
 * captures the product and inflates the layout, onViewCreated builds the adapter and fills it
 * once, and onDestroyView detaches the adapter and drops the binding. binding may only be used
 * between those callbacks.
 */
package com.velberio.supplementler.menu.product.productFeatures.doesNotInclude

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentDoesNotIncludedBinding
import com.velberio.supplementler.network.coreapi.Product

class DoesNotIncludedTabFragment : BaseFragment() {

    private var mProduct: Product? = null
    private var _binding: FragmentDoesNotIncludedBinding? = null
    private lateinit var adapter: DoesNotIncludedAdapter
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mProduct = mUserHelper.selectedProduct
        _binding = FragmentDoesNotIncludedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        adapter = DoesNotIncludedAdapter()

        binding.notIncludedList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.notIncludedList.adapter = adapter
        // A null product or a null specification list falls back to an empty list, so the tab
        // shows no rows instead of failing.
        adapter.setList(mProduct?.productSpecificationsDoesNotInclude ?: arrayListOf())
    }

    /**
     * The adapter is detached while binding is still valid, and _binding is nulled only
     * afterwards.
     */
    override fun onDestroyView() {
        binding.notIncludedList.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
