/*
 * Collects a new or edited address through a form of name, contact, tax and city/county/district
 * fields, with an optional map and place search that can fill the location fields from a
 * reverse-geocoded point. onCreateView reads the "methodName" argument to pick the address being
 * edited, builds three cascading spinners whose selections ask the presenter for the next level,
 * and then either fills the form from that address or loads the current user. The presenter
 * answers through the AddressCallback overrides. Map taps, marker drags and place picks all go
 * through getAddressByLatLng to onAddressFromLatLang, which only stores the result until
 * btnUseAddress copies it into the form. btn_add validates the form, AddressAddTask sends an add
 * or an update, and a validated answer opens a confirm dialog. Confirming reloads the user with
 * mGoBack set, so the reload navigates away instead of refilling the form.
 */
package com.velberio.supplementler.user.address

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.cloudinary.utils.StringUtils
import com.velberio.supplementler.R
import com.velberio.supplementler.base.OnFragmentChangeListener
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.base.ui.BaseTabletFragment
import com.velberio.supplementler.checkout.CheckoutAddressViewModel
import com.velberio.supplementler.databinding.AddAddressBinding
import com.velberio.supplementler.droidlib.BaseResponse
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.helpers.VisilabsWrapper
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse
import com.velberio.supplementler.network.coreapi.GenericValue
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.network.coreapi.ValidateAddressObject
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress
import com.velberio.supplementler.user.UserPresenter
import com.velberio.supplementler.user.order.orderedit.OrderEditAddressFragment
import com.velberio.supplementler.util.maskPhoneNumber
import com.velberio.supplementler.util.unmaskPhoneNumber
import com.facebook.FacebookSdk
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

import java.io.IOException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the map, marker, click, presenter-address and confirm-navigator callbacks itself, so
 * every asynchronous answer comes back to this one instance and works on the fields below.
 */
