/*
 * Runs the address step of checkout. It loads the current user and shows the chosen shipping and
 * invoice addresses. It then fetches the shipping methods for that address pair, saves the chosen
 * cargo option and hands off to the payment screen. onViewCreated asks the presenter for the
 * customer, and the reply in onGetMobileUser runs updateUI, which picks the addresses and calls
 * getShippingMethods. onGetShippingMethods builds the standard and fast-delivery adapters,
 * selectCargo saves a choice, and the server's answer lands in onSaveShipmentMethod. State is
 * shared through mUserHelper (selected addresses and shipping option) and the activity-scoped
 * CheckoutAddressViewModel, and nextStep moves on only when addresses, cargo and address validity
 * are all in place.
 */
package com.velberio.supplementler.checkout

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseTabletFragment
import com.velberio.supplementler.checkout.ordertotal.OrderTotalPricesAdapter
import com.velberio.supplementler.checkout.payment.CheckoutPaymentFragment
import com.velberio.supplementler.databinding.CheckoutAddressListBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.helpers.getAgtPriceText
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.GenericValue
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto
import com.velberio.supplementler.network.coreapi.ShippingMethodsWithAgt
import com.velberio.supplementler.network.coreapi.ValidateAddressObject
import com.velberio.supplementler.network.coreapi.ValidationAddressDto
import com.velberio.supplementler.tablet.PaymentActivity
import com.velberio.supplementler.user.UserPresenter
import com.velberio.supplementler.user.address.AddAddressFragmentKt
import com.velberio.supplementler.user.address.AddressConfirmDialogFragment
import com.velberio.supplementler.user.address.ConfirmAddressNavigator
import com.velberio.supplementler.util.RemoteConfig
import com.velberio.supplementler.util.createCustomAgtDailySlot
import com.velberio.supplementler.util.getViewHeight

/**
 * The same instance is handed to CheckoutPresenter, UserPresenter, the address confirmation dialog
 * and both cargo adapters, so every reply from them comes back into this class's callbacks.
 */
