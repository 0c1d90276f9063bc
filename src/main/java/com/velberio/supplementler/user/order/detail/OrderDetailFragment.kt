/*
 * Shows one order's details as a single scrolling list, built from four section adapters chained
 * in a ConcatAdapter and fed by OrderDetailViewModel state. The order id put in the arguments by
 * newInstance is handed to the view model when the view is created, and then state is observed.
 * Each state field is collected in its own coroutine while the view is at least STARTED. The
 * one-shot actions (reorder, product added, bottom sheet) are reported back to the view model
 * right after they are handled. Adapter callbacks send taps either to the view model (reorder, add
 * to basket) or straight to navigation and external intents.
 */
package com.velberio.supplementler.user.order.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentOrderDetailBinding
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog
import com.velberio.supplementler.menu.product.productcomment.AddCommentActivity
import com.velberio.supplementler.network.coreapi.GenericKeyValue
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.user.order.detail.adapter.OrderDetailAddressSectionListAdapter
import com.velberio.supplementler.user.order.detail.adapter.OrderDetailBillingSectionListAdapter
import com.velberio.supplementler.user.order.detail.adapter.OrderDetailInfoCallback
import com.velberio.supplementler.user.order.detail.adapter.OrderDetailInfoSectionListAdapter
import com.velberio.supplementler.user.order.detail.adapter.OrderDetailProductsSectionListAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class OrderDetailFragment : BaseFragment(),
    OrderDetailBillingSectionListAdapter.OrderDetailBillingCallback,
    OrderDetailProductsSectionListAdapter.OrderDetailProductCallback,
    OrderDetailInfoCallback {

    private var _binding: FragmentOrderDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the fragment-scoped ViewModel is first created in onViewCreated when orderId is
     * assigned.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[OrderDetailViewModel::class.java]
    }

    private val infoSectionListAdapter = OrderDetailInfoSectionListAdapter(this).apply {
        setHasStableIds(true)
    }
    private val productsSectionListAdapter = OrderDetailProductsSectionListAdapter(this)
    private val addressesSectionListAdapter = OrderDetailAddressSectionListAdapter()
    private val billingSectionListAdapter = OrderDetailBillingSectionListAdapter(this)
    /**
     * Sections appear in this order: info, products, addresses, billing. The adapters are fields,
     * so they outlive a destroyed view and are attached again to each new RecyclerView in setupUI.
     */
    private val mergeAdapter = ConcatAdapter(
        infoSectionListAdapter, productsSectionListAdapter, addressesSectionListAdapter,
        billingSectionListAdapter
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the id stored by newInstance; it is null if the fragment was created without that
        // argument.
        viewModel.orderId = arguments?.getString("key_order_id")
        observeViewModel()
        setToolbarTitle(view, "SİPARİŞ DETAY", true, "SİPARİŞLERİM")
        setupUI()
    }

    private fun setupUI() {
        // With no animator, resubmitted sections redraw in place without change animations.
        binding.rvOrderDetail.itemAnimator = null
        binding.rvOrderDetail.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvOrderDetail.adapter = mergeAdapter
    }


    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so each one sees the current state again; the completed* calls below clear action
            // flags so an action is not repeated on relaunch.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // States without an order are skipped, and an order equal to the previous one
                    // is not resubmitted.
                    viewModel.state.mapNotNull {
                        it.order
                    }.distinctUntilChanged().collect {
                        // Info, address and billing each wrap their single section in a
                        // one-element list; products is already a list.
                        infoSectionListAdapter.submitList(listOf(it.infoSection))
                        productsSectionListAdapter.submitList(it.productsSection)
                        addressesSectionListAdapter.submitList(listOf(it.addressSection))
                        billingSectionListAdapter.submitList(listOf(it.billingSection))
                    }
                }

                launch {
                    // There is no distinct filter, so every state emission calls show or hide
                    // loading.
                    viewModel.state.map { it.loading }.collect {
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
                    // The tab is switched only when the host is SuppMainActivity, but the flag is
                    // cleared either way.
                    viewModel.state.map { it.needReorderAction }.collect {
                        if (it) {
                            (activity as? SuppMainActivity?)?.clickTab(4)
                            viewModel.completedReorder()
                        }
                    }
                }

                launch {
                    // Refreshes the options menu and the cart, then clears the flag so the refresh
                    // runs once per add.
                    viewModel.state.map { it.actionProductAddedToBasket }.collect {
                        if (it) {
                            mActivity.invalidateOptionsMenu()
                            callCartUpdateService()
                            viewModel.completedActionAddedToBasket()
                        }
                    }
                }

                launch {
                    // The action holds a product and the argument bundle for the dialog. The flag
                    // is cleared right after show(), not when the dialog closes; the listener runs
                    // only if the user actually adds the item.
                    viewModel.state.map { it.actionAddBasketBottomSheetDialog }.collect {
                        if (it != null) {
                            val product = it.first
                            val params = it.second
                            AddToBasketBottomSheetDialog(product,
                                object : AddToBasketBottomSheetDialog.AddToBasketListener {
                                    override fun addedToBasket() {
                                        mActivity.invalidateOptionsMenu()
                                        callCartUpdateService()
                                        sendAddToBasketEvent("OrderDetail")
                                    }
                                }
                            ).apply {
                                arguments = params
                            }.show(mActivity.supportFragmentManager, "AddToBasketModal")
                            viewModel.completeActionAddBasketBottomSheetDialog()
                        }
                    }
                }
            }
        }
    }


    /**
     * The fragment outlives its view, so the binding is released here while the adapters are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun clickReorder() {
        viewModel.reorder()
    }

    /**
     * Opens the given URL in whichever app handles ACTION_VIEW.
     */
    override fun clickTrackShipment(url: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    override fun addToBasket(productId: Int) {
        viewModel.fetchProductData(productId)
    }

    /**
     * The id takes priority; the Product object is used only when the id is null, and if both are
     * null nothing happens.
     */
    override fun viewProduct(productId: Int?, product: Product?) {
        if (productId != null) {
            gotoProduct(productId, false, false)
        } else if (product != null) {
            gotoProduct(product)
        }
    }

    /**
     * Returns early when the fragment is detached, because the intent needs an activity context.
     */
    override fun rateProduct(productId: Int, ratingGroup: GenericKeyValue?, ratingStuff: GenericKeyValue?, ratingPrice: GenericKeyValue?) {
        if (activity == null)
            return
        // The three ratings go into a nested bundle under "CommentDetail", keyed Rate_1, Rate_2
        // and Rate_4.
        val bundle = Bundle()
        bundle.putSerializable("Rate_1", ratingGroup)
        bundle.putSerializable("Rate_2", ratingStuff)
        bundle.putSerializable("Rate_4", ratingPrice)
        val intent = Intent(activity, AddCommentActivity::class.java)
        intent.putExtra("PRODUCT_ID", productId)
        intent.putExtra("key_back_title", "SİPARİŞ DETAY")
        intent.putExtra("CommentDetail", bundle)
        startRatingActivityForResult.launch(intent)
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. A crouton is shown only on RESULT_OK.
     */
    private val startRatingActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK)
            ShowCrouton(getString(com.velberio.supplementler.R.string.comment_added), false)
    }

    override fun clickTrackingUrl(trackingUrl: String?) {
        // A null or empty tracking URL is ignored instead of launching a browser intent.
        if (trackingUrl.isNullOrEmpty()) {
            return
        } else {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(trackingUrl)
            )
            startActivity(browserIntent)
        }
    }

    companion object {
        /**
         * Stores the order id under "key_order_id", the key onViewCreated reads.
         */
        fun newInstance(orderId: String): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("key_order_id", orderId)
                }
            }
        }
    }

}
