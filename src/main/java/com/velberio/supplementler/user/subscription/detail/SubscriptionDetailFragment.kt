/*
 * Shows one subscription's details and lets the user change its shipping address and payment card,
 * cancel it, or open the product, an order or the add screens. onViewCreated reads the
 * subscription id, asks the activity-scoped view model to load the subscription, addresses and
 * cards, builds views and listeners, then starts observers while the view is at least STARTED.
 * setUI and getSpannableAddressText are not called in this class, so they are driven from outside
 * it. The address and card choices open bottom sheets on the child fragment manager. The order
 * history toggles between a three-item summary and the full list.
 */
package com.velberio.supplementler.user.subscription.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionHistoryItem
import com.velberio.supplementler.databinding.FragmentSubscriptionDetailBinding
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.menu.filter.OnItemClickListener
import com.velberio.supplementler.user.address.AddAddressFragmentKt
import com.velberio.supplementler.user.order.detail.OrderDetailFragment
import com.velberio.supplementler.user.savedCards.AddNewCardFragment
import com.velberio.supplementler.user.subscription.detail.model.AddressUIModel
import euromobileandroid.utils.Utils
import java.util.Locale
import kotlinx.coroutines.launch

class SubscriptionDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * The view model is scoped to the host activity, so it outlives this fragment's view. It is
     * the same instance for any code that asks the activity's provider for this class. It is
     * created lazily on first access, which is in onViewCreated.
     */
    internal val viewModel: SubscriptionDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[SubscriptionDetailViewModel::class.java]
    }

    /**
     * This is non-null only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentSubscriptionDetailBinding? = null
    private var subscriptionId: String? = null
    val binding get() = _binding!!

    /**
     * Created in initView. setUI and expandList reach it through safe calls, so list updates made
     * before it exists do nothing.
     */
    private var orderAdapter: SubscriptionOrderSummaryAdapter? = null
    /**
     * True while the full order history is shown. It starts collapsed and only expandList flips
     * it.
     */
    private var isExpanded: Boolean = false

    /**
     * Both spans are built from font resources in onViewCreated and used by
     * getSpannableAddressText. They stay null if the fragment has no context at that point.
     */
    var typefaceSpanBold : MyTypeFaceSpan? = null

    var typefaceSpanMedium: MyTypeFaceSpan? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscriptionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which takes the back-navigation branch.
        // getUserAddress and getOneClickCards still run in both cases.
        subscriptionId = requireArguments().getString("subscription_id", "")
        if (!subscriptionId.isNullOrEmpty()) viewModel.getSubscriptionById(subscriptionId!!) else onBackButtonPressed()
        viewModel.getUserAddress()
        viewModel.getOneClickCards()

        typefaceSpanBold = context?.typeFaceSpan(R.string.font_bold)
        typefaceSpanMedium = context?.typeFaceSpan(R.string.font_medium)

        // initView must run before the observers start, so that orderAdapter exists when setUI
        // fills it.
        initView()
        initObservers()
    }

    private fun initObservers() {

        // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it again
        // on the next start. Each run creates a new SubscriptionDetailObservers and hands it the
        // block's coroutine scope.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SubscriptionDetailObservers(this@SubscriptionDetailFragment).observe(this)
            }
        }
    }

     /**
      * Appends the name and then the detail with no separator, makes the name bold and the rest
      * medium. With the name "Home" (4 characters), bold covers 0–4 and medium covers 4 to the
      * end. When the name is null, both span bounds start at 0.
      */
     fun getSpannableAddressText(selectedAddress: AddressUIModel?): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        text.append(selectedAddress?.name)
        text.append(selectedAddress?.addressDetail)
        text.setSpan(
            typefaceSpanBold,
            0,
            selectedAddress?.name?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            typefaceSpanMedium,
            selectedAddress?.name?.length ?: 0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return text
    }

    /**
     * Fills the screen from one loaded subscription and then shows the edit controls only when
     * isEnabled is true. A null isEnabled counts as disabled and hides them.
     */
    @SuppressLint("SetTextI18n")
    fun setUI(item: SingleSubscriptionModel) {
        orderAdapter?.setList(
            getOrderSummaryList(
                item.subscriptionHistoryOrder?.orders ?: arrayListOf()
            ), item.isEnabled
        )
        binding.subsProductItem.variantName.text =
            item.product?.variantName?.lowercase(Locale.forLanguageTag("tr"))
                ?.capitalize(Locale.forLanguageTag("tr"))

        // A null price leaves the text empty; otherwise the formatted price gets a " TL" suffix.
        binding.subsProductItem.priceText.text =
            item.product?.price?.let { Utils.formatPrice(it) + " TL" }

        // The badge appears only for more than one product, so 3 shows "x3". A null count is
        // treated as 0 and hides the badge.
        if ((item.order?.numberOfProducts ?: 0) > 1) {
            binding.subsProductItem.txtProductQuantityBadge.text =
                "x%s".format(item.order?.numberOfProducts)
            binding.subsProductItem.lytProductQuantityBadge.visibility = View.VISIBLE
        } else
            binding.subsProductItem.lytProductQuantityBadge.visibility = View.GONE

        binding.subsProductItem.productName.text = item.product?.name

        binding.subsProductItem.productImage.loadImage(item.product?.imageUrl)

        binding.subsProductItem.isCancelledText.visibility = View.GONE

        binding.subsProductItem.subscriptionDetailButton.visibility = View.GONE

        // Order Frequency
        binding.subsProductItem.orderFrequencyText.text = item.periodDescription

        // Hands the subscription's stored address and card ids to the view model as the current
        // selection.
        viewModel.setSelectedAddress(item.order?.shippingAddressId)

        viewModel.setSelectedCardId(item.order?.paymentCardId)

        setProgress(item)

        if (item.isEnabled == true) {
            binding.saveButton.visibility = View.VISIBLE
            binding.cancelSubscriptionButton.visibility = View.VISIBLE
            binding.addNewCardButton.visibility = View.VISIBLE
            binding.addNewAddressButton.visibility = View.VISIBLE
            binding.orderAddressLayout.root.visibility = View.VISIBLE
            binding.addressTitle.visibility = View.VISIBLE
            binding.cardTitle.visibility = View.VISIBLE
            binding.cardLayout.root.visibility = View.VISIBLE

        } else {
            binding.saveButton.visibility = View.GONE
            binding.cancelSubscriptionButton.visibility = View.GONE
            binding.addNewCardButton.visibility = View.GONE
            binding.addNewAddressButton.visibility = View.GONE
            binding.orderAddressLayout.root.visibility = View.GONE
            binding.addressTitle.visibility = View.GONE
            binding.cardTitle.visibility = View.GONE
            binding.cardLayout.root.visibility = View.GONE
        }
    }

    /**
     * Drives five order steps and the bar from the current sequence number minus one. Step n is
     * active and bold when that value is at least n. For example, sequence 4 gives 3: steps 1–3
     * are active, steps 4–5 are disabled, and the bar is set to 61. When no sequence is available,
     * the value falls back to 1.
     */
    private fun setProgress(item: SingleSubscriptionModel) {
        val progressValue = item.subscriptionHistoryOrder?.getCurrentSequencesNumber()?.minus(1) ?: 1
        val boldSpan = activity?.typeFaceSpan(R.string.font_bold)
        val mediumSpan = activity?.typeFaceSpan(R.string.font_medium)
        // The leading "x" is a placeholder. Each replace(0, 1, digit) below overwrites the first
        // character of the same builder with the step number.
        val string = "x. Sipariş"
        val boldLabel = SpannableStringBuilder(string)
        boldLabel.setSpan(
            boldSpan,
            0,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val mediumLabel = SpannableStringBuilder(string)
        mediumLabel.setSpan(
            mediumSpan,
            0,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (progressValue >= 1) {
            binding.orderCycleLayout.orderProgressImage1.setImageResource(R.drawable.subs_order_progress)
            binding.orderCycleLayout.orderCount1.text = boldLabel.replace(0, 1, "1")
        } else {
            binding.orderCycleLayout.orderProgressImage1.setImageResource(R.drawable.icon_protein_disable)
            binding.orderCycleLayout.orderCount1.text = mediumLabel.replace(0, 1, "1")
        }

        if (progressValue > 1) {
            binding.orderCycleLayout.orderProgressImage2.setImageResource(R.drawable.subs_order_progress)
            binding.orderCycleLayout.orderCount2.text = boldLabel.replace(0, 1, "2")
        } else {
            binding.orderCycleLayout.orderProgressImage2.setImageResource(R.drawable.icon_protein_disable)
            binding.orderCycleLayout.orderCount2.text = mediumLabel.replace(0, 1, "2")
        }
        if (progressValue > 2) {
            binding.orderCycleLayout.orderProgressImage3.setImageResource(R.drawable.subs_order_progress)
            binding.orderCycleLayout.orderCount3.text = boldLabel.replace(0, 1, "3")
        } else {
            binding.orderCycleLayout.orderProgressImage3.setImageResource(R.drawable.icon_protein_disable)
            binding.orderCycleLayout.orderCount3.text = mediumLabel.replace(0, 1, "3")
        }
        if (progressValue > 3) {
            binding.orderCycleLayout.orderProgressImage4.setImageResource(R.drawable.subs_order_progress)
            binding.orderCycleLayout.orderCount4.text = boldLabel.replace(0, 1, "4")
        } else {
            binding.orderCycleLayout.orderProgressImage4.setImageResource(R.drawable.icon_protein_disable)
            binding.orderCycleLayout.orderCount4.text = mediumLabel.replace(0, 1, "4")
        }
        if (progressValue > 4) {
            binding.orderCycleLayout.orderProgressImage5.setImageResource(R.drawable.subs_order_progress)
            binding.orderCycleLayout.orderCount5.text = boldLabel.replace(0, 1, "5")
        } else {
            binding.orderCycleLayout.orderProgressImage5.setImageResource(R.drawable.icon_protein_disable)
            binding.orderCycleLayout.orderCount5.text = mediumLabel.replace(0, 1, "5")
        }

        // Values outside 1–5, such as 0, leave the bar's previous progress unchanged.
        when (progressValue) {
            1 -> binding.orderCycleLayout.subsProgress.progress = 15

            2 -> binding.orderCycleLayout.subsProgress.progress = 38

            3 -> binding.orderCycleLayout.subsProgress.progress = 61

            4 -> binding.orderCycleLayout.subsProgress.progress = 85

            5 -> binding.orderCycleLayout.subsProgress.progress = 100
        }
    }

    /**
     * The address and card rows open their sheets only while the loaded subscription is enabled.
     * That check reads the view model state at click time, not when the listener is set.
     */
    private fun initView() {
        setToolbarTitle()
        binding.subsProductItem.subscriptionDetailButton.visibility = View.GONE

        orderAdapter = SubscriptionOrderSummaryAdapter(
            listener = object : OnItemClickListener<SubscriptionHistoryItem> {
                // A tap on a history row opens its order detail only when the row has an id. Rows
                // without an id do nothing.
                override fun onClick(item: SubscriptionHistoryItem, position: Int) {
                    item.id?.let {
                        replaceFragment(
                            OrderDetailFragment(),
                            bundleOf("key_order_id" to it.toString()),
                            true
                        )
                    }
                }
            })
        binding.orderSummaryRV.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.orderSummaryRV.adapter = orderAdapter
        binding.cardLayout.iconCheck.setImageResource(R.drawable.icon_creditcard)
        binding.orderAddressLayout.value.setOnClickListener {
            if (viewModel.state.value.subscription?.isEnabled == true)
                showAddressDialog()
        }
        binding.orderAddressLayout.expand.setOnClickListener {
            if (viewModel.state.value.subscription?.isEnabled == true)
                showAddressDialog()
        }
        binding.cardLayout.expand.setOnClickListener {
            if (viewModel.state.value.subscription?.isEnabled == true)
                showCardDialog()
        }
        binding.cardLayout.value.setOnClickListener {
            if (viewModel.state.value.subscription?.isEnabled == true)
                showCardDialog()
        }
        binding.cancelSubscriptionButton.setOnClickListener {
            viewModel.clearCancelInfos()
            showCancelDialog()
        }
        // These views are handled by onClick below, which dispatches on the view id.
        binding.addNewAddressButton.setOnClickListener(this)
        binding.addNewCardButton.setOnClickListener(this)
        binding.expandList.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.subsProductItem.productName.setOnClickListener(this)
        binding.subsProductItem.productImage.setOnClickListener(this)
    }

    /**
     * The toolbar's basket and badge are hidden, and its back button calls the same
     * onBackButtonPressed used when no id is given.
     */
    private fun setToolbarTitle() {
        binding.toolbarSubs.toolbarTitle.text = getString(R.string.subscription_details)
        binding.toolbarSubs.basketImageButton.visibility = View.GONE
        binding.toolbarSubs.badgeCount.visibility = View.GONE
        binding.toolbarSubs.backButton.setOnClickListener {
            onBackButtonPressed()
        }
    }

    private fun showCancelDialog() {
        CancelSubscriptionBottomSheetFragment().show(
            childFragmentManager,
            "cancel_subscription_dialog"
        )
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy. The view model and isExpanded
     * remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.addNewAddressButton -> replaceFragment(
                AddAddressFragmentKt(),
                bundleOf("methodName" to "add"),
                true
            )
            R.id.addNewCardButton -> replaceFragment(
                AddNewCardFragment(),
                bundleOf(),
                true
            )
            R.id.expandList -> expandList()
            R.id.saveButton -> viewModel.updateSubscription()
            // The image and the name share one branch, which opens the subscription's product only
            // when it has an id.
            R.id.productImage, R.id.productName -> {
                val productInfo = viewModel.state.value.subscription?.product
                productInfo?.id?.let {
                    gotoProduct(it, false)
                }
            }
        }
    }

    /**
     * Collapsing rebuilds the three-item summary with getOrderSummaryList. Expanding shows every
     * order, or one empty placeholder when there is no history. The arrow icon follows the new
     * state.
     */
    private fun expandList() {
        val orders =
            viewModel.state.value.subscription?.subscriptionHistoryOrder
                ?.orders

        if (isExpanded) {
            orderAdapter?.setList(
                getOrderSummaryList(
                    orderList = orders ?: arrayListOf()
                ), viewModel.state.value.subscription?.isEnabled
            )
            binding.expandList.setImageResource(R.drawable.arrow_down)
        } else {
            orderAdapter?.setList(
                orders ?: arrayListOf(SubscriptionHistoryItem()),
                viewModel.state.value.subscription?.isEnabled
            )
            binding.expandList.setImageResource(R.drawable.arrow_up)
        }
        isExpanded = !isExpanded
    }

    /**
     * The same sheet class serves addresses and cards; the TYPE argument selects the mode. Each
     * mode receives the list currently held in the view model state and uses its own tag.
     */
    private fun showAddressDialog() {
        val dialog = AddressBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                AddressBottomSheetDialogFragment.TYPE to AddressBottomSheetDialogFragment.TYPE_OF_ADDRESS,
                AddressBottomSheetDialogFragment.ADDRESSES to viewModel.state.value.addresses
            )
        }
        dialog.show(
            childFragmentManager,
            "subscription_address_dialog"
        )
    }

    private fun showCardDialog() {
        val dialog = AddressBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                AddressBottomSheetDialogFragment.TYPE to AddressBottomSheetDialogFragment.TYPE_OF_CARD,
                AddressBottomSheetDialogFragment.CARDS to viewModel.state.value.cards
            )
        }
        dialog.show(
            childFragmentManager,
            "subscription_card_dialog"
        )
    }

    // Picks three orders around the last one converted to an order; -1 when none is converted
    private fun getOrderSummaryList(orderList: ArrayList<SubscriptionHistoryItem>):
            ArrayList<SubscriptionHistoryItem> {
        // Walks backwards from the end. After previous() returns the item at index i, nextIndex()
        // is i, so the result is the index of the last converted item.
        val referenceIndex: Int = orderList.listIterator(orderList.size).run {
            while (hasPrevious()) {
                if (previous().isConvertedToOrder == true) {
                    return@run nextIndex()
                }
            }
            return@run -1
        }

        val firstIndex: Int
        val middleIndex: Int
        val lastIndex: Int

        // With five orders, converted index 2 picks 1, 2, 3; index 0 picks 0, 1, 2; index 4 picks
        // 2, 3, 4. With none converted in a non-empty list, the else branch gives -2, -1, 0. An
        // empty list has lastIndex -1, so it matches the second branch and gives -3, -2, -1.
        when (referenceIndex) {
            0 -> {
                firstIndex = 0
                middleIndex = 1
                lastIndex = 2
            }

            orderList.lastIndex -> {
                firstIndex = orderList.lastIndex - 2
                middleIndex = orderList.lastIndex - 1
                lastIndex = orderList.lastIndex
            }

            else -> {
                firstIndex = referenceIndex - 1
                middleIndex = referenceIndex
                lastIndex = referenceIndex + 1
            }

        }

        // Indices outside the list become empty SubscriptionHistoryItem placeholders, so the
        // result always has three entries. For example, two orders with the last one converted
        // give a placeholder followed by items 0 and 1.
        return arrayListOf(
            orderList.getOrElse(firstIndex) { SubscriptionHistoryItem() },
            orderList.getOrElse(middleIndex) { SubscriptionHistoryItem() },
            orderList.getOrElse(lastIndex) { SubscriptionHistoryItem() }
        )
    }

}
