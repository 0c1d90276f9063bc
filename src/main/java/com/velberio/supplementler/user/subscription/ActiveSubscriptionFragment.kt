/*
 * Shows the user's active subscriptions as a paged list, loading pages of 30 through
 * ProductSubscriptionViewModel and rendering what its state flow emits. onCreateView resets
 * paging, requests page 0 and starts collectors bound to the view lifecycle. onViewCreated then
 * builds the adapter. The collectors run only once the view is STARTED, so the adapter exists by
 * the time a list arrives. The adapter's load-more callback raises the page index and requests the
 * next page. Tapping an item opens the detail screen with that item's id.
 */
package com.velberio.supplementler.user.subscription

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
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionItem
import com.velberio.supplementler.databinding.FragmentActiveSubscriptionsBinding
import com.velberio.supplementler.user.subscription.detail.SubscriptionDetailFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ActiveSubscriptionFragment : BaseFragment() {

    private var _binding: FragmentActiveSubscriptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    val binding get() = _binding!!

    private val viewModel: ProductSubscriptionViewModel by lazy {
        ViewModelProvider(this)[ProductSubscriptionViewModel::class.java]
    }

    /**
     * Used only for the first request; loadMoreSubs passes its own size.
     */
    private var subscriptionSize = 30
    /**
     * Zero-based page index; setList checks it to choose between replacing and appending.
     */
    private var subscriptionIndex = 0

    private var adapter: SubscriptionsAdapter? = null
    /**
     * Last list applied to the adapter, compared by reference rather than content.
     */
    private var shownItems: List<SubscriptionItem>? = null

    companion object {
        const val SUBSCRIPTION_ID = "subscription_id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActiveSubscriptionsBinding.inflate(inflater, container, false)
        // A new view starts from page 0; the page cached in `state` belongs to the old view.
        subscriptionIndex = 0
        shownItems = null

        viewModel.getSubscriptions(
            index = subscriptionIndex,
            size = subscriptionSize,
            isActive = true
        )
        setObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.mapNotNull {
                        it.loading
                    }.collect { isLoading ->
                        if (isLoading) onShowLoading() else onHideLoading()
                    }
                }
                launch {
                    viewModel.state.mapNotNull {
                        it.error
                    }.collect {
                        // Setting the error back to null after showing it stops the same error
                        // from opening another dialog later.
                        showAlertDialog(it)
                        viewModel.onError(null)
                    }
                }
                launch {
                    viewModel.state.map { it.activeSubscriptions }
                        .distinctUntilChanged()
                        .collect {
                            // An emission that arrives while loading is true is dropped here.
                            if (viewModel.state.value.loading == true) return@collect
                            setList(it)
                        }
                }
            }
        }
    }

    private fun setList(subscriptionItems: ArrayList<SubscriptionItem>?) {
        // A page already applied is replayed when collection restarts; skip it.
        if (subscriptionItems === shownItems) return
        shownItems = subscriptionItems
        // The empty text shows only when this page has no items and the adapter is also empty. For
        // example, an empty first page shows it, but an empty page after 30 loaded items does not.
        // The item count is read before this page is added.
        binding.noDataText.visibility = if (subscriptionItems.isNullOrEmpty() && adapter?.itemCount == 0) View.VISIBLE else View.GONE
        if (!subscriptionItems.isNullOrEmpty()) {
            // The first page replaces the list, later pages are appended
            if (subscriptionIndex == 0) adapter?.setList(subscriptionItems) else adapter?.addItems(
                subscriptionItems
            )
        } else {
            // A null or empty page tells the adapter that the list has ended.
            adapter?.notifyNoMoreItems()
        }
    }

    private fun initView() {
        adapter = SubscriptionsAdapter(
            object : SubscriptionClickListener {
                override fun onClick(item: SubscriptionItem) {
                    replaceFragment(
                        SubscriptionDetailFragment(),
                        bundleOf(
                            SUBSCRIPTION_ID to item.id
                        )
                    )
                }

                override fun loadMoreSubs() {
                    // Only an explicit true requests another page; false or null stops paging.
                    if (viewModel.state.value.hasNextPage == true){
                        // The index is raised before the request, so setList appends the reply
                        // instead of replacing the list.
                        subscriptionIndex++
                        viewModel.getSubscriptions(
                            index = subscriptionIndex,
                            size = 30,
                            isActive = true
                        )
                    }
                }
            }
        )

        binding.activeSubscriptionsRV.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.activeSubscriptionsRV.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }
}