class AddAddressFragmentKt : BaseTabletFragment(), GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
    View.OnClickListener, UserPresenter.AddressCallback, ConfirmAddressNavigator {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    val MY_PERMISSIONS_REQUEST_LOCATION = 99
    private var _binding: AddAddressBinding? = null
    private var adapterCity: ArrayAdapter<String?>? = null
    private var adapterCounty: ArrayAdapter<String?>? = null
    private var adapterDistrict: ArrayAdapter<String?>? = null
    var address: String? = null
    /**
     * Counties from the last onGetCityCounties. County spinner position p maps to index p - 1
     * because position 0 holds the placeholder.
     */
    private var cityCountyData: List<GenericValue?>? = null
    /**
     * Districts from the last onGetCityCountDistrict. While this is null or empty, validation does
     * not ask for a district.
     */
    private var countyDistrictData: List<GenericValue?>? = null
    /**
     * Stays 0 until the edited address's county has been selected once. After that, later county
     * loads fall back to selectedCounty from the map.
     */
    private var isCountySelectedBefore = 0
    /**
     * Same one-shot guard as isCountySelectedBefore, applied to the edited address's district.
     */
    private var isDistrictSelectedBefore = 0
    var isUpdateAddress = false
    var isUseSameAddress = false
    var location: LatLng? = null
    var mAddress: MobileUserAddress? = null

    /**
     * Set by onConfirmAddress so that the next onGetMobileUser navigates away instead of filling
     * the name and email fields.
     */
    private var mGoBack = false
    private var mListener: OnFragmentChangeListener? = null
    private var mMap: GoogleMap? = null
    private var mUserAddressPresenter: UserPresenter? = null
    private var mUserPresenter: UserPresenter? = null
    private var marker: Marker? = null
    private var methodName: String? = null
    private var mobilePhoneCodeText: String? = null
    /**
     * City, county and district names from the last reverse geocode. They reach the spinners only
     * through fillInputs, by name lookup in the adapters.
     */
    private var selectedCity: String? = null
    /**
     * Id of the chosen city. 0 means none, which addAddress and highlightIndividual treat as
     * missing.
     */
    private var selectedCityIdValue = 0
    private var selectedCounty: String? = null
    private var selectedCountyIdValue = 0
    private var selectedDistrict: String? = null
    private var selectedDistrictIdValue = 0
    var strAddressType: String? = null
    /**
     * The stored phone code, phone number and postal code of the edited address, sent next to the
     * new values. When adding, they stay empty strings.
     */
    private var sPhoneCode: String = ""
    private var sPhoneNumber: String = ""
    private var sPostCode: String = ""

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    /**
     * Start position of the marker, and the camera target at zoom 10 while no location has been
     * picked.
     */
    private val defaultPosition = LatLng(41.049786828167804, 28.98134753108025)

    /**
     * Scoped to the activity, so other screens in the same activity see the flag set for
     * "addAddressForce".
     */
    private val checkoutAddressViewModel: CheckoutAddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckoutAddressViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VisilabsWrapper.CreateAPI(mActivity as Activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddAddressBinding.inflate(inflater, container, false)
        setToolbarTitle(binding!!.root, "ADRES EKLE", true, "ADRESLERİM")
        // The transparent overlay sits above the map. On down and move it stops the scroll view
        // from taking the gesture, so a drag pans the map; on up it releases that hold. Returning
        // false for down and move lets the event reach the map below.
        binding!!.transparentImage.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding!!.scrollViewLayout.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_UP -> {
                    binding!!.scrollViewLayout.requestDisallowInterceptTouchEvent(false)
                    true
                }

                else -> true
            }
        }
        // With no arguments or no "methodName", the form opens as a plain new address.
        methodName = if (arguments != null) arguments!!.getString("methodName") else null
        if (methodName != null) {
            when (methodName) {
                "addAddressForce" -> checkoutAddressViewModel.isAddAddressFragmentOpened = true
                "BillingEdit" -> if (mAddress == null) {
                    mAddress = mUserHelper.selectedBillingAddress
                    binding!!.btnAdd.text = getString(R.string.update)
                    isUpdateAddress = true
                }

                "editOrderBillingAddress" -> if (mAddress == null) {
                    mAddress = mUserHelper.selectedOrderAddress.billingAddress
                    // The "isSameAddress" argument makes updateOrderAddress write the saved
                    // address into both the billing and the shipping side of the order.
                    isUseSameAddress = getArguments()?.getBoolean("isSameAddress") == true
                    binding!!.btnAdd.text = getString(R.string.update)
                    isUpdateAddress = true
                }

                "ShippingEdit" -> if (mAddress == null) {
                    mAddress = mUserHelper.selectedShippingAddress
                    binding!!.btnAdd.text = getString(R.string.update)
                    isUpdateAddress = true
                }

                "editOrderShippingAddress" -> if (mAddress == null) {
                    mAddress = mUserHelper.selectedOrderAddress.shippingAddress
                    isUseSameAddress = getArguments()?.getBoolean("isSameAddress") == true
                    binding!!.btnAdd.text = getString(R.string.update)
                    isUpdateAddress = true
                }

                "edit" -> if (mAddress == null) {
                    mAddress = mUserHelper.selectedAddress
                    binding!!.btnAdd.text = getString(R.string.update)
                    isUpdateAddress = true
                }
            }
        }
        setListeners()
        // The placeholder takes position 0 and the city names follow in selectedCities order, so
        // spinner position p maps to selectedCities[p - 1].
        val cityArray = ArrayList<String?>()
        cityArray.add("Seçiniz")
        if (mUserHelper.selectedCities != null) {
            for (city in mUserHelper.selectedCities) {
                cityArray.add(city.name)
            }
        }
        adapterCity = ArrayAdapter(mActivity, R.layout.address_spinner_item, R.id.spinnerText, cityArray)
        binding!!.spinCity.tag = "cityText"
        adapterCity?.setDropDownViewResource(R.layout.spinner_item)
        binding!!.spinCity.adapter = adapterCity
        binding!!.spinCity.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder sends no request. Any other position loads that city's counties
                // and puts the county spinner back to its placeholder.
                if (position > 0) {
                    try {
                        selectedCityIdValue = mUserHelper.selectedCities[position - 1].id
                        startRequest(selectedCityIdValue)
                        binding!!.spinCounty.setSelection(0)
                    } catch (e: Exception) {
                        selectedCityIdValue = 0
                        val msgErr = e.localizedMessage
                        if (msgErr != null) {
                            Log.e("AddAddressFragment", msgErr)
                        }
                    }
                }
                // Any selection clears the red border that highlightEditText may have set.
                resetHighLight(binding!!.spinCity)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val countyArray = ArrayList<String?>()
        countyArray.add("Seçiniz")
        adapterCounty =
            ArrayAdapter(mActivity, R.layout.address_spinner_item, R.id.spinnerText, countyArray).apply {
                setDropDownViewResource(R.layout.spinner_item)
            }
        binding!!.spinCounty.tag = "countyText"
        binding!!.spinCounty.adapter = adapterCounty
        binding!!.spinCounty.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    // Position 0 gives index -1, which throws, and the catch stores 0, so the
                    // placeholder counts as no county; a null list is handled the same way.
                    // Example: position 3 reads cityCountyData[2].
                    selectedCountyIdValue = cityCountyData!![position - 1]!!.id
                    startRequestDistrict(selectedCountyIdValue)
                    binding!!.spinDistrict.setSelection(0)
                } catch (e: Exception) {
                    selectedCountyIdValue = 0
                }
                resetHighLight(binding!!.spinCounty)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val districtArray = ArrayList<String?>()
        districtArray.add("Seçiniz")
        adapterDistrict =
            ArrayAdapter(mActivity, R.layout.address_spinner_item, R.id.spinnerText, districtArray).apply {
                setDropDownViewResource(R.layout.spinner_item)
            }
        binding!!.spinDistrict.tag = "districtText"
        binding!!.spinDistrict.adapter = adapterDistrict
        binding!!.spinDistrict.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same mapping as the county spinner. A null entry also gives 0 through the elvis
                // operator.
                selectedDistrictIdValue = try {
                    countyDistrictData!![position - 1]?.id ?: 0
                } catch (e: Exception) {
                    0
                }
                resetHighLight(binding!!.spinDistrict)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Two presenters: this one answers through this fragment's AddressCallback overrides, the
        // next through mUserCallback.
        mUserAddressPresenter = UserPresenter(this as UserPresenter.AddressCallback)
        mUserPresenter = UserPresenter(mUserCallback)
        // The form starts in individual mode. fillItem switches to corporate when the edited
        // address has a tax number.
        choosenIndi()
        // The answer arrives in onGoogleMapsResponse, which either shows and initializes the map
        // or hides all map widgets.
        mUserAddressPresenter?.getGoogleMapsResponse()
        // Editing fills the form from mAddress. Adding loads the user so that the name and email
        // can be prefilled.
        if (mAddress != null) fillItem() else loadUserData()
        // Rejects the whole inserted text if any character in it is neither a letter nor
        // whitespace: returning "" drops the insert and null keeps it. Example: pasting "Ali3"
        // inserts nothing, while "Ali Can" is kept.
        val letter = InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                if (!Character.isLetter(source[index]) && !source[index].isWhitespace()) {
                    return@InputFilter ""
                }
            }
            null
        }

        // Assigning a new array replaces any filters the layout set on these fields.
        binding!!.etFirstname.filters = arrayOf(letter)
        binding!!.etLastname.filters = arrayOf(letter)
        return binding!!.root
    }

    /**
     * Runs only when onGoogleMapsResponse reports the map as active. Places is initialized before
     * the autocomplete fragment is set up, and getMapAsync later calls onMapReady on this
     * fragment.
     */
    private fun initMaps() {
        Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.google_places_key))
        (childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment?)?.getMapAsync(this)
        val autocompleteSupportFragment =
            childFragmentManager.findFragmentById(R.id.placeAutocomplete) as AutocompleteSupportFragment?
        autocompleteSupportFragment?.setTypeFilter(TypeFilter.ADDRESS)
        autocompleteSupportFragment?.setCountry("TR")
        autocompleteSupportFragment?.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG
            )
        )
        autocompleteSupportFragment?.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                try {
                    // The reverse-geocode request goes out first. Then the marker moves, the
                    // location is stored and the camera zooms to 15 around it.
                    onLocationChangedByPlace(place)

                    if (marker != null) {
                        marker!!.position = place.latLng as LatLng
                    }
                    location = place.latLng
                    zoomCameraToMarkers()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Errors from the place search are ignored and leave the form unchanged.
            override fun onError(status: Status) {}
        })
    }


    private fun loadUserData() {
        // The result arrives in mUserCallback.onGetMobileUser, which either fills the form or
        // navigates, depending on mGoBack.
        mUserPresenter?.getCustomer()
    }

    private val mUserCallback: UserPresenter.UserCallback = object : UserPresenter.UserCallback {
        override fun onGetMobileUser(mobileUser: MobileUser?) {
            // The user is stored before the isAdded check, so the shared copy is refreshed even
            // when the fragment is no longer attached.
            mUserHelper.currentMobileUser = mobileUser
            if (isAdded) {
                if (mGoBack) {
                    // After a confirmation, only the first address of the reloaded user is written
                    // into the order address, and only in the order-edit modes.
                    if (mobileUser != null && mobileUser.addresses != null &&
                        mobileUser.addresses.getOrNull(0) != null
                    ) {
                        updateOrderAddress(mobileUser.addresses?.get(0))
                    }
                    // On a tablet with a listener, the right panel is replaced: with the
                    // order-edit screen for the order modes, otherwise with the address list. In
                    // all other cases the back action runs.
                    if (isTablet && mListener != null) {
                        if (methodName == "editOrderBillingAddress" || methodName == "editOrderShippingAddress") {
                            mListener!!.onRightPanelChange(OrderEditAddressFragment())
                        } else if (mListener != null) {
                            mListener!!.onRightPanelChange(AddressListFragment())
                        }
                    } else {
                        onBackButtonPressed()
                    }
                } else if (mobileUser != null) {
                    val attributes = mobileUser.attributes
                    // Both name fields are cleared first, so a missing attribute leaves them
                    // empty. Keys are matched by substring, and the last matching attribute wins.
                    binding?.etFirstname?.setText("")
                    binding?.etLastname?.setText("")
                    binding?.etEmail?.setText(mobileUser.email)
                    for (i in attributes.indices) {
                        val key = attributes[i].key
                        val value = attributes[i].value
                        if (key != null) {
                            if (key.contains("FirstName")) {
                                binding?.etFirstname?.setText(value)
                            }
                            if (key.contains("LastName")) {
                                binding?.etLastname?.setText(value)
                            }
                        }
                    }
                    updateUIWithValidation()
                }
            }
        }

        override fun onShowLoading() {
            this@AddAddressFragmentKt.onShowLoading()
        }

        override fun onHideLoading() {
            this@AddAddressFragmentKt.onHideLoading()
        }

        override fun onError(baseError: SupError) {
            this@AddAddressFragmentKt.onError(baseError)
        }

        override fun onUpdateUser(mobileUser: MobileUser) {}
        override fun onUserAccountRemoved() {}
    }

    /**
     * Each of the seven text fields gets a validation watcher and a highlight-reset watcher. The
     * phone field gets neither.
     */
    private fun setListeners() {
        binding!!.btnCorp.setOnClickListener(this)
        binding!!.btnIndi.setOnClickListener(this)
        binding!!.btnAdd.setOnClickListener(this)

        binding!!.btnUseAddress.setOnClickListener(this)
        binding!!.etEmail.addTextChangedListener(validationTextWatcher(binding!!.etEmail))
        binding!!.etFirstname.addTextChangedListener(validationTextWatcher(binding!!.etFirstname))
        binding!!.etLastname.addTextChangedListener(validationTextWatcher(binding!!.etLastname))
        binding!!.etAddress.addTextChangedListener(validationTextWatcher(binding!!.etAddress))
        binding!!.etTaxoffice.addTextChangedListener(validationTextWatcher(binding!!.etTaxoffice))
        binding!!.etTaxnum.addTextChangedListener(validationTextWatcher(binding!!.etTaxnum))
        binding!!.etTitle.addTextChangedListener(validationTextWatcher(binding!!.etTitle))

        binding!!.etFirstname.addTextChangedListener(ResetHighlightWatcher(binding!!.etFirstname))
        binding!!.etLastname.addTextChangedListener(ResetHighlightWatcher(binding!!.etLastname))
        binding!!.etEmail.addTextChangedListener(ResetHighlightWatcher(binding!!.etEmail))
        binding!!.etAddress.addTextChangedListener(ResetHighlightWatcher(binding!!.etAddress))
        binding!!.etTaxoffice.addTextChangedListener(ResetHighlightWatcher(binding!!.etTaxoffice))
        binding!!.etTaxnum.addTextChangedListener(ResetHighlightWatcher(binding!!.etTaxnum))
        binding!!.etTitle.addTextChangedListener(ResetHighlightWatcher(binding!!.etTitle))
        binding!!.addAddressContainer.setOnClickListener(this)
    }

    /**
     * Copies mAddress into the form. A non-empty tax number selects corporate mode and fills both
     * tax fields; otherwise individual mode hides them.
     */
    private fun fillItem() {
        if (!mAddress?.taxNumber.isNullOrEmpty()) {
            choosenCorp()
            binding!!.etTaxnum.setText(mAddress?.taxNumber)
            binding!!.etTaxoffice.setText(mAddress?.taxOffice)
        } else {
            choosenIndi()
        }
        binding!!.etFirstname.setText(mAddress?.firstName)
        binding!!.etLastname.setText(mAddress?.lastName)
        binding!!.etAddress.setText(mAddress?.address1)

        // The phone is not put into the text, only a masked hint. An empty phone field on update
        // then means the stored number is kept, as addAddress allows.
        if (mAddress?.mobilePhoneNumber != null) {
            binding!!.etPhone.tag = "0"
            binding!!.etPhone.hint = mAddress?.mobilePhoneCode + maskPhoneNumber(
                mAddress?.mobilePhoneNumber
            )
        }
        binding!!.etEmail.setText(mAddress?.email)
        binding!!.etTitle.setText(mAddress?.title)
        if (mAddress?.title != null) binding!!.etTitle.setText(mAddress?.title)
        // Selecting the city by name fires its listener, which loads counties. onGetCityCounties
        // then picks the stored county, whose listener loads districts, and onGetCityCountDistrict
        // picks the stored district.
        if (!mAddress?.cityName.isNullOrEmpty()) {
            if (mAddress?.cityName!!.length > 1) {
                binding!!.spinCity.setSelection(adapterCity!!.getPosition(mAddress?.cityName))
            }
        }
        // Kept so that AddressAddTask can send the stored phone and postal code along with the new
        // values.
        sPhoneCode = mAddress?.mobilePhoneCode ?: ""
        sPhoneNumber = mAddress?.mobilePhoneNumber ?: ""
        sPostCode = mAddress?.zipPostalCode?.toString() ?: ""
    }

    /**
     * Individual mode: checks btnIndi, swaps backgrounds, colors and tints, hides the tax fields
     * and stores "B". addAddress checks the tax fields only when the type is "K".
     */
    private fun choosenIndi() {
        binding!!.btnIndi.isChecked = true
        binding!!.btnCorp.isChecked = false
        binding!!.btnCorp.setBackgroundResource(R.drawable.invoice_type_bg_passive)
        binding!!.btnIndi.setBackgroundResource(R.drawable.invoice_type_bg_active)
        binding!!.btnCorp.setTextColor(resources.getColor(R.color.unselected_radio_group))
        binding!!.btnIndi.setTextColor(resources.getColor(R.color.selected_radio_group))
        binding!!.btnIndi.buttonTintList = requireContext().resources.getColorStateList(R.color.selected_radio_group)
        binding!!.btnCorp.buttonTintList = requireContext().resources.getColorStateList(R.color.unselected_radio_group)
        setTaxInfoVisibility(false)
        strAddressType = "B"
    }

    /**
     * Corporate mode, the mirror of choosenIndi: shows the tax fields and stores "K", which makes
     * addAddress and highlightCorporate check them.
     */
    private fun choosenCorp() {
        binding!!.btnIndi.isChecked = false
        binding!!.btnCorp.isChecked = true
        binding!!.btnIndi.setBackgroundResource(R.drawable.invoice_type_bg_passive)
        binding!!.btnCorp.setBackgroundResource(R.drawable.invoice_type_bg_active)
        binding!!.btnIndi.setTextColor(resources.getColor(R.color.unselected_radio_group))
        binding!!.btnCorp.setTextColor(resources.getColor(R.color.selected_radio_group))
        binding!!.btnIndi.buttonTintList =
            requireContext().resources.getColorStateList(R.color.unselected_radio_group)
        binding!!.btnCorp.buttonTintList = requireContext().resources.getColorStateList(R.color.selected_radio_group)
        setTaxInfoVisibility(true)
        strAddressType = "K"
    }

    /**
     * GONE rather than INVISIBLE, so hidden tax rows take no space in the layout.
     */
    private fun setTaxInfoVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding!!.taxNumberLabel.visibility = View.VISIBLE
            binding!!.taxOfficeLabel.visibility = View.VISIBLE
            binding!!.etTaxnum.visibility = View.VISIBLE
            binding!!.etTaxoffice.visibility = View.VISIBLE
        } else {
            binding!!.taxNumberLabel.visibility = View.GONE
            binding!!.taxOfficeLabel.visibility = View.GONE
            binding!!.etTaxnum.visibility = View.GONE
            binding!!.etTaxoffice.visibility = View.GONE
        }
    }

    /**
     * Checks the current text length; the field must not be null.
     */
    private fun populated(editText: EditText?): Boolean {
        return editText!!.length() > 0
    }

    /**
     * The form counts as filled when email, first name, title, address, last name and phone all
     * have text and the phone has more than 7 characters. It runs after every edit of a watched
     * field and after user data is prefilled.
     */
    fun updateUIWithValidation() {
        val formFilled =
            (populated(binding!!.etEmail) && populated(binding!!.etFirstname) && populated(binding!!.etTitle) && populated(
                binding!!.etAddress
            )
                    && populated(binding!!.etLastname) && populated(binding!!.etPhone) && binding!!.etPhone.length() > 7)
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it asks, first showing an
     * explanation dialog when the system says one is due, and returns false; the user's answer
     * arrives in onRequestPermissionsResult.
     */
    private fun checkLocationPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Konum İzni")
                    .setMessage("Lütfen konum izni veriniz.")
                    .setPositiveButton(
                        "ok"
                    ) { _, _ ->
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            MY_PERMISSIONS_REQUEST_LOCATION
                        )
                    }
                    .create()
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    MY_PERMISSIONS_REQUEST_LOCATION
                )
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Does nothing until onMapReady has stored the map. Without the permission, the
     * SecurityException is caught and the map stays without the my-location layer;
     * onRequestPermissionsResult calls this again.
     */
    private fun updateLocationUI() {
        if (mMap == null) return
        try {
            mMap!!.isMyLocationEnabled = true
            mMap!!.uiSettings.isMyLocationButtonEnabled = true
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message!!)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        updateLocationUI()

        // Returning null from getInfoWindow keeps the default frame, and getInfoContents fills it
        // with the marker title, which onAddressFromLatLang sets to the geocoded address.
        mMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val v = layoutInflater.inflate(R.layout.info_window_layout, null)
                val titleView = v.findViewById<View>(R.id.textView1) as TextView
                titleView.text = marker.title
                return v
            }
        })
        // Returning false keeps the default behavior of moving the camera to the device location.
        mMap?.setOnMyLocationButtonClickListener {
            false
        }
        // Tapping the device-location dot only moves the marker. It does not update location or
        // request an address.
        mMap?.setOnMyLocationClickListener { location ->
            val clickedPoint = LatLng(location.latitude, location.longitude)
            if (marker != null) {
                marker!!.position = clickedPoint
            }
        }
        // The marker starts at defaultPosition, titled with any address already geocoded. With no
        // location yet, the zoom that follows centers the camera there at level 10.
        marker = mMap?.addMarker(
            MarkerOptions()
                .position(defaultPosition)
                .draggable(true).title(address)
        )
        zoomCameraToMarkers()
        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            // At drag end, the new marker position becomes the location, the camera follows and an
            // address is requested for it.
            override fun onMarkerDragEnd(marker: Marker) {
                location = marker.position
                zoomCameraToMarkers()
                try {
                    if (location != null) {
                        this@AddAddressFragmentKt.onLocationChangedByLatLng(location!!)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
        // A map tap moves the marker, stores the point, zooms and requests an address, the same
        // sequence as a drag end.
        mMap?.setOnMapClickListener { clickedPoint ->
            if (marker != null) {
                marker!!.position = clickedPoint
            }
            location = clickedPoint
            zoomCameraToMarkers()
            try {
                onLocationChangedByLatLng(clickedPoint)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Places without coordinates send no request.
     */
    private fun onLocationChangedByPlace(place: Place) {
        if (place.latLng != null) {
            // The coordinates are joined as "latitude,longitude", for example "41.05,28.98", which
            // getAddressByLatLng passes on unchanged.
            getAddressByLatLng("${place.latLng?.latitude},${place.latLng?.longitude}")
        }
    }

    private fun onLocationChangedByLatLng(location: LatLng) {
        getAddressByLatLng("${location.latitude},${location.longitude}")
    }

    /**
     * Shows a progress dialog and sends the request asynchronously. A successful response with a
     * body forwards its data, possibly null, to onAddressFromLatLang. An unsuccessful response
     * only closes the dialog, and a network failure also shows a toast while a context is
     * attached.
     */
    private fun getAddressByLatLng(latLng: String) {
        showDialog()
        bootstrapGeoApiService.mobileUserService.getAddressByLatLng(latLng)
            .enqueue(object : Callback<BaseResponse<AddressFromLatLangResponse>> {
                override fun onResponse(
                    call: Call<BaseResponse<AddressFromLatLangResponse>>,
                    response: Response<BaseResponse<AddressFromLatLangResponse>>
                ) {
                    dismissDialog()
                    if (response.body() != null && response.isSuccessful) {
                        val addressFromLatLangResponse: AddressFromLatLangResponse? = response.body()?.data
                        onAddressFromLatLang(addressFromLatLangResponse)
                    }
                }

                override fun onFailure(
                    call: Call<BaseResponse<AddressFromLatLangResponse>>,
                    t: Throwable
                ) {
                    context?.let { Toast.makeText(it, t.localizedMessage, Toast.LENGTH_SHORT).show() }
                    dismissDialog()
                }
            })
    }

    /**
     * Zoom 15 around a picked location, or zoom 10 around defaultPosition when none has been
     * picked.
     */
    private fun zoomCameraToMarkers() {
        if (location != null) {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location!!.latitude, location!!.longitude), 15f))
        } else {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(defaultPosition.latitude, defaultPosition.longitude),
                    10f
                )
            )
        }
    }

    /**
     * Only the two order-edit modes change anything. Each builds a fresh OrderAddress: with
     * isUseSameAddress both sides take the saved address, otherwise only the edited side is
     * replaced and the other side is copied from the current selectedOrderAddress.
     */
    private fun updateOrderAddress(address: MobileUserAddress?) {
        if (methodName == "editOrderBillingAddress" || methodName == "editOrderShippingAddress") {
            if (isUseSameAddress) {
                val orderAddress = OrderAddress()
                orderAddress.billingAddress = address
                orderAddress.shippingAddress = address
                mUserHelper.selectedOrderAddress = orderAddress
            } else if (methodName == "editOrderBillingAddress") {
                val orderAddress = OrderAddress()
                orderAddress.billingAddress = address
                orderAddress.shippingAddress = mUserHelper.selectedOrderAddress.shippingAddress
                mUserHelper.selectedOrderAddress = orderAddress
            } else if (methodName == "editOrderShippingAddress") {
                val orderAddress = OrderAddress()
                orderAddress.billingAddress = mUserHelper.selectedOrderAddress.billingAddress
                orderAddress.shippingAddress = address
                mUserHelper.selectedOrderAddress = orderAddress
            }
        }
    }

    /**
     * Returning false keeps the map's default marker-click behavior.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_corp -> choosenCorp()
            R.id.btn_indi -> choosenIndi()
            // btnUseAddress copies the last geocoded result into the form, and btn_add starts
            // validation and submission.
            R.id.btnUseAddress -> fillInputs()
            R.id.btn_add -> addAddress()
            R.id.addAddressContainer -> {
                // Tapping the background closes the soft keyboard.
                mActivity.closeKeyboard()
            }
        }
    }

    /**
     * Needs a geocoded city, otherwise it shows an alert. The spinners are selected by name lookup
     * in the adapters, and the address text is replaced with the geocoded address.
     */
    private fun fillInputs() {
        if (!StringUtils.isEmpty(selectedCity)) {
            // The city selection loads counties asynchronously, and onGetCityCounties reselects
            // selectedCounty once they arrive, unless the edited address's county is still to be
            // applied.
            binding!!.spinCity.setSelection(adapterCity!!.getPosition(selectedCity))
            binding!!.spinDistrict.setSelection(adapterDistrict!!.getPosition(selectedDistrict))
            binding!!.spinCounty.setSelection(adapterCounty!!.getPosition(selectedCounty))
            binding!!.etAddress.setText(address)
        } else {
            showAlertDialog("Seçtiğiniz adres boş veya geçerli değildir. Lütfen geçerli bir adres seçtiğinizden emin olunuz.")
        }
    }

    /**
     * Clears both lower levels and the district id, since a new county list makes older districts
     * invalid. A null list leaves the county spinner empty, without even the placeholder.
     */
    override fun onGetCityCounties(counties: List<GenericValue>?) {
        adapterCounty?.clear()
        adapterDistrict?.clear()
        selectedDistrictIdValue = 0
        cityCountyData = counties
        if (counties != null) {
            adapterCounty?.add("Seçiniz")
            for (item in counties) {
                adapterCounty?.add(item.name)
            }
            // The edited address's county is applied only on the first load. Later loads use
            // selectedCounty from the map, when there is one.
            if (mAddress != null
                && !mAddress!!.cityCountyName.isNullOrEmpty()
                && mAddress!!.cityCountyName!!.length > 1
                && isCountySelectedBefore == 0
            ) {
                isCountySelectedBefore = 1
                if (adapterCounty != null) {
                    binding!!.spinCounty.setSelection(adapterCounty!!.getPosition(mAddress!!.cityCountyName))
                }
            } else {
                if (selectedCounty != null && adapterCounty != null) {
                    binding!!.spinCounty.setSelection(adapterCounty!!.getPosition(selectedCounty))
                }
            }
        }
        // The adapter changes are announced after the selection is made.
        adapterCounty?.notifyDataSetChanged()
    }

    /**
     * Districts for the chosen county. The district row, hidden before each request, is shown
     * again only when the list is non-empty.
     */
    override fun onGetCityCountDistrict(districts: List<GenericValue>?) {
        adapterDistrict?.clear()
        selectedDistrictIdValue = 0
        countyDistrictData = districts
        if (districts != null) {
            if (districts.size > 0) {
                setDistrictVisibility(true)
            }
            adapterDistrict?.add("Seçiniz")
            for (item in districts) {
                adapterDistrict!!.add(item.name)
            }
            // Like the county case: the edited address's district is applied once, then
            // selectedDistrict from the map takes over.
            if (mAddress != null
                && !mAddress!!.cityCountyDistrictName.isNullOrEmpty()
                && mAddress!!.cityCountyDistrictName!!.length > 1
                && isDistrictSelectedBefore == 0
            ) {
                isDistrictSelectedBefore = 1
                if (adapterDistrict != null) {
                    binding!!.spinDistrict.setSelection(adapterDistrict!!.getPosition(mAddress!!.cityCountyDistrictName))
                }
            } else {
                if (selectedDistrict != null && adapterDistrict != null) {
                    binding!!.spinDistrict.setSelection(adapterDistrict!!.getPosition(selectedDistrict))
                }
            }
        }
        adapterDistrict?.notifyDataSetChanged()
    }

    /**
     * A positive validation with a new id opens the confirm dialog, and one without an id only
     * shows a toast. A null or non-validated result goes straight to onConfirmAddress.
     */
    override fun onAddressAddedUpdated(validateAddress: ValidateAddressObject?) {
        if (validateAddress != null && validateAddress.Validate == true) {
            if (validateAddress.NewAddressId != null) {
                goToAddressConfirmDialog(validateAddress.NewAddressId!!)
            } else {
                Toast.makeText(context, "Adres onaylanırken hata meydana geldi.", Toast.LENGTH_SHORT).show()
            }
        } else {
            onConfirmAddress()
        }
    }

    override fun onAddressDeleted() {}
    /**
     * Only stores the geocoded result and shows it on the marker; the form changes only when
     * btnUseAddress is tapped. The district is kept only when the city is exactly "İstanbul",
     * otherwise it is null.
     */
    override fun onAddressFromLatLang(addressFromLatLangResponse: AddressFromLatLangResponse?) {
        if (addressFromLatLangResponse != null) {
            address = addressFromLatLangResponse.address
            marker!!.title = address
            marker!!.showInfoWindow()
            selectedCity = addressFromLatLangResponse.city
            selectedCounty = addressFromLatLangResponse.county
            selectedDistrict = if ("İstanbul" == selectedCity) addressFromLatLangResponse.district else null
        }
    }

    /**
     * Any value other than "false", in any letter case, counts as active: "FALSE" hides the map
     * widgets and "yes" shows them. Only the active case asks for location permission and sets up
     * the map.
     */
    override fun onGoogleMapsResponse(isGoogleMapsActive: String) {
        val isMapActive: Boolean = isGoogleMapsActive.lowercase(Locale.getDefault()) != "false"
        if (!isMapActive) {
            binding!!.googleMapLayout.visibility = View.GONE
            binding!!.btnUseAddress.visibility = View.GONE
            binding!!.placeAutoCompleteLayout.visibility = View.GONE
        } else {
            binding!!.googleMapLayout.visibility = View.VISIBLE
            binding!!.btnUseAddress.visibility = View.VISIBLE
            binding!!.placeAutoCompleteLayout.visibility = View.VISIBLE
            checkLocationPermission()
            initMaps()
        }
    }

    /**
     * Checks fields in a fixed order and highlights only the first failure, so each tap on btn_add
     * reports one problem.
     */
    private fun highlightIndividual() {
        if (binding!!.etFirstname.text.toString().trim().isEmpty()) {
            ShowCrouton("Lütfen İsim alanını doldurun!", true)
            highlightEditText(binding!!.etFirstname)
        } else if (binding!!.etLastname.text.toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Soyisim alanını doldurun!", true)
            highlightEditText(binding!!.etLastname)
        } else if (binding!!.etEmail.text.toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Email alanını doldurun!", true)
            highlightEditText(binding!!.etEmail)
        } else if (!UserHelper.isEmailValid(binding!!.etEmail.text.toString())) {
            ShowCrouton("Geçerli email adresi girin!", true)
            highlightEditText(binding!!.etEmail)
        } else if (binding!!.etPhone.text.toString().trim().isEmpty() && !isUpdateAddress) {
            ShowCrouton("Lütfen GSM Numarası alanını doldurun!", true)
            highlightEditText(binding!!.etPhone)
        } else if (binding!!.etPhone.text.toString().length != 10 && binding!!.etPhone.text.toString().isNotEmpty()) {
            ShowCrouton("Lütfen 11 haneli GSM Numarası girin!", true)
            highlightEditText(binding!!.etPhone)
        } else if (selectedCityIdValue == 0) {
            ShowCrouton("Lütfen Şehir seçin!", true)
            highlightEditText(binding!!.spinCity)
        } else if (selectedCountyIdValue == 0) {
            ShowCrouton("Lütfen İlçe seçin!", true)
            highlightEditText(binding!!.spinCounty)
        } else if (countyDistrictData != null && !countyDistrictData!!.isEmpty() && selectedDistrictIdValue == 0) {
            ShowCrouton("Lütfen Semt seçin!", true)
            highlightEditText(binding!!.spinDistrict)
        } else if (binding!!.etTitle.text.toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Adres ismi girin!", true)
            highlightEditText(binding!!.etTitle)
        } else if (binding!!.etAddress.text.toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Adres alanını doldurun!", true)
            highlightEditText(binding!!.etAddress)
        }
    }

    /**
     * This fragment is passed to the dialog as its ConfirmAddressNavigator, together with the new
     * address id.
     */
    private fun goToAddressConfirmDialog(addressId: Int) {
        val dialog = this.bootstrapService?.let {
            AddressConfirmDialogFragment(
                this,
                addressId,
                bootstrapService = it
            )
        }
        dialog!!.show(parentFragmentManager, "confirmDialog")
    }

    /**
     * mGoBack must be set before the reload, because onGetMobileUser reads it to decide between
     * navigating and refilling the form.
     */
    override fun onConfirmAddress() {
        mGoBack = true
        mUserPresenter?.getCustomer()
    }

    /**
     * The district row is hidden while counties load, and onGetCityCountDistrict shows it again
     * when a county has districts.
     */
    private fun startRequest(cityId: Int) {
        setDistrictVisibility(false)
        mUserAddressPresenter?.getCityCounties(cityId)
    }

    private fun startRequestDistrict(countyId: Int) {
        setDistrictVisibility(false)
        mUserAddressPresenter?.getCityCountyDistrict(countyId)
    }

    private fun setDistrictVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding!!.districtLabel.visibility = View.VISIBLE
            binding!!.spinDistrict.visibility = View.VISIBLE
        } else {
            binding!!.districtLabel.visibility = View.GONE
            binding!!.spinDistrict.visibility = View.GONE
        }
    }

    /**
     * Requires non-empty trimmed name, title, email and address, a phone unless updating, and
     * chosen city and county ids. Then it adds the district and tax rules, the exact phone length
     * and a valid email. Example: updating with an empty phone field passes; adding "532123456" (9
     * characters) fails.
     */
    private fun addAddress() {
        var formCompleted = (binding!!.etFirstname.text.toString().trim().isNotEmpty()
                && binding!!.etTitle.text.toString().trim().isNotEmpty() && binding!!.etLastname.text.toString()
            .trim().isNotEmpty()
                && binding!!.etEmail.text.toString().trim().isNotEmpty() && binding!!.etAddress.text.toString()
            .trim().isNotEmpty()
                && (binding!!.etPhone.text.toString().trim()
            .isNotEmpty() || isUpdateAddress) && selectedCityIdValue > 0 && selectedCountyIdValue > 0)
        // A district is required only when the loaded district list is non-empty.
        if (countyDistrictData != null) {
            if (countyDistrictData!!.size > 0) {
                formCompleted = formCompleted && selectedDistrictIdValue > 0
            }
        }
        if (strAddressType == "K") {
            formCompleted = formCompleted && binding!!.etTaxnum.text.toString()
                .trim().isNotEmpty() && binding!!.etTaxoffice.text.toString()
                .trim().isNotEmpty()
        }

        // When updating, an empty phone field keeps the stored number
        formCompleted =
            formCompleted && (binding!!.etPhone.text.toString().length == 10 || (binding!!.etPhone.text.toString()
                .isEmpty() && isUpdateAddress))
        formCompleted =
            formCompleted && UserHelper.isEmailValid(binding!!.etEmail.text.toString().trim())

        // When validation fails in corporate mode, tax fields are reported first, and individual
        // fields only once both tax fields have text.
        if (formCompleted) {
            AddressAddTask().execute()
        } else {
            if(strAddressType == "K"){
                if (!highlightCorporate()) {
                    highlightIndividual()
                }
            }else{
                highlightIndividual()
            }
        }
    }

    /**
     * Returns true after highlighting the first empty tax field, so addAddress skips the
     * individual checks. It tests the untrimmed text, so a field holding only spaces passes here,
     * although addAddress rejected it.
     */
    private fun highlightCorporate(): Boolean {
        if (binding!!.etTaxoffice.text.toString().isEmpty()) {
            ShowCrouton("Lütfen Vergi Dairesi alanını doldurun!", true)
            highlightEditText(binding!!.etTaxoffice)
            return true
        }

        if (binding!!.etTaxnum.text.toString().isEmpty()) {
            ShowCrouton("Lütfen Vergi Numarası alanını doldurun!", true)
            highlightEditText(binding!!.etTaxnum)
            return true
        }
        return false
    }

    /**
     * Moves focus to the field and gives it a red border. Watchers and spinner selections clear
     * the border again.
     */
    private fun highlightEditText(view: View?) {
        if (view != null) {
            view.requestFocus()
            view.background = ContextCompat.getDrawable(mActivity, R.drawable.border_red)
        }
    }

    /**
     * Clears the border by giving the view a transparent background.
     */
    private fun resetHighLight(view: View?) {
        if (view != null) {
            view.background = ContextCompat.getDrawable(mActivity, R.color.transparent)
        }
    }


    /**
     * Sends the form to the presenter as a new or updated address.
     */
    inner class AddressAddTask {
        fun execute() {
            // On update, the typed text and the stored number go through unmaskPhoneNumber. A new
            // address just has its spaces removed.
            val phoneNumber: String? = if (isUpdateAddress) {
                unmaskPhoneNumber(binding!!.etPhone.text.toString(), mAddress?.mobilePhoneNumber.toString())
            } else {
                binding!!.etPhone.text.toString().replace(" ", "")
            }
            // addAddress lets this run only when the phone text is empty or exactly 10 characters
            // long, so taking the first 3 characters cannot go out of range. An empty field falls
            // back to the stored code.
            mobilePhoneCodeText =
                if (binding!!.etPhone.text?.isEmpty() == true) sPhoneCode else binding!!.etPhone.text?.subSequence(
                    0,
                    3
                )
                    ?.toString()
            // The leading code is removed from the number. Example: "5321234567" with
            // code "532" becomes "1234567".
            var mobilePhoneNumberText = phoneNumber?.removePrefix(
                mobilePhoneCodeText ?: ""
            )


            val taxOfficeText = if (strAddressType == "K") binding!!.etTaxoffice.text.toString() else ""
            val taxNumberText = if (strAddressType == "K") binding!!.etTaxnum.text.toString() else ""
            // Any literal "(Collection)" text is removed from the tax values. Individual mode
            // sends both tax values as empty strings.
            val selectedTaxOfficeText = taxOfficeText.replace("(Collection)", "")
            val selectedTaxNumberText = taxNumberText.replace("(Collection)", "")

            // An update needs the edited address's id. Both calls send the same field order,
            // including the stored phone code, number and postal code, and the presenter answers
            // in onAddressAddedUpdated.
            if (isUpdateAddress) {
                mUserAddressPresenter?.updateAddress(
                    mAddress?.id!!,
                    binding!!.etFirstname.text.toString()
                    , binding!!.etLastname.text.toString()
                    , binding!!.etEmail.text.toString()
                    , selectedCityIdValue
                    , selectedCountyIdValue
                    , selectedDistrictIdValue
                    , 77
                    , binding!!.etAddress.text.toString()
                    , mobilePhoneCodeText, mobilePhoneNumberText, sPhoneCode, sPhoneNumber, "", ""
                    , selectedTaxOfficeText
                    , selectedTaxNumberText,
                    sPostCode,
                    binding!!.etTitle.text.toString()
                )
            } else {
                mUserAddressPresenter?.addAddress(
                    binding!!.etFirstname.text.toString()
                    , binding!!.etLastname.text.toString()
                    , binding!!.etEmail.text.toString()
                    , selectedCityIdValue
                    , selectedCountyIdValue
                    , selectedDistrictIdValue
                    , 77
                    , binding!!.etAddress.text.toString()
                    , mobilePhoneCodeText,
                    mobilePhoneNumberText,
                    sPhoneCode,
                    sPhoneNumber,
                    "",
                    "",
                    selectedTaxOfficeText,
                    selectedTaxNumberText,
                    sPostCode,
                    binding!!.etTitle.text.toString()
                )
            }
        }
    }


    override fun setupTabletView(view: View?) {
        // On tablets this screen shows without its toolbar.
        hideToolBar(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements OnFragmentChangeListener. It is
        // needed for the tablet right-panel switch after confirmation.
        if (context is OnFragmentChangeListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        // After this, the binding getter throws until the next onCreateView inflates a new layout.
        super.onDestroyView()
        _binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                updateLocationUI()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }
        }
    }

    /**
     * Each watcher clears its field's highlight on every edit.
     */
    private inner class ResetHighlightWatcher(private val edt: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            resetHighLight(edt)
        }
    }

    /**
     * Reruns updateUIWithValidation after every edit, so the filled-form check follows the current
     * text of the form.
     */
    private fun validationTextWatcher(edt: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateUIWithValidation()
            }
        }
    }
}
