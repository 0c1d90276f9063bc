/*
 * Shows the order confirmation screen after checkout. onCreate takes the first entry of the user
 * helper's selected order data, reports the purchase to the tracking helpers, and passes the order
 * to the view model. observeViewModel collects the view model state while the screen is started
 * and calls setupUI for every non-null order. setupUI then runs a set of helpers that fill the
 * binding's views: order totals, bank transfer details, addresses, product rows and subscription
 * discount. The close button, the back key and the continue button all go to the main activity.
 */
package com.velberio.supplementler.checkout.ordercomplete

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.adjust.sdk.criteo.CriteoProduct
import com.velberio.supplementler.R
import com.velberio.supplementler.SuppMainActivity
import com.velberio.supplementler.base.ui.BaseActivity
import com.velberio.supplementler.checkout.ordercomplete.adapter.OrderCompleteProductAdapter
import com.velberio.supplementler.databinding.ActivityOrderCompleteBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.network.coreapi.ApiOrderItem
import com.velberio.supplementler.util.TrackingManager
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class OrderCompleteActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderCompleteBinding
    /**
     * Created on first access through ViewModelProvider, so the same instance is reused across
     * configuration changes; onCreate touches it before observeViewModel subscribes.
     */
    internal val viewModel: OrderCompleteViewModel by lazy {
        ViewModelProvider(this)[OrderCompleteViewModel::class.java]
    }
    private val productAdapter: OrderCompleteProductAdapter by lazy {
        OrderCompleteProductAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VisilabsWrapper.CreateAPI(this@OrderCompleteActivity)

        startTimerAppRating(2000L)
        binding = ActivityOrderCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()

        // The code below indexes [0] directly, so selectedOrderData must hold at least one order.
        // Only the first order feeds the view model, mOrderId and both purchase events.
        val orderData = mUserHelper.selectedOrderData
        VisilabsWrapper.purchaseProduct(appCompatActivity, orderData)

        viewModel.setOrder(orderData[0])
        mOrderId = orderData[0].id

        FirebaseEventHelper.purchased(orderData[0], mUserHelper.shoppingCart)
        TrackingManager.trackEventSale(orderData[0], mUserHelper.shoppingCart)

        // Subscribes last, after setOrder, so the first collected state can already carry the
        // order.
        observeViewModel()
    }

    /**
     * Set once in onCreate from the first order's id and not read by any code shown here.
     */
    private var mOrderId: Int? = null

    private fun observeViewModel() {
        lifecycleScope.launch {
            // repeatOnLifecycle restarts the collection each time the activity reaches STARTED, so
            // setupUI can run again for the same order. Its steps only OR flags, set text, replace
            // listeners or make views visible, so running it again gives the same result.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // mapNotNull drops states whose order is still null, so setupUI never receives
                // null.
                viewModel.state.mapNotNull { it.order }.collect {
                    setupUI(it)
                }
            }
        }
    }

    internal fun setupUI(order: ApiOrder) {
        //hyperLinks are underlined
        binding.txtOrderTrackDescriptionSecond.paintFlags =
            binding.txtOrderTrackDescriptionSecond.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Listeners capture this order object, so each setupUI call rebinds them to the latest
        // order.
        setupListeners(order)
        setupOrderInfo(order)
        setBankInfo(order)
        setAddressInfo(order)
        setupRecyclerView(order.orderItems)
        setupSubscriptionDetail(order)
    }

    private fun setupSubscriptionDetail(order: ApiOrder) {
        // A null or blank discount string hides the whole subscription row; any other value shows
        // it.
        if (order.orderTotals.orderTotalSubscriptionDiscount.isNullOrBlank())
            binding.subscriptionDiscountLayout.isVisible = false
        else {
            binding.subscriptionDiscountLayout.isVisible = true
            val text =
                SpannableStringBuilder(order.orderTotals.orderTotalSubscriptionDiscount).apply {
                    // Bolds the entire discount amount, from 0 to the builder's length.
                    setSpan(
                        typeFaceSpan(this@OrderCompleteActivity, R.string.font_bold),
                        0, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            binding.txtSubscriptionDiscount.text = text

            // A rate of zero or below falls back to 5. For example, a rate of 10 produces the line
            // "\n(1. Sipariş %10 İndirim)", and a rate of 0 produces "%5".
            val discountRate = if (order.orderTotals.subscriptionDiscountRate > 0)
                order.orderTotals.subscriptionDiscountRate else 5
            val discountRateLine = "\n(1. Sipariş %${discountRate} İndirim)"
            // The title spans below are applied before the append, covering 0 to 26. With
            // SPAN_EXCLUSIVE_EXCLUSIVE they do not grow over text appended later, so the title
            // keeps black, 13-size, medium styling.
            val spannableString = SpannableStringBuilder("Abonelik İndirimi" + "        :").apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.black)),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.small_text_size13)),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    typeFaceSpan(this@OrderCompleteActivity, R.string.font_medium),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The appended rate line begins with a newline at index 26, so it shows under the
                // title with its own gray, 11-size styling.
                append(discountRateLine)
                // 26 is the length of the title part, so these spans style the appended rate text
                setSpan(
                    typeFaceSpan(this@OrderCompleteActivity, R.string.font_medium),
                    26, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.gray)),
                    26, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.extra_small_text_size11)),
                    26, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.subscriptionDiscountTitle.text = spannableString
        }
    }

    /**
     * Replaces the adapter and layout manager on each call, then hands the items to submitList.
     */
    private fun setupRecyclerView(products: List<ApiOrderItem>) {
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        productAdapter.submitList(products)
    }

    private fun getSpannedText(text: String): Spanned {
        // FROM_HTML_MODE_COMPACT turns the server's HTML markup into styled text for the info
        // view.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun setupOrderInfo(order: ApiOrder) {
        binding.txtOrderId.text = "${order.id}"
        val paymentBranch = order.paymentBankBranchName
        // The transfer layouts need a non-blank branch name, while setBankInfo only checks for
        // null. A blank branch name therefore shows the bank card but hides these transfer rows.
        val isHavingBank = !paymentBranch.isNullOrBlank()
        binding.lytPaymentByTransferInfo.visibility =
            if (isHavingBank) View.VISIBLE else View.GONE
        binding.viewPaymentTransferBottom.visibility =
            if (isHavingBank) View.VISIBLE else View.GONE

        binding.txtOrderDate.text = order.createdOnText
        binding.txtPaymentType.text = order.paymentMethodSystemName
        // The cargo row is shown whenever the transfer text is non-null, even if it is blank. The
        // later block needs non-blank text.
        if (order.agtMoneyTransferInformationText != null) {
            binding.lytCargo.visibility = View.VISIBLE
            binding.txtCargoFee.text = order.orderTotals.shipping
        }
        binding.txtSubTotal.text = order.orderTotals.subTotal
        // Optional totals are shown only when their strings are non-blank. Otherwise these rows
        // keep their layout default visibility.
        if (!order.orderTotals.paymentMethodAdditionalFee.isNullOrBlank()) {
            binding.lytAdditionalFee.visibility = View.VISIBLE
            binding.txtAdditionalFee.text = order.orderTotals.paymentMethodAdditionalFee
        }
        if (!order.orderTotals.orderTotalDiscount.isNullOrBlank()) {
            binding.lytOrderTotalDiscount.visibility = View.VISIBLE
            binding.txtOrderTotalDiscount.text = order.orderTotals.orderTotalDiscount
        }
        binding.txtOrderTotal.text = order.orderTotals.orderTotal
        // Loyalty points are shown only when positive. For example, 40 renders as "40 P",
        // underlined.
        if (order.loyaltyPoints > 0) {
            binding.lytLoyaltyPoint.visibility = View.VISIBLE
            binding.txtLoyaltyPoint.text = "${order.loyaltyPoints} P"
            binding.txtLoyaltyPoint.paintFlags =
                binding.txtLoyaltyPoint.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (!order.agtMoneyTransferInformationText.isNullOrBlank()) {
            binding.lytAgtInformationText.visibility = View.VISIBLE
            binding.txtAgtInfoText.text =
                getSpannedText(order.agtMoneyTransferInformationText)
            binding.lytAgtDeliveryDate.visibility = View.VISIBLE
            binding.lytAgtDeliveryTime.visibility = View.VISIBLE
            binding.lytAgtImmediateDelivery.visibility = View.VISIBLE
            binding.txtAgtImmediateDelivery.text = order.orderTotals.shipping

            // The last space-separated token of shippingMethod is read as a time range. A method
            // ending in "14:00-16:00" shows "14:00 - 16:00"; a token without a dash shows the same
            // token on both sides.
            val time = order.shippingMethod.split(" ").lastOrNull() ?: ""
            binding.txtAgtDeliveryTime.text =
                time.split("-").firstOrNull() + " - " + time.split("-").lastOrNull()

            try {
                // The fourth space-separated token is taken as the delivery date. With fewer than
                // four tokens, the index throws and the catch leaves the date empty.
                val date = order.shippingMethod.split(" ")[3]
                binding.txtAgtDeliveryDate.text = date
            } catch (e: Exception) {
                binding.txtAgtDeliveryDate.text = ""
            }
        }
    }

    private fun setupListeners(order: ApiOrder) {
        binding.txtOrderTrackDescriptionSecond.setOnClickListener {
            // Without a tracking URL the tap does nothing. Otherwise the URL is opened with
            // ACTION_VIEW.
            if (order.trackingUrl == null)
                return@setOnClickListener
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(order.trackingUrl)))
        }
        binding.txtBankIban.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // Shares the IBAN as currently shown in the view, which setBankInfo filled,
                // through a system chooser of plain-text targets.
                putExtra(Intent.EXTRA_TEXT, binding.txtBankIban.text.toString())
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "IBAN Paylaş"))
        }

        binding.btnOrderDetail.setOnClickListener{
            // Sets the shared flag before starting the main activity. This flag is the only
            // difference from the continue button's action.
            SuppApplication.NEED_TO_OPEN_ORDER_DETAIL = true
            SuppMainActivity.start(this@OrderCompleteActivity, false)
        }
        binding.btnContinue.setOnClickListener {
            SuppMainActivity.start(this@OrderCompleteActivity, false)
        }
    }

    private fun setBankInfo(order: ApiOrder) {
        // A null branch name means no bank transfer, so the bank card keeps its layout default and
        // none of its fields are filled.
        if (order.paymentBankBranchName == null)
            return

        binding.lytBankInfo.visibility = View.VISIBLE
        // The bank logo is loaded from the order's image path through the shared loadImage helper.
        loadImage(binding.imgBank, order.paymentBankImagePath)
        binding.txtBankIban.text = order.paymentBankIban
        binding.txtBankAccNumber.text = order.paymentBankAccountNumber
        binding.txtBankBranchCode.text = order.paymentBankBranchCode
        binding.txtCompanyName.text = order.companyName
        binding.txtBankBranchName.text = order.paymentBankBranchName
    }

    private fun setAddressInfo(order: ApiOrder) {
        binding.txtShippingAddressTitle.text = order.shippingAddressObject.title
        binding.txtShippingAddressDesc.text = order.shippingAddressObject.address1
        // Joins the non-null parts in the order district, county, city, adding " / " only when an
        // earlier part was appended. For example, a null district, county "Osmangazi" and city
        // "Bursa" give "Osmangazi / Bursa".
        binding.txtShippingAddressProvince.text =
            StringBuilder().apply {
                if (order.shippingAddressObject.cityCountyDistrictName != null)
                    append(order.shippingAddressObject.cityCountyDistrictName)
                if (order.shippingAddressObject.cityCountyName != null) {
                    if (order.shippingAddressObject.cityCountyDistrictName != null)
                        append(" / ")
                    append(order.shippingAddressObject.cityCountyName)
                }
                if (order.shippingAddressObject.cityName != null) {
                    if (order.shippingAddressObject.cityCountyName != null || order.shippingAddressObject.cityCountyDistrictName != null)
                        append(" / ")
                    append(order.shippingAddressObject.cityName)
                }
            }.toString()

        binding.txtBillingAddressTitle.text = order.billingAddressObject.title
        binding.txtBillingAddressDesc.text = order.billingAddressObject.address1
        //append sample -> Nilufer / Bursa / Tr
        binding.txtBillingAddressProvince.text =
            StringBuilder().apply {
                if (order.billingAddressObject.cityCountyDistrictName != null)
                    append(order.billingAddressObject.cityCountyDistrictName)
                if (order.billingAddressObject.cityCountyName != null) {
                    if (order.billingAddressObject.cityCountyDistrictName != null)
                        append(" / ")
                    append(order.billingAddressObject.cityCountyName)
                }
                if (order.billingAddressObject.cityName != null) {
                    if (order.billingAddressObject.cityCountyName != null || order.billingAddressObject.cityCountyDistrictName != null)
                        append(" / ")
                    append(order.billingAddressObject.cityName)
                }
            }.toString()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbarOrderComplete.toolbar)
        // Turns off custom display on the support action bar set just above; the close text view
        // handles dismissal.
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(false)
        }
        binding.toolbarOrderComplete.txtClose.setOnClickListener {
            SuppMainActivity.start(this@OrderCompleteActivity, false)
        }
    }

    /**
     * Back goes to the main activity instead of returning to the previous checkout screen.
     */
    override fun onBackPressed() {
        SuppMainActivity.start(this, false)
    }

    private fun adjustTrackSale() {
        // The placeholder has id 0, so if reading the order fails, the id check below skips
        // building items.
        var order: ApiOrder = ApiOrder()
        order.id = 0
        // Returns early when the selected order data is null or empty, before get(0) could be
        // reached.
        if (mUserHelper.getSelectedOrderData() == null) return
        if (mUserHelper.getSelectedOrderData().isEmpty()) return
        try {
            order = mUserHelper.getSelectedOrderData().get(0)
        } catch (e: Exception) {
            order.id = 0
        }

        val items = ArrayList<CriteoProduct>()
        if (order.id > 0) {
            for (item in order.orderItems) {
                // Only items whose product is flagged as a combination child are added.
                if (item.product.isCombinationChildItem == true) {
                    var price: Double = item.getPriceInclTax()
                    var quant: Int = item.getQuantity()
                    var priceUnit: Double = 0.0
                    // Unit price is total price divided by quantity. For example, 90.0 over 3
                    // gives 30.0. A price of zero or below leaves priceUnit at 0.0, and the item
                    // is skipped.
                    if (price > 0) priceUnit = price / quant.toDouble()
                    // Each entry holds the unit price as a Float, the quantity and the product id
                    // as a string.
                    if (priceUnit != 0.0) items.add(
                        CriteoProduct(
                            (priceUnit).toFloat(),
                            (quant),
                            (item.product.getId()).toString()
                        )
                    )
                }
            }
        }

    }
}
