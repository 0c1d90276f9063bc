/*
 * Shows a paged list of deactivated subscriptions, backed by a ProductSubscriptionViewModel scoped
 * to the activity. onCreateView requests page 0 with 30 items. onViewCreated then builds the
 * adapter and only after that starts the collectors, because setList writes into that adapter.
 * While the view is at least STARTED, three collectors read the view model's state flow: the
 * loading flag toggles the progress UI, errors open a dialog, and deActiveSubscriptions pages
 * either replace or extend the list depending on subscriptionIndex. Scrolling to the end requests
 * the next page only when state reports hasNextPage as true.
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
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionItem
import com.velberio.supplementler.databinding.FragmentDeactiveSubcriptionsBinding
import com.velberio.supplementler.user.subscription.detail.SubscriptionDetailFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class DeActiveSubscriptionFragment : BaseFragment() {

    private var _binding: FragmentDeactiveSubcriptionsBinding? = null

    /**
     * Scoped to the activity, so the state outlives this fragment's view; it must not be read
     * before the fragment is attached.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity())[ProductSubscriptionViewModel::class.java]
    }
    /**
     * Zero-based number of the last page requested; 0 makes the next page replace the list, any
     * higher value makes it append.
     */
    private var subscriptionIndex = 0
    private var subscriptionSize = 30
    private var adapter: SubscriptionsAdapter? = null
    /**
     * Identity of the last page list passed to the adapter; cleared for each new view.
     */
    private var shownItems: List<SubscriptionItem>? = null

    /**
     * Throws between onDestroyView and the next onCreateView.
     */
    val binding: FragmentDeactiveSubcriptionsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeactiveSubcriptionsBinding.inflate(inflater, container, false)
        // A new view starts from page 0; the page cached in `state` belongs to the old view.
        subscriptionIndex = 0
        shownItems = null
        viewModel.getSubscriptions(subscriptionIndex, subscriptionSize, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }


    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.mapNotNull { it.loading }.collect {
                        when (it) {
                            true -> onShowLoading()
                            false -> onHideLoading()
                        }
                    }
                }
                launch {
                    viewModel.state.mapNotNull { it.error }.collect {
                        showAlertDialog(it)
                        viewModel.onError(null)
                    }
                }
                launch {
                    // distinctUntilChanged compares by equals, while setList also drops the same
                    // list instance by reference.
                    viewModel.state.mapNotNull { it.deActiveSubscriptions }
                        .distinctUntilChanged().collect {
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
        // The text shows only when the incoming page is empty and the adapter holds no rows; with
        // a null adapter, itemCount is null and the text stays hidden.
        binding.noDataText.visibility =
            if (subscriptionItems.isNullOrEmpty() && adapter?.itemCount == 0) View.VISIBLE else View.GONE
        if (!subscriptionItems.isNullOrEmpty()) {
            // For example, after loadMoreSubs raises the index to 1, the page from
            // getSubscriptions(1, 30) is appended.
            when (subscriptionIndex) {
                0 -> adapter?.setList(subscriptionItems)
                else -> adapter?.addItems(subscriptionItems)
            }
        } else {
            // An empty or null page signals the adapter that the list has ended.
            adapter?.notifyNoMoreItems()
        }
    }

    private fun initView() {
        adapter = SubscriptionsAdapter(object : SubscriptionClickListener {
            override fun onClick(item: SubscriptionItem) {
                replaceFragment(SubscriptionDetailFragment(),
                    bundleOf("subscription_id" to  item.id))
            }

            override fun loadMoreSubs() {
                // Reads the current state synchronously; a null or false hasNextPage sends no
                // request.
                val hasNextPage = viewModel.state.value.hasNextPage
                if (hasNextPage == true) {
                    // The index is raised before the request, so setList appends the reply instead
                    // of replacing the list.
                    subscriptionIndex++
                    viewModel.getSubscriptions(subscriptionIndex, 30, false)
                }
            }
        })
        binding.deActiveSubscriptionsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.deActiveSubscriptionsRV.adapter = adapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the binding getter throws until the view is recreated.
        _binding = null
    }

}