class CheckoutAddressFragmentKt : BaseTabletFragment(), View.OnClickListener,
    CheckoutPresenter.CheckoutAddressCallback,
    CheckoutPresenter.ResendAddressCallBack, CheckoutPresenter.GetCustomerCallBack, ConfirmAddressNavigator,
    SelectCargoNavigator, UserPresenter.AddressCallback {

    /**
     * Shows either only the selected shipping address (collapsed) or the whole addressArrayList
     * (expanded). The position its listener reports is used as an index into addressArrayList.
     */
    private lateinit var addressAdapter: CheckoutAddressRecyclerAdapter
    /**
     * Same two display modes as addressAdapter, for the invoice address, driven by
     * invoiceAddressListener.
     */
    private lateinit var invoiceAddressAdapter: CheckoutAddressRecyclerAdapter
    private var orderTotalPricesAdapter: OrderTotalPricesAdapter? = null
    private var mPresenter: CheckoutPresenter? = null
    private lateinit var mUserAddressPresenter: UserPresenter

    /**
     * Argument keys written by newInstance; the total is read in onCreate and the reorder flag in
     * onCreateView.
     */
    private val KEY_ORDER_TOTAL = "orderTotal"
    private val KEY_IS_REORDER = "isReOrder"

    /**
     * Starts as the argument value and is replaced by the total returned after a successful cargo
     * save. It is then passed on to the payment screen.
     */
    private var orderTotal: String? = null
    /**
     * Address ids kept as strings; an empty value means no address is chosen, and nextStep refuses
     * to continue in that case.
     */
    private var addressIdShipping: String? = null
    private var addressIdBilling: String? = null
    /**
     * Marks which add/edit flow was opened ("ShippingAdd", "ShippingEdit", "BillingEdit").
     * updateUI checks for the "Edit" suffix to reset selections and then clears it.
     */
    private var addressIdFrom: String? = null
    private var isPriceDetailsOpened: Boolean = false
    private var isShipmentExpanded: Boolean = false
    private var isAgtExpanded: Boolean = false
    private var isAddressListExpanded: Boolean = false
    private var isInvoiceAddressListExpanded: Boolean = false
    /**
     * Indices into the user's address list; updateUI resets each to 0 when it is out of range or
     * after an edit.
     */
    private var selectedShipment: Int = 0
    private var selectedInvoice: Int = 0
    private var addressDistrict: String? = null
    /**
     * Copies of the selected addresses' valid flags; nextStep treats null the same as false.
     */
    private var isValidShip: Boolean? = false
    private var isValidBilling: Boolean? = false
    private var position = 0
    /**
     * -1 until a cargo is chosen; afterwards it is the position in whichever adapter
     * isLastCargoAgt names.
     */
    private var lastSelectedCargoPosition: Int = -1
    private var agtShipmentAdapter: AgtShipmentAdapter? = null
    private var agtDailySlotsAdapter: AgtDailySlotsAdapter? = null
    /**
     * true when the last choice came from the fast-delivery daily slots, false when it came from
     * the standard list, null before any choice.
     */
    private var isLastCargoAgt: Boolean? = null
    /**
     * One-shot suppression of the automatic scroll: set false before a programmatic click and set
     * back to true inside the posted scroll runnable, so exactly one scroll is skipped.
     */
    private var shouldScrollAgt = true
    /**
     * Set true only right before selectCargo is called from onGetShippingMethods, so the rebuilt
     * adapter re-highlights the saved position; cleared as soon as that is done.
     */
    private var shouldAutoSelectCargo = false
    /**
     * One display label per address, rebuilt on each updateUI.
     */
    private var addressList = ArrayList<String>()
    var binding: CheckoutAddressListBinding? = null
    private var cart: ApiShoppingCart? = null
    private var user: MobileUser? = null
    private var saveCheckoutDto: SaveCheckoutDto? = null
    private var addressCity: String? = ""
    /**
     * Both start true and are only set true again by the listeners; nextStep still checks them
     * with the ids.
     */
    private var isShippingAddressSelected = true
    private var isInvoiceAddressSelected = true
    /**
     * true only after the server accepts a cargo save; cleared on a failed save and whenever a new
     * shipping address is picked, so a new cargo must be saved before moving on.
     */
    private var isShippingMethod = false
    /**
     * After updateUI it is the user's own address list object (cast, not copied). Listener
     * positions index into it.
     */
    private var addressArrayList = ArrayList<MobileUserAddress>()

    /**
     * Scoped to the activity, so isAddAddressFragmentOpened survives this fragment being replaced
     * by the add-address form and recreated.
     */
    private val checkoutAddressViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutAddressViewModel::class.java]
    }
    
    /**
     * Declared on the instance rather than in the companion, so it must be called on an existing
     * fragment. The new fragment carries the order total and reorder flag in its arguments.
     */
    fun newInstance(orderTotals: String?, isReorder: Boolean): CheckoutAddressFragmentKt {
        val fragment = CheckoutAddressFragmentKt()
        val args = Bundle()
        args.putString(KEY_ORDER_TOTAL, orderTotals)
        args.putBoolean(KEY_IS_REORDER, isReorder)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the total is read here; the reorder flag is handled later in onCreateView.
        arguments?.let { bundle ->
            orderTotal = bundle.getString(KEY_ORDER_TOTAL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides bottom navigation during checkout; the step1 button and the no-address path in
        // updateUI turn it back on.
        setVisibilityBottomNavigation(false)
        binding = CheckoutAddressListBinding.inflate(inflater, container, false)
        setToolbarTitle(binding?.root, "ADRES", true, "SEPET")
        orderTotalPricesAdapter = OrderTotalPricesAdapter()
        setCheckoutStepBackground(R.id.step2, binding?.root)
        mUserAddressPresenter = UserPresenter(this)
        // Resets the per-view state, because the view is recreated when coming back from the
        // add/edit form; updateUI fills these again from the fetched user.
        addressIdFrom = ""
        addressIdShipping = ""
        addressIdBilling = ""
        isValidShip = false
        isValidBilling = false
        shouldAutoSelectCargo = false
        setListeners()
        cart = mUserHelper.shoppingCart
        user = mUserHelper.currentMobileUser
        // This fragment serves as all three presenter callbacks.
        mPresenter = CheckoutPresenter(this, this, this)
        binding?.totalPrice?.text = cart?.orderTotals?.paymentTotal
        // After 500 ms, a reorder opens the add-address form. Removing the key first means a view
        // recreated on return does not open the form again.
        Handler().postDelayed({
            if (arguments != null && arguments?.getBoolean(KEY_IS_REORDER) == true) {
                arguments?.remove(KEY_IS_REORDER)
                val bundle = Bundle()
                bundle.putString("methodName", "add")
                addressIdFrom = "ShippingAdd"
                replaceFragment(AddAddressFragmentKt(), bundle, true)
            }
        }, 500)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reply arrives in onGetMobileUser, which runs updateUI; updateUI uses the lateinit
        // adapters created below.
        mPresenter?.getCustomer()
        
        addressAdapter = CheckoutAddressRecyclerAdapter(shipmentAddressListener)
        invoiceAddressAdapter = CheckoutAddressRecyclerAdapter(invoiceAddressListener)
        
        binding?.addressesRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.addressesRecyclerView?.adapter = addressAdapter
        
        binding?.invoiceAddressesRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.invoiceAddressesRecyclerView?.adapter = invoiceAddressAdapter
        
        binding?.orderTotalPricesRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.orderTotalPricesRecyclerView?.adapter = orderTotalPricesAdapter
    }

    /**
     * Every clickable view routes to onClick, which dispatches on the view id.
     */
    private fun setListeners() {
        binding?.apply {
            fastShipmentSelectLayout.setOnClickListener(this@CheckoutAddressFragmentKt)
            shipmentSelectLayout.setOnClickListener(this@CheckoutAddressFragmentKt)
            fastShipmentSelectLayout.setOnClickListener(this@CheckoutAddressFragmentKt)
            addOrderNoteCheckBox.setOnClickListener(this@CheckoutAddressFragmentKt)
            checkoutStepLayout.step1.setOnClickListener(this@CheckoutAddressFragmentKt)
            sendInvoiceWithOrderCheckBox.setOnClickListener(this@CheckoutAddressFragmentKt)
            backgroundLayout.setOnClickListener(this@CheckoutAddressFragmentKt)
            showPriceDetailsButton.setOnClickListener(this@CheckoutAddressFragmentKt)
            acceptCartAndNextButton.setOnClickListener(this@CheckoutAddressFragmentKt)
            addNewShipmentAddress.setOnClickListener(this@CheckoutAddressFragmentKt)
            addNewInvoiceAddress.setOnClickListener(this@CheckoutAddressFragmentKt)
            otherAddressButton.setOnClickListener(this@CheckoutAddressFragmentKt)
            otherAddressCollapseButton.setOnClickListener(this@CheckoutAddressFragmentKt)
            otherInvoiceAddressButton.setOnClickListener(this@CheckoutAddressFragmentKt)
            otherInvoiceAddressCollapseButton.setOnClickListener(this@CheckoutAddressFragmentKt)
        }
    }

    /**
     * With no addresses, the add-address form is forced the first time; if the view model says it
     * was already opened, checkout is left instead. Otherwise it builds labels, clamps the
     * selected indices and records ids, city, district and validity. It then puts the selected
     * addresses into the collapsed adapters and requests shipping methods for the pair.
     */
    private fun updateUI() {
        user = mUserHelper.currentMobileUser
        if (user?.addresses == null || user?.addresses?.size!! <= 0) {
            if(!checkoutAddressViewModel.isAddAddressFragmentOpened) {
                replaceFragment(
                    AddAddressFragmentKt(),
                    bundleOf("methodName" to "addAddressForce"),
                    true
                )
            } else {
                setVisibilityBottomNavigation(true)
                onBackButtonPressed()
            }
        } else {
            // The cast assumes the user's list is an ArrayList; later edits through
            // addressArrayList affect the user object too.
            addressArrayList = user?.addresses as ArrayList<MobileUserAddress>
            addressList.clear()
            for (address in user?.addresses!!) {
                // Label is district/county/city when a district exists, otherwise county/city. For
                // example, address1 "A", county "B", city "C" and no district give "A B/C".
                val addressInfo = if (address.cityCountyDistrictName != null && address.cityCountyDistrictName!!.isNotEmpty()) {
                    "${address.cityCountyDistrictName}/${address.cityCountyName}/${address.cityName}"
                } else {
                    "${address.cityCountyName}/${address.cityName}"
                }
                addressList.add("${address.address1} $addressInfo")
            }
            for (i in addressList.indices) {
                if (addressList[i] == "Adresim") {
                    position++
                    addressList[i] = "${addressList[i]} $position"
                }
            }
            // Example: with 2 addresses, a selectedShipment of 3 becomes 0. A selectedShipment of
            // 1 becomes 0 only when addressIdFrom ends with "Edit", and otherwise stays 1.
            selectedShipment = if (user?.addresses?.size!! > selectedShipment) {
                if (addressIdFrom != null && addressIdFrom?.endsWith("Edit")!!) {
                    0
                } else {
                    selectedShipment
                }
            } else {
                0
            }
            selectedInvoice = if (user?.addresses?.size!! > selectedInvoice) {
                if (addressIdFrom != null && addressIdFrom?.endsWith("Edit")!!) {
                    0
                } else {
                    selectedInvoice
                }
            } else {
                0
            }
            // Safe to index after the clamp above, since selectedShipment is now below the list
            // size.
            val address = user?.addresses?.get(selectedShipment)!!
            val billingAddress = user?.addresses?.get(selectedInvoice)
            if (user?.addresses?.size!! > 0) {
                // District and city feed the district check in nextStep; the validity copies feed
                // the final check.
                addressIdShipping = address.id.toString()
                addressDistrict = address.cityCountyDistrictName
                addressCity = address.cityName
                confirmShipAddressVisibility(address.valid)
                addressIdBilling = billingAddress?.id.toString()
                confirmBillingAddressVisibility(billingAddress?.valid)
                // Publishes the selection through mUserHelper, which collapse/expand and
                // getSelectedShipping read back.
                mUserHelper.selectedShippingAddress = user?.addresses?.get(selectedShipment)
                mUserHelper.selectedBillingAddress = user?.addresses?.get(selectedInvoice)
                if (mUserHelper.selectedShippingAddress == null) {
                    mUserHelper.selectedShippingAddress = addressArrayList[0]
                }
                // Collapsed state: the adapter holds only the selected address, highlighted at
                // index 0.
                addressAdapter.setList(arrayListOf(mUserHelper.selectedShippingAddress!!))
                addressAdapter.selectItem(0)
                if (mUserHelper.selectedBillingAddress == null) {
                    mUserHelper.selectedBillingAddress = addressArrayList[0]
                }
                invoiceAddressAdapter.setList(arrayListOf(mUserHelper.selectedBillingAddress!!))
                invoiceAddressAdapter.selectItem(0)
            } else {
                if (addressIdFrom.isNullOrEmpty()) {
                    val selectedAddress = mUserHelper.selectedShippingAddress
                    val billingAddressSelected = mUserHelper.selectedBillingAddress
                    if (selectedAddress != null) {
                        addressIdShipping = selectedAddress.id.toString()
                        addressDistrict = selectedAddress.cityCountyDistrictName
                        addressCity = selectedAddress.cityName
                        confirmShipAddressVisibility(selectedAddress.valid)
                    }
                    if (billingAddressSelected != null) {
                        addressIdBilling = billingAddressSelected.id.toString()
                        addressCity = billingAddressSelected.cityName
                        addressIdShipping = billingAddressSelected.id.toString()
                        addressDistrict = billingAddressSelected.cityCountyDistrictName
                        addressCity = billingAddressSelected.cityName
                        confirmBillingAddressVisibility(billingAddressSelected.valid)
                    }
                } else {
                    if (!addressIdFrom?.endsWith("Edit")!!) {
                        addressIdShipping = billingAddress?.id.toString()
                        addressDistrict = address.cityCountyDistrictName
                        addressCity = address.cityName
                        confirmShipAddressVisibility(address.valid)
                        mUserHelper.selectedShippingAddress = address
                        addressIdBilling = billingAddress?.id.toString()
                        confirmBillingAddressVisibility(billingAddress?.valid)
                        mUserHelper.selectedBillingAddress = billingAddress
                    }
                    addressIdFrom = ""
                }
            }
            // Shipping methods are requested only when both ids are non-empty; the answer comes to
            // onGetShippingMethods.
            if (!TextUtils.isEmpty(addressIdBilling) && !TextUtils.isEmpty(
                    addressIdShipping
                )
            ) mPresenter!!.getShippingMethods(addressIdBilling, addressIdShipping)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag so a later checkout with no addresses forces the add-address form again.
        checkoutAddressViewModel.isAddAddressFragmentOpened = false
    }

    /**
     * Handles taps on the shipping address cards: edit, select and confirm.
     */
    private val shipmentAddressListener = object : CheckoutAddressClickListener {
        // addressIdFrom is set even when the form is not opened, so the next updateUI resets the
        // shipping and invoice indices to 0.
        override fun editButtonClickListener(addressId: Int) {
            if (!TextUtils.isEmpty(addressIdShipping)) {
                val bundle = bundleOf("methodName" to "ShippingEdit", "addressId" to addressId)
                replaceFragment(AddAddressFragmentKt(), bundle, true)
            }
            addressIdFrom = "ShippingEdit"
        }

        // Position indexes addressArrayList. When the invoice-same-as-order box is checked, the
        // same position is also applied to the invoice side. A new shipping-method request
        // follows, and isShippingMethod is cleared so a cargo must be saved again.
        override fun addressSelectListener(position: Int) {
            val address = addressArrayList[position]
            val addressId = address.id.toString()
            if (addressId.isNotEmpty()) {
                addressIdShipping = addressId
                confirmShipAddressVisibility(address.valid)
                if(binding?.sendInvoiceWithOrderCheckBox?.isChecked == true) {
                    invoiceAddressListener.addressSelectListener(position)
                }
                selectedShipment = position
                mUserHelper.selectedShippingAddress = address
                getSelectedShipping()
            }
            // City and district are updated even when the id string is empty; nextStep's district
            // check reads them.
            addressCity = address.cityName
            addressDistrict = address.cityCountyDistrictName
            isShippingMethod = false
            isShippingAddressSelected = true
            collapseAddressList(true)
        }

        // An Istanbul address with no district is sent to the edit form. Otherwise the server is
        // asked to resend the confirmation code, and the answer arrives in onResend, which opens
        // the confirm dialog.
        override fun confirmAddress(address: MobileUserAddress) {
            if (address.cityName == "İstanbul" && TextUtils.isEmpty(address.cityCountyDistrictName)) {
                ShowCrouton("Seçili adresinizdeki semt bilgisini doldurunuz.", true)
                if (!TextUtils.isEmpty(address.id.toString())) {
                    val b = Bundle()
                    b.putString("methodName", "ShippingEdit")
                    replaceFragment(AddAddressFragmentKt(), b, true)
                }
                addressIdFrom = "ShippingEdit"
            } else {
                val validationAddressDto = ValidationAddressDto(address.id, "")
                mPresenter!!.resendAddressCode(validationAddressDto)
            }
        }
    }

    /**
     * Handles the invoice address cards. Unlike the shipping side, selecting here leaves
     * addressCity and addressDistrict unchanged, so nextStep's district check keeps using the
     * shipping address.
     */
    private val invoiceAddressListener = object : CheckoutAddressClickListener {
        override fun editButtonClickListener(addressId: Int) {
            if (!TextUtils.isEmpty(addressIdBilling)) {
                val bundle = bundleOf("methodName" to "BillingEdit")
                replaceFragment(AddAddressFragmentKt(), bundle, true)
            }
            addressIdFrom = "BillingEdit"
        }

        // Positions index addressArrayList. The shipping methods are fetched again for the new
        // billing/shipping pair.
        override fun addressSelectListener(position: Int) {
            val address = addressArrayList[position]
            val addressId = address.id.toString()
            if (addressId.isNotEmpty()) {
                addressIdBilling = addressId
                confirmBillingAddressVisibility(address.valid)
                selectedInvoice = position
                mUserHelper.selectedBillingAddress = address
                getSelectedShipping()
            }
            isInvoiceAddressSelected = true
            collapseAddressList(false)
        }

        override fun confirmAddress(address: MobileUserAddress) {
            if(address.cityName == "İstanbul" && TextUtils.isEmpty(address.cityCountyDistrictName)) {
                ShowCrouton("Seçili adresinizdeki semt bilgisini doldurunuz.", true)
                if(!TextUtils.isEmpty(address.id.toString())) {
                    val b = Bundle().also {
                        it.putString("methodName", "ShippingEdit")
                    }

                    replaceFragment(AddAddressFragmentKt(), b, true)
                }
                addressIdFrom = "ShippingEdit"
            } else {
                val validationAddressDto = ValidationAddressDto(address.id, "")
                mPresenter?.resendAddressCode(validationAddressDto)
            }
        }
    }

    /**
     * Shows only the selected address. The shipping side does nothing when no address is stored,
     * while the invoice side expects one and throws on null.
     */
    private fun collapseAddressList(isShipment: Boolean) {
        if(isShipment) {
            val selectedAddress = mUserHelper.selectedShippingAddress
            if(selectedAddress != null) {
                addressAdapter.setList(arrayListOf(selectedAddress))
                addressAdapter.selectItem(0)
                binding?.otherAddressCollapseButton?.setImageResource(R.drawable.down_triangle)
            }
        } else {
            val selectedBillingAddress = mUserHelper.selectedBillingAddress
            invoiceAddressAdapter.setList(arrayListOf(selectedBillingAddress!!))
            invoiceAddressAdapter.selectItem(0)
            binding?.otherInvoiceAddressCollapseButton?.setImageResource(R.drawable.down_triangle)
        }
    }

    /**
     * Shows every address and highlights the stored one. indexOf gives -1 when that address is not
     * in the list, and -1 is passed straight to the adapter.
     */
    private fun expandAddressList(isShipment: Boolean) {
        if(isShipment) {
            addressAdapter.setList(addressArrayList)
            addressAdapter.selectItem(addressArrayList.indexOf(mUserHelper.selectedShippingAddress))
            binding?.otherAddressCollapseButton?.setImageResource(R.drawable.up_triangle)
        } else {
            invoiceAddressAdapter.setList(addressArrayList)
            invoiceAddressAdapter.selectItem(addressArrayList.indexOf(mUserHelper.selectedBillingAddress))
            binding?.otherInvoiceAddressCollapseButton?.setImageResource(R.drawable.up_triangle)
        }
    }

    /**
     * Null data changes nothing. A standard method list makes the standard panel visible, sorted
     * by ShippingMethodSortOrderComparator when it has more than one entry. An earlier standard
     * choice is re-applied through selectCargo; otherwise the panel is expanded and every method
     * the server marks selected is highlighted and saved. Fast delivery is shown only when daily
     * slots exist, and an earlier fast choice is re-applied there.
     */
    override fun onGetShippingMethods(data: ShippingMethodsWithAgt?) {
        if (data != null) {
            if (data.shippingMethods != null && data.shippingMethods.size > 0) {
                binding?.shipmentSelectLayout?.visibility = View.VISIBLE
                if (data.shippingMethods.size > 1) {
                    data.shippingMethods.sortWith(ShippingMethodSortOrderComparator())
                }
                agtShipmentAdapter = AgtShipmentAdapter(data.shippingMethods, this)
                binding?.rvShipmentSlots?.adapter = agtShipmentAdapter

                // A previous non-fast choice means the new standard adapter should re-highlight
                // lastSelectedCargoPosition and save it again.
                if (lastSelectedCargoPosition != -1 && isLastCargoAgt != true) {
                    shouldAutoSelectCargo = true
                    selectCargo()
                }
                else {
                    expandShipmentAddress()
                    // Each flagged method triggers a save; if several are flagged, the last one
                    // ends up in lastSelectedCargoPosition and saveCheckoutDto.
                    for (shippingMethod in data.shippingMethods) {
                        if (shippingMethod.selected) {
                            agtShipmentAdapter?.selectItem(data.shippingMethods.indexOf(shippingMethod))
                            lastSelectedCargoPosition = data.shippingMethods.indexOf(shippingMethod)
                            saveCheckoutDto = SaveCheckoutDto(shippingMethod.shippingMethodOption)
                            isLastCargoAgt = true
                            mPresenter?.savePaymentMethods(saveCheckoutDto)
                        }
                    }
                }
            } else {
                binding?.shipmentSelectLayout?.visibility = View.GONE
            }
            if (data.agt != null && data.agt.agtDailySlots != null && data.agt.agtDailySlots.size > 0) {
                binding!!.fastShipmentSelectLayout.visibility = View.VISIBLE
                binding!!.agtPrice.text =
                    context?.getString(R.string.fast_shipment_text, data.agt.agtPrice
                        .getAgtPriceText()
                    )
                // Slots are rebuilt through createCustomAgtDailySlot with the fast-delivery price
                // before going into the adapter.
                agtDailySlotsAdapter = AgtDailySlotsAdapter(data.agt.agtDailySlots.createCustomAgtDailySlot(data.agt.agtPrice), this)
                binding?.fastShipmentRecyclerView?.adapter = agtDailySlotsAdapter

                if (lastSelectedCargoPosition != -1 && isLastCargoAgt == true) {
                    shouldAutoSelectCargo = true
                    selectCargo()
                }
            } else {
                // Both the slot list and its header are hidden when there are no slots.
                binding?.fastShipmentScrollView?.visibility = View.GONE
                binding?.fastShipmentSelectLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the highlight in the adapter that was not chosen. When shouldAutoSelectCargo is set
     * and the target adapter exists, it re-highlights lastSelectedCargoPosition there. The current
     * saveCheckoutDto is then stored in mUserHelper and sent to the server, whose answer comes to
     * onSaveShipmentMethod.
     */
    private fun selectCargo() {
        if (isLastCargoAgt == true) {
            agtShipmentAdapter?.selectItem(-1)
            // The flag is cleared only when the adapter exists, so a missing adapter leaves the
            // auto-select pending for a later call.
            if (shouldAutoSelectCargo) {
                if(agtDailySlotsAdapter != null) {
                    shouldAutoSelectCargo = false
                    agtDailySlotsAdapter!!.selectItem(lastSelectedCargoPosition)
                }
            }
        } else {
            agtDailySlotsAdapter?.selectItem(-1)
            if (shouldAutoSelectCargo) {
                if(agtShipmentAdapter != null) {
                    shouldAutoSelectCargo = false
                    agtShipmentAdapter!!.selectItem(lastSelectedCargoPosition)
                }
            }
        }
        mUserHelper.selectedShippingOption = saveCheckoutDto
        mPresenter!!.savePaymentMethods(saveCheckoutDto)
    }

    /**
     * The !! throws when isSuccess is null. On failure, both highlights and isShippingMethod are
     * cleared and a toast is shown. On success, the total and price summaries are updated and the
     * panel matching the choice is opened through a programmatic click with scrolling suppressed.
     */
    override fun onSaveShipmentMethod(message: String?, orderTotalKt: OrderTotalKt?, isSuccess: Boolean?) {
        if (!isSuccess!!) {
            isShippingMethod = false
            agtShipmentAdapter?.selectItem(-1)
            agtDailySlotsAdapter?.selectItem(-1)
            Toast.makeText(requireContext(), "Kargo seçilirken bir hata meydana geldi", Toast.LENGTH_SHORT).show()
        } else {
            orderTotal = orderTotalKt?.orderTotal?.orderTotal
            if (orderTotalKt?.orderTotal?.orderTotalSummaries != null) {
                orderTotalPricesAdapter?.setList(orderTotalKt.orderTotal?.orderTotalSummaries!!)
            }
            isShippingMethod = true
            // Publishes the kind of the last saved cargo in the companion field so other code can
            // read it.
            IS_LAST_SELECTED_CARGO_AGT = isLastCargoAgt == true
            if (isLastCargoAgt == true) {
                if (binding?.fastShipmentScrollView?.visibility == View.GONE) {
                    shouldScrollAgt = false
                    binding!!.fastShipmentSelectLayout.performClick()
                }
            } else {
                if (binding?.nsvShipmentContent?.visibility == View.GONE) {
                    shouldScrollAgt = false
                    binding!!.shipmentSelectLayout.performClick()
                }
            }
        }
    }

    /**
     * Left empty: this screen reacts to none of these UserPresenter events.
     */
    override fun onGetCityCounties(cityCounties: List<GenericValue>?) {}
    override fun onGetCityCountDistrict(cityCountyDistrict: List<GenericValue>?) {}
    override fun onAddressFromLatLang(response: AddressFromLatLangResponse?) {}
    override fun onGoogleMapsResponse(response: String?) {}
    override fun onAddressDeleted() {}
    /**
     * Opens the confirmation dialog for the address id. When it confirms, onConfirmAddress fetches
     * the customer again, so the valid flags are refreshed through updateUI.
     */
    override fun onResend(id: Int?) {
        val confirmAddress = AddressConfirmDialogFragment(this, id, bootstrapService)
        confirmAddress.show(parentFragmentManager, "confirmDialog")
    }

    /**
     * Stores the fresh user before updateUI, because updateUI reads it back from mUserHelper.
     */
    override fun onGetMobileUser(user: MobileUser?) {
        mUserHelper.currentMobileUser = user
        updateUI()
    }

    /**
     * Called by both cargo adapters with the picked option. isAgt tells which adapter it came
     * from, and position is the index there.
     */
    override fun onCargoSelected(saveCheckoutDto: SaveCheckoutDto, isAgt: Boolean, position: Int) {
        this.saveCheckoutDto = saveCheckoutDto
        isLastCargoAgt = isAgt
        lastSelectedCargoPosition = position
        selectCargo()
    }

    /**
     * When validation is required, a returned NewAddressId opens the confirm dialog, and a missing
     * one shows an error toast. When it is not required, the flow goes straight to nextScreen.
     */
    override fun onAddressAddedUpdated(validateAddress: ValidateAddressObject?) {
        if(validateAddress?.Validate == true) {
            if(validateAddress?.NewAddressId != null) {
                onResend(validateAddress?.NewAddressId)
            } else {
                Toast.makeText(context, "Adres onaylanırken hata meydana geldi.", Toast.LENGTH_SHORT).show()
            }
        } else {
            nextScreen()
        }
    }

    /**
     * Unlike nextStep, this runs none of the checks and always passes the note text, whether or
     * not the note checkbox is ticked.
     */
    private fun nextScreen() {
        val args = Bundle().apply {
            putString("orderTotal", orderTotal)
            putString("orderNote", binding?.orderNoteEditText?.text?.toString())
        }

        // Tablets open PaymentActivity with the same extras. On phones, RemoteConfig chooses
        // between the two payment fragments.
        if (isTablet()) {
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtras(args)
            startActivity(intent)
        } else {
            if (RemoteConfig.isNewCheckoutEnabled()) {
                replaceFragment(CheckoutPaymentFragment(), args, true)
            } else {
                replaceFragment(CheckoutPaymentListFragment(), args, true)
            }
        }
    }

    override fun onConfirmAddress() {
        // Re-fetches the customer so updateUI picks up the now-confirmed address.
        mPresenter?.getCustomer()
    }

    /**
     * Checks run in order, and only the first failure is shown. The order is: shipping address,
     * invoice address, Istanbul district, saved cargo, then both addresses confirmed. For example,
     * with both addresses chosen but no cargo saved yet, the delivery-selection message is shown
     * and nothing else happens.
     */
    private fun nextStep() {
        var orderNote = ""
        if (addressIdShipping.isNullOrEmpty() || !isShippingAddressSelected) {
            ShowCrouton("Lütfen Teslimat Adresi Girin.", true)
        } else if (addressIdBilling.isNullOrEmpty() || !isInvoiceAddressSelected) {
            ShowCrouton("Lütfen Fatura Adresi Girin.", true)
        } else if (addressCity.equals("İstanbul") && TextUtils.isEmpty(addressDistrict)) {
            ShowCrouton("Seçili adresinizdeki semt bilgisini doldurunuz.", true)
            if (!TextUtils.isEmpty(addressIdShipping)) {
                val b = Bundle().also {
                    it.putString("methodName", "ShippingEdit")
                }
                replaceFragment(AddAddressFragmentKt(), b, true)
            }
            addressIdFrom = "ShippingEdit"
        } else if (!isShippingMethod) {
            ShowCrouton("Lütfen teslimat seçimi yapınız.", true)
        } else if (isValidShip != true || isValidBilling != true) {
            ShowCrouton("Siparişi tamamlayabilmek için seçtiğiniz adresleri onaylamanız gerekmektedir.", true)
        } else {
            // The note is sent only when the checkbox is ticked; otherwise an empty string goes to
            // the payment screen.
            if (binding?.addOrderNoteCheckBox != null && binding?.addOrderNoteCheckBox?.isChecked!!) {
                orderNote = binding?.orderNoteEditText?.text?.toString() ?: ""
            }

            val args = Bundle().apply {
                putString("orderTotal", orderTotal)
                putString("orderNote", orderNote)
            }

            // Logs the shipping step with the cart and the chosen option name, using an empty
            // string when the option is null.
            FirebaseEventHelper.addShipping(
                cart!!,
                if (saveCheckoutDto!!.shippingMethodOption != null) saveCheckoutDto!!.shippingMethodOption!! else ""
            )

            if (isTablet()) {
                val intent = Intent(activity, PaymentActivity::class.java)
                intent.putExtras(args)
                startActivity(intent)
            } else {
                if (RemoteConfig.isNewCheckoutEnabled()) {
                    replaceFragment(CheckoutPaymentFragment(), args, true)
                } else {
                    replaceFragment(CheckoutPaymentListFragment(), args, true)
                }
            }
        }
    }

    /**
     * Opens the standard cargo panel with the active border and up arrow. The scroll is posted so
     * it runs after layout, goes to the bottom unless one scroll is being suppressed, and then
     * re-arms the flag.
     */
    private fun expandShipmentAddress() {
        isShipmentExpanded = true
        binding?.nsvShipmentContent?.visibility = View.VISIBLE
        val backgroundAgtActive = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.border_stroke_agt_active)
        val arrowUp = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.up_triangle)
        binding?.shipmentSelectLayout?.background = backgroundAgtActive
        binding?.ivAgtShipmentExpand?.setImageDrawable(arrowUp)
        binding?.scrollViewCheckout?.post {
            if (shouldScrollAgt) {
                binding!!.scrollViewCheckout.fullScroll(View.FOCUS_DOWN)
            }
            shouldScrollAgt = true
        }
    }

    /**
     * Reverse of expandShipmentAddress, without any scrolling.
     */
    private fun collapseShipmentAddress() {
        isShipmentExpanded = false
        binding?.nsvShipmentContent?.visibility = View.GONE
        val backgroundAgtPassive = ContextCompat.getDrawable(binding!!.nsvShipmentContent.context, R.drawable.border_stroke_agt_passive)
        val arrowDown = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.down_triangle)
        binding?.shipmentSelectLayout?.background = backgroundAgtPassive
        binding?.ivAgtShipmentExpand?.setImageDrawable(arrowDown)
    }

    /**
     * Hides the fast-delivery slots and switches to the passive border and down arrow.
     */
    private fun collapseAgtAddress() {
        isAgtExpanded = false
        binding?.fastShipmentScrollView?.visibility = View.GONE
        val backgroundAgtPassive = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.border_stroke_agt_passive)
        val arrowDown = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.down_triangle)
        binding?.fastShipmentSelectLayout?.background = backgroundAgtPassive
        binding?.fastShipmentLayoutExpand?.setImageDrawable(arrowDown)
    }

    /**
     * Opens the fast-delivery slots. After layout, it scrolls the page to a y offset equal to the
     * slot view's height, unless one scroll is being suppressed.
     */
    private fun expandAgtAddress() {
        isAgtExpanded = true
        binding?.fastShipmentScrollView?.visibility = View.VISIBLE
        val backgroundAgtActive = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.border_stroke_agt_active)
        val arrowUp = ContextCompat.getDrawable(binding!!.fastShipmentScrollView.context, R.drawable.up_triangle)
        binding?.fastShipmentSelectLayout?.background = backgroundAgtActive
        binding?.fastShipmentLayoutExpand?.setImageDrawable(arrowUp)
        binding?.scrollViewCheckout?.post {
            if (shouldScrollAgt) {
                binding!!.scrollViewCheckout.scrollTo(0, binding!!.fastShipmentScrollView.getViewHeight())
            }
            shouldScrollAgt = true
        }
    }

    /**
     * Toggles the price breakdown and its dimming background. The arrow is up while the list is
     * closed and down while it is open, and the flag flips on every call.
     */
    private fun setPriceDetailsLayout() {
        if (isPriceDetailsOpened) {
            binding?.orderTotalPricesRecyclerView?.visibility = View.GONE
            binding?.backgroundLayout?.visibility = View.GONE
            binding?.showPriceDetailsButton?.setImageResource(R.drawable.up_triangle)
        } else {
            showPriceDetails()
            binding?.showPriceDetailsButton?.setImageResource(R.drawable.down_triangle)
        }
        isPriceDetailsOpened = !isPriceDetailsOpened
    }

    /**
     * Shows the cart's own summaries, only when the cart has items and the summary list is not
     * empty.
     */
    private fun showPriceDetails() {
        if (cart != null && cart?.shoppingCartItems?.size!! > 0) {
            if (cart?.orderTotals?.orderTotalSummaries != null && !cart?.orderTotals?.orderTotalSummaries!!.isEmpty()) {
                orderTotalPricesAdapter?.setList(cart?.orderTotals!!.orderTotalSummaries!!)
                binding?.orderTotalPricesRecyclerView?.visibility = View.VISIBLE
                binding?.backgroundLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both selected addresses must already be in mUserHelper, or the !! throws. The answer comes
     * to onGetShippingMethods.
     */
    private fun getSelectedShipping() {
        val selectedBillingAddress = mUserHelper.selectedBillingAddress
        val selectedShippingAddress = mUserHelper.selectedShippingAddress
        val billingAddressId = selectedBillingAddress!!.id.toString()
        val shippingAddressId = selectedShippingAddress!!.id.toString()
        mPresenter!!.getShippingMethods(billingAddressId, shippingAddressId)
    }

    /**
     * Stores the flag as is; nextStep treats a null value as not confirmed.
     */
    private fun confirmBillingAddressVisibility(isValid: Boolean?) {
        isValidBilling = isValid
    }

    private fun confirmShipAddressVisibility(isValid: Boolean?) {
        isValidShip = isValid
    }

    /**
     * Dispatches every click registered in setListeners by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.showPriceDetailsButton, R.id.backgroundLayout -> setPriceDetailsLayout()
            R.id.addNewShipmentAddress -> {
                replaceFragment(AddAddressFragmentKt(), bundleOf("methodName" to "add"), true)
                addressIdFrom = "ShippingAdd"
            }
            R.id.acceptCartAndNextButton -> nextStep()
            R.id.step1 -> {
                onBackButtonPressed()
                setVisibilityBottomNavigation(true)
            }
            R.id.fastShipmentSelectLayout -> {
                // Toggles by the current visibility rather than by isAgtExpanded.
                if (binding?.fastShipmentScrollView?.visibility == View.GONE) {
                    expandAgtAddress()
                } else {
                    collapseAgtAddress()
                }
            }
            R.id.shipmentSelectLayout -> {
                if (binding?.nsvShipmentContent?.visibility == View.GONE) {
                    // Opening the standard panel first closes the fast panel; opening the fast
                    // panel leaves the standard one as it is.
                    if(isAgtExpanded) {
                        collapseAgtAddress()
                    }
                    expandShipmentAddress()
                } else {
                    collapseShipmentAddress()
                }
            }
            R.id.addOrderNoteCheckBox -> if (binding?.addOrderNoteCheckBox?.isChecked == true) {
                binding?.orderNoteEditText?.visibility = View.VISIBLE
                binding?.orderNoteLabel?.visibility = View.VISIBLE
                // Posted so the scroll runs after the newly shown note field has been laid out.
                binding?.scrollViewCheckout?.post {
                    binding?.scrollViewCheckout?.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                binding?.orderNoteEditText?.visibility = View.GONE
                binding?.orderNoteLabel?.visibility = View.GONE
            }
            // Checked hides the invoice section; shipping selections are then mirrored to the
            // invoice side by shipmentAddressListener.
            R.id.sendInvoiceWithOrderCheckBox -> if (binding!!.sendInvoiceWithOrderCheckBox.isChecked) {
                binding!!.invoiceAddressLayout.visibility = View.GONE
            } else {
                binding!!.invoiceAddressLayout.visibility = View.VISIBLE
            }
            // Toggles between the single selected shipping address and the full list; the flag
            // records which state is shown.
            R.id.otherAddressButton, R.id.otherAddressCollapseButton -> {
                if(isAddressListExpanded) {
                    collapseAddressList(true)
                } else {
                    expandAddressList(true)
                }

                isAddressListExpanded = !isAddressListExpanded
            }
            // Same toggle for the invoice list, with its own flag.
            R.id.otherInvoiceAddressButton, R.id.otherInvoiceAddressCollapseButton -> {
                if(isInvoiceAddressListExpanded) {
                    collapseAddressList(false)
                } else {
                    expandAddressList(false)
                }

                isInvoiceAddressListExpanded = !isInvoiceAddressListExpanded
            }
        }
    }

    companion object {
        @JvmField
        var IS_LAST_SELECTED_CARGO_AGT = false
    }

}
