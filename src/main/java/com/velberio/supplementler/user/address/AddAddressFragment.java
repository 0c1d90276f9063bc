/*
 * Lets the user create or edit an address with a form and a map, then saves it through
 * UserPresenter. onCreateView binds the views, picks the address to edit from the "methodName"
 * argument and UserHelper, and wires city, county and district spinners whose options arrive later
 * through onGetCityCounties and onGetCityCountDistrict. It also sets up the map and place search.
 * Tapping the map, dragging the marker or picking a place sends a "lat,lng" string to the
 * reverse-geocoding service, and the result goes into static fields that the use-address button
 * copies into the form. The add button validates the form and either highlights the first bad
 * field or posts an add or update request. onAddressAddedUpdated then opens a confirmation dialog
 * or reloads the customer, and mUserCallback uses the reloaded customer to update the stored order
 * address and leave the screen.
 */
package com.velberio.supplementler.user.address;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cloudinary.utils.StringUtils;
import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.CustomEditText;
import com.velberio.supplementler.helpers.EditTextWatcher;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.ValidateAddressObject;
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress;
import com.velberio.supplementler.user.UserPresenter;
import com.velberio.supplementler.user.order.orderedit.OrderEditAddressFragment;
import com.velberio.supplementler.util.UtilKt;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map's ready and marker-click callback, the click handler of the four form buttons,
 * the receiver of address results from mUserAddressPresenter, and the navigator that the
 * confirmation dialog reports back to through onConfirmAddress.
 */
public class AddAddressFragment extends BaseTabletFragment implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback,
        View.OnClickListener, UserPresenter.AddressCallback, ConfirmAddressNavigator {

    /**
     * Reports to this fragment through UserPresenter.AddressCallback (counties, districts,
     * add/update results); both presenters are created in onCreateView, so no presenter call may
     * happen before the view exists.
     */
    private UserPresenter mUserAddressPresenter;
    /**
     * Reports to mUserCallback instead, so customer loads for prefill and after confirmation are
     * handled apart from the address callbacks.
     */
    private UserPresenter mUserPresenter;

    CustomEditText edt_name;
    CustomEditText edt_title;
    CustomEditText edt_surname;
    CustomEditText edt_mail;
    CustomEditText edt_phonenum;
    CustomEditText edt_address;
    CustomEditText edt_taxoffice;
    CustomEditText edt_taxnum;

    Button btnUseAddress;
    Button btnAddAddress;
    Button btn_corp;
    Button btn_indi;
    LinearLayout layout_tax_number, layout_tax_office;
    Spinner spin_city;
    Spinner spin_phonecode;
    Spinner spin_county;
    Spinner spin_district;
    ArrayAdapter<String> adapter_mobile_code;
    ArrayAdapter<String> adapterCity;
    LinearLayout layout_district;

    /**
     * "B" is set by choosenIndi and "K" by choosenCorp; "K" makes the tax office and tax number
     * fields required and sent.
     */
    String strAddressType;
    /**
     * These three values are copied from the edited address in fillItem and passed on unchanged;
     * for a new address they stay empty strings.
     */
    private String sPhoneCode = "";
    private String sPhoneNumber = "";
    private String sPostCode = "";

    /**
     * Static, so these values are shared by every instance of the fragment and outlive it;
     * onAddressFromLatLang writes them, while fillInputs and the county/district callbacks read
     * them.
     */
    static String address;
    static String selectedCity;
    static String selectedDistrict;
    static String selectedCounty;

    ArrayAdapter<String> adapterCounty;
    ArrayAdapter<String> adapterDistrict;

    /**
     * Zero means nothing is chosen; addAddress requires city and county above zero, and district
     * too when the county has districts.
     */
    protected int selectedCityIdValue = 0;
    protected int selectedCountyIdValue = 0;
    protected int selectedDistrictIdValue = 0;
    /**
     * Empty when the placeholder entry of the phone-code spinner is selected, otherwise the chosen
     * code text.
     */
    protected String mobilePhoneCodeText;
    private OnFragmentChangeListener mListener;

    /**
     * Set by onConfirmAddress so the next customer load navigates away instead of prefilling the
     * form.
     */
    private boolean mGoBack = false;
    /**
     * One-shot flags: the edited address's county and district names are preselected only on the
     * first list load, so later reloads do not force them back.
     */
    private int isCountySelectedBefore = 0;
    private int isDistrictSelectedBefore = 0;

    /**
     * Index-aligned with the spinner entries shifted by one, because position 0 of each spinner is
     * the placeholder.
     */
    protected List<GenericValue> cityCountyData;
    protected List<GenericValue> countyDistrictData;

    /**
     * The address being edited, or null when adding a new one; it decides between fillItem and
     * loadUserData.
     */
    protected MobileUserAddress mAddress;
    protected ArrayAdapter<String> adapter;
    private GoogleMap mMap;
    private Marker marker;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Marker start point and camera target used while no location has been picked.
     */
    private LatLng defaultPosition = new LatLng(41.049786828167804, 28.98134753108025);
    /**
     * Last position chosen by tap, drag or place search; null until the user picks one.
     */
    LatLng location;

    /**
     * Selects updateAddress over addAddress and lets the phone field stay empty, since in edit
     * mode the stored number is only shown masked as a hint.
     */
    boolean isUpdateAddress = false;
    /**
     * Read from the "isSameAddress" argument in the order-edit modes; makes updateOrderAddress
     * store the saved address as both billing and shipping.
     */
    boolean isUseSameAddress = false;

    /**
     * Required argument that picks which stored address is edited and which screen is shown after
     * saving.
     */
    String methodName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisilabsWrapper.CreateAPI(mActivity);

    }

    /**
     * Needs mMap to be set. With a picked location it centres there at zoom 15, otherwise it
     * centres on defaultPosition at the wider zoom 10.
     */
    private void zoomCameraToMarkers() {
        if (location != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude), 15));
        } else {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultPosition.latitude, defaultPosition.longitude), 10));
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a permission
     * request and returns false, and the answer arrives later in onRequestPermissionsResult under
     * MY_PERMISSIONS_REQUEST_LOCATION.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // When the system asks for a rationale, the request is issued only after the user
                // taps the dialog's positive button.
                new AlertDialog.Builder(requireContext())
                        .setTitle("Konum İzni")
                        .setMessage("Lütfen konum izni veriniz.")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActivityCompat.requestPermissions(requireActivity(),
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();

            } else {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }

            // The request is still pending at this point, so callers must wait for the permission
            // callback rather than retry right away.
            return false;

        } else {
            return true;
        }
    }

    /**
     * Turns on the map's my-location layer and button; without the permission the map throws
     * SecurityException, which is logged so the map keeps working without the layer.
     */
    private void updateLocationUI() {
        if (mMap == null) {
            return;
        }
        try {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Reads the last known GPS fix and only logs it, or shows a toast when there is none; it
     * returns early unless fine or coarse location is granted.
     */
    private void getLocation() {

        LocationManager mlocManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);


        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location location = mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            Toast.makeText(FacebookSdk.getApplicationContext(), "GPS signal not found", Toast.LENGTH_SHORT).show();
        }
        if (location != null) {
            Log.e("locatin", "location--" + location);
            Log.e("latitude at beginning", "@@@@@@@@@@@@@@@" + location.getLatitude());
        }
    }

    /**
     * Re-runs updateLocationUI so the my-location layer appears as soon as the permission is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                updateLocationUI();
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }

            default:
                break;
        }
    }

    /**
     * The autocomplete is configured to return LAT_LNG, so the place's coordinates are what get
     * reverse-geocoded.
     */
    private void onLocationChangedByPlace(@NonNull Place place) throws IOException {

        LatLng latlng = place.getLatLng();

        onLocationChangedByLatlng(latlng);
    }

    /**
     * Builds the service's "lat,lng" query with Double.toString, e.g. latitude 40.5 and longitude
     * 29.25 give "40.5,29.25".
     */
    private void onLocationChangedByLatlng(LatLng latlng) throws IOException {

        new Geocoder(requireContext(), Locale.getDefault());

        String lat = Double.toString(latlng.latitude);
        String lng = Double.toString(latlng.longitude);

        String latlang = lat + "," + lng;

        getAddressByLatLng(latlang);
    }

    /**
     * Asynchronous: a progress dialog covers the call, and a successful body is handed to
     * onAddressFromLatLang. A non-successful response only closes the dialog, and a failure also
     * shows the error message.
     */
    private void getAddressByLatLng(String latLng) {
        showDialog();
        bootstrapService.getMobileUserService().getAddressByLatLng(latLng).enqueue(new Callback<BaseResponse<AddressFromLatLangResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddressFromLatLangResponse>> call, Response<BaseResponse<AddressFromLatLangResponse>> response) {
                dismissDialog();
                // Error responses carry no body, so both checks are needed before reading the
                // data.
                if (response.body() != null && response.isSuccessful()) {
                    onAddressFromLatLang(response.body().getData());
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<AddressFromLatLangResponse>> call, Throwable t) {
                // getContext is null once the fragment is detached, so the toast is skipped in
                // that case.
                if (getContext() != null)
                    Toast.makeText(getContext(),t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dismissDialog();
            }
        });

    }

    /**
     * mMap must be assigned before updateLocationUI, which does nothing while it is null; the
     * listeners below use marker, which is created in this same call before any of them can fire.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        updateLocationUI();

        // Returning null from getInfoWindow keeps the default frame, so only the contents are
        // replaced by a view showing the marker title, which is the geocoded address.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {

                View v = getLayoutInflater().inflate(R.layout.info_window_layout, null);

                marker.getPosition();

                TextView textView = v.findViewById(R.id.textView1);
                textView.setText(marker.getTitle());


                return v;
            }
        });

        // Returning false keeps the default behaviour of moving the camera to the user's position.
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                return false;
            }
        });

        // Only moves the marker; unlike tap or drag, it neither updates location nor geocodes.
        mMap.setOnMyLocationClickListener(new GoogleMap.OnMyLocationClickListener() {
            @Override
            public void onMyLocationClick(@NonNull Location location) {
                LatLng currentLocation = new LatLng(location.getLatitude(),
                        location.getLongitude());

                marker.setPosition(currentLocation);

            }

        });

        // The marker is draggable and titled with the static address, which may still hold a value
        // from an earlier instance or be null.
        marker = mMap.addMarker(new MarkerOptions().position(defaultPosition).draggable(true).title(address));

        zoomCameraToMarkers();

        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {


            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            // At drag end the new position is stored, the camera recentres at zoom 15, and the
            // point is geocoded to refresh the title and the static address fields.
            @Override
            public void onMarkerDragEnd(Marker marker) {

                location = marker.getPosition();
                zoomCameraToMarkers();

                try {
                    onLocationChangedByLatlng(location);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        // A tap moves the marker to the tapped point and runs the same geocode path as a drag.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                marker.setPosition(latLng);

                location = latLng;

                zoomCameraToMarkers();

                try {
                    onLocationChangedByLatlng(latLng);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * False keeps the map's default marker click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Binds the views, resolves the edit mode, sets up the spinners and the two presenters, then
     * prefills the form and starts the map and place search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_address, container, false);
        setToolbarTitle(view, "ADRES EKLE", true, "ADRESLERİM");
        edt_name = view.findViewById(R.id.et_firstname);
        edt_title = view.findViewById(R.id.et_title);
        edt_surname = view.findViewById(R.id.et_lastname);
        edt_mail = view.findViewById(R.id.et_email);
        edt_phonenum = view.findViewById(R.id.et_phone);

        edt_address = view.findViewById(R.id.et_address);

        edt_taxoffice = view.findViewById(R.id.et_taxoffice);
        edt_taxnum = view.findViewById(R.id.et_taxnum);
        edt_title = view.findViewById(R.id.et_title);


        btnUseAddress = view.findViewById(R.id.btnUseAddress);
        btnAddAddress = view.findViewById(R.id.btn_add);

        btn_corp = view.findViewById(R.id.btn_corp);
        btn_indi = view.findViewById(R.id.btn_indi);

        spin_city = view.findViewById(R.id.spin_city);
        spin_county = view.findViewById(R.id.spin_county);
        spin_district = view.findViewById(R.id.spin_district);
        spin_phonecode = view.findViewById(R.id.spin_phonecode);
        layout_tax_number = view.findViewById(R.id.layout_tax_number);
        layout_tax_office = view.findViewById(R.id.layout_tax_office);
        layout_district = view.findViewById(R.id.layout_district);

        // Used by the touch listener below so the map can be panned inside the scrolling form.
        ScrollView scrollView = view.findViewById(R.id.scrollViewLayout);

        ((ImageView) view.findViewById(R.id.transparent_image)).setOnTouchListener((v, event) -> {
            // On down and move the ScrollView is told not to intercept and false lets the touch
            // reach the map below; on up interception is allowed again so normal scrolling
            // resumes.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow ScrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    // Disable touch on transparent view
                    return false;

                case MotionEvent.ACTION_UP:
                    // Allow ScrollView to intercept touch events.
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;

                default:
                    return true;
            }
        });

        // Arguments holding a "methodName" string are required; the comparisons below call equals
        // on it directly.
        methodName = getArguments().getString("methodName");

        // Each edit mode loads a different stored address, renames the button and marks an update.
        // The null check keeps an address that is already loaded, and any other methodName leaves
        // mAddress null so the form is prefilled from the customer instead.
        if (methodName.equals("edit") && mAddress == null) {
            mAddress = mUserHelper.getSelectedAddress();
            btnAddAddress.setText("GÜNCELLE");
            isUpdateAddress = true;
        }

        if (methodName.equals("ShippingEdit") && mAddress == null) {
            mAddress = mUserHelper.getSelectedShippingAddress();
            btnAddAddress.setText("GÜNCELLE");
            isUpdateAddress = true;
        }

        if (methodName.equals("BillingEdit") && mAddress == null) {
            mAddress = mUserHelper.getSelectedBillingAddress();
            btnAddAddress.setText("GÜNCELLE");
            isUpdateAddress = true;
        }

        // Order-edit modes read the billing or shipping side of the order address held in
        // UserHelper, plus the flag saying both sides share one address.
        if (methodName.equals("editOrderBillingAddress") && mAddress == null) {
            mAddress = mUserHelper.getSelectedOrderAddress().getBillingAddress();
            isUseSameAddress = getArguments().getBoolean("isSameAddress");
            btnAddAddress.setText("GÜNCELLE");
            isUpdateAddress = true;
        }

        if (methodName.equals("editOrderShippingAddress") && mAddress == null) {
            mAddress = mUserHelper.getSelectedOrderAddress().getShippingAddress();
            isUseSameAddress = getArguments().getBoolean("isSameAddress");
            btnAddAddress.setText("GÜNCELLE");
            isUpdateAddress = true;
        }

        btn_corp.setOnClickListener(this);
        btn_indi.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        btnUseAddress.setOnClickListener(this);

        // Every text change re-runs updateUIWithValidation.
        edt_mail.addTextChangedListener(validationTextWatcher(edt_mail));
        edt_name.addTextChangedListener(validationTextWatcher(edt_name));
        edt_surname.addTextChangedListener(validationTextWatcher(edt_surname));
        edt_phonenum.addTextChangedListener(validationTextWatcher(edt_phonenum));

        edt_address.addTextChangedListener(validationTextWatcher(edt_address));
        edt_taxoffice.addTextChangedListener(validationTextWatcher(edt_taxoffice));
        edt_taxnum.addTextChangedListener(validationTextWatcher(edt_taxnum));
        edt_title.addTextChangedListener(validationTextWatcher(edt_title));


        edt_name.addTextChangedListener(new ResetHighlightWatcher(edt_name));
        edt_surname.addTextChangedListener(new ResetHighlightWatcher(edt_surname));
        edt_mail.addTextChangedListener(new ResetHighlightWatcher(edt_mail));
        edt_phonenum.addTextChangedListener(new ResetHighlightWatcher(edt_phonenum));
        edt_address.addTextChangedListener(new ResetHighlightWatcher(edt_address));
        edt_taxoffice.addTextChangedListener(new ResetHighlightWatcher(edt_taxoffice));
        edt_taxnum.addTextChangedListener(new ResetHighlightWatcher(edt_taxnum));
        edt_title.addTextChangedListener(new ResetHighlightWatcher(edt_title));

        // Mobil Phone Code
        String[] phoneCodes = getResources().getStringArray(R.array.mobile_area_array);
        // The same spinner_item layout is used for the closed spinner and the dropdown rows; the
        // city, county and district spinners follow the same pattern.
        adapter_mobile_code = new ArrayAdapter<>(mActivity, R.layout.spinner_item, phoneCodes);
        adapter_mobile_code.setDropDownViewResource(R.layout.spinner_item);
        spin_phonecode.setAdapter(adapter_mobile_code);
        spin_phonecode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = adapterView.getItemAtPosition(i).toString();
                // An item containing the placeholder text clears the code, and addAddress and
                // highlightIndividual then treat it as missing.
                mobilePhoneCodeText = item.contains("Seçiniz") ? "" : item.toString();
                resetHighLight(spin_phonecode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // CITY SPINNER
        List<String> citylist = new ArrayList<>();
        // Position 0 is the placeholder, so spinner position i matches getSelectedCities().get(i -
        // 1).
        citylist.add("Seçiniz");
        if (mUserHelper.getSelectedCities() != null)
            for (GenericValue city : mUserHelper.getSelectedCities()) {
                citylist.add(city.getName());
            }
        adapterCity = new ArrayAdapter<>(mActivity, R.layout.spinner_item, citylist);
        spin_city.setTag("cityText");
        adapterCity.setDropDownViewResource(R.layout.spinner_item);
        spin_city.setAdapter(adapterCity);
        spin_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // Picking the placeholder sets nothing here, so selectedCityIdValue keeps its
                // previous value.
                if (i > 0) {
                    try {
                        // If the city list is missing or shorter than the adapter, the exception
                        // is caught and the id becomes 0.
                        selectedCityIdValue = mUserHelper.getSelectedCities().get(i - 1).getId();
                        // Loading the counties of the new city and resetting the county spinner to
                        // the placeholder keeps a county from another city from staying selected.
                        startRequest(selectedCityIdValue);
                        spin_county.setSelection(0);
                    } catch (Exception e) {
                        selectedCityIdValue = 0;
                    }
                }
                resetHighLight(spin_city);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // COUNTY SPINNER
        List<String> geoCountyList = new ArrayList<>();
        geoCountyList.add("Seçiniz");
        adapterCounty = new ArrayAdapter<>(mActivity, R.layout.spinner_item, geoCountyList);
        adapterCounty.setDropDownViewResource(R.layout.spinner_item);
        spin_county.setTag("countyText");
        spin_county.setAdapter(adapterCounty);
        spin_county.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // For the placeholder, i is 0 and get(-1) throws, so the catch sets the id to
                    // 0; the same happens while cityCountyData is still null.
                    selectedCountyIdValue = cityCountyData.get(i - 1).getId();
                    // Each real county choice loads its districts and resets the district spinner
                    // to the placeholder.
                    startRequestDistrict(selectedCountyIdValue);
                    spin_district.setSelection(0);
                } catch (Exception e) {
                    selectedCountyIdValue = 0;
                }
                resetHighLight(spin_county);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // DISTRICT SPINNER
        List<String> geoDistrictList = new ArrayList<>();
        geoDistrictList.add("Seçiniz");
        adapterDistrict = new ArrayAdapter<>(mActivity, R.layout.spinner_item, geoDistrictList);
        adapterDistrict.setDropDownViewResource(R.layout.spinner_item);
        spin_district.setTag("districtText");
        spin_district.setAdapter(adapterDistrict);
        spin_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Same index shift and fallback as the county spinner: the placeholder or
                    // missing data gives id 0.
                    selectedDistrictIdValue = countyDistrictData.get(i - 1).getId();
                } catch (Exception e) {
                    selectedDistrictIdValue = 0;
                }
                resetHighLight(spin_district);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.mUserAddressPresenter = new UserPresenter(this);
        this.mUserPresenter = new UserPresenter(mUserCallback);

        // Starts as individual; fillItem may switch to corporate when the edited address has a tax
        // number.
        choosenIndi();

        // Editing fills the form from mAddress; a new address is prefilled with the customer's
        // name and email through mUserPresenter.
        if (mAddress != null) {
            fillItem();
        } else {
            loadUserData();
        }


        // Places must be initialized before the autocomplete fragment below is used; the key comes
        // from string resources.
        Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.google_places_key));

        // Create a new PlacesClient instance
        Places.createClient(requireContext());

        LocationServices.getFusedLocationProviderClient(requireActivity());

        // The map loads asynchronously and calls onMapReady when ready, so mMap and marker stay
        // null until then.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.googleMap);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }



        AutocompleteSupportFragment autocompleteSupportFragment = (AutocompleteSupportFragment)
                getChildFragmentManager().findFragmentById(R.id.placeAutocomplete);

        // Suggestions are limited to addresses in country "TR" and return only ID, NAME and
        // LAT_LNG.
        autocompleteSupportFragment.setTypeFilter(TypeFilter.ADDRESS);
        autocompleteSupportFragment.setCountry("TR");

        autocompleteSupportFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

        if (autocompleteSupportFragment != null) {
            autocompleteSupportFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
                @Override
                public void onPlaceSelected(@NonNull Place place) {
                    // A picked place is geocoded first, then the marker, location and camera
                    // follow the place's coordinates.
                    try {
                        onLocationChangedByPlace(place);
                        marker.setPosition(place.getLatLng());
                        location = place.getLatLng();
                        zoomCameraToMarkers();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Status status) {


                }
            });
        }


        return view;
    }

    /**
     * Switches to corporate when a tax number exists. The stored mobile number is shown only as a
     * masked hint, so the phone field stays empty in edit mode, which addAddress allows when
     * isUpdateAddress is set.
     */
    private void fillItem() {
        String taxnum = mAddress.getTaxNumber();
        if (taxnum != null && taxnum.length() > 0) {
            choosenCorp();
            edt_taxnum.setText(mAddress.getTaxNumber());
            edt_taxoffice.setText(mAddress.getTaxOffice());
        } else {
            choosenIndi();
        }
        edt_name.setText(mAddress.getFirstName());
        edt_surname.setText(mAddress.getLastName());
        edt_address.setText(mAddress.getAddress1());
        if (mAddress.getMobilePhoneNumber() != null) {
            edt_phonenum.setHint(UtilKt.maskPhoneNumber(mAddress.getMobilePhoneNumber()));
        }
        edt_mail.setText(mAddress.getEmail());
        edt_title.setText(mAddress.getTitle());

        if(mAddress.getTitle() != null){
            edt_title.setText(mAddress.getTitle());
        }

        // The phone code is selected only when longer than 2 characters and the city only when
        // longer than 1. Selecting the city fires the city listener, which loads counties, and
        // onGetCityCounties then preselects the saved county.
        if (!TextUtils.isEmpty(mAddress.getMobilePhoneCode()) && mAddress.getMobilePhoneCode().length() > 2)
            spin_phonecode.setSelection(adapter_mobile_code.getPosition(mAddress.getMobilePhoneCode()));

        if (!TextUtils.isEmpty(mAddress.getCityName()) && mAddress.getCityName().length() > 1)
            spin_city.setSelection(adapterCity.getPosition(mAddress.getCityName()));
        // Fields the form has no inputs for are kept so an update sends them back unchanged.
        sPhoneCode = mAddress.getPhoneCode();
        sPhoneNumber = mAddress.getPhoneNumber();
        sPostCode = mAddress.getZipPostalCode();

    }

    /**
     * Marks individual: corporate button greyed, tax layouts hidden, type "B".
     */
    private void choosenIndi() {
        btn_corp.setBackgroundResource(R.drawable.rectangle_greyish_brown);
        btn_indi.setBackgroundResource(R.drawable.rectangle_app_color);
        btn_corp.setTextColor(getResources().getColor(R.color.greyish_brown));
        btn_indi.setTextColor(getResources().getColor(R.color.bright_app_color));
        layout_tax_number.setVisibility(View.GONE);
        layout_tax_office.setVisibility(View.GONE);
        strAddressType = "B";
    }


    /**
     * Marks corporate: tax layouts shown and type "K", which makes the tax fields required in
     * addAddress.
     */
    private void choosenCorp() {
        btn_indi.setBackgroundResource(R.drawable.rectangle_greyish_brown);
        btn_corp.setBackgroundResource(R.drawable.rectangle_app_color);
        btn_indi.setTextColor(getResources().getColor(R.color.greyish_brown));
        btn_corp.setTextColor(getResources().getColor(R.color.bright_app_color));
        layout_tax_number.setVisibility(View.VISIBLE);
        layout_tax_office.setVisibility(View.VISIBLE);
        strAddressType = "K";
    }


    private TextWatcher validationTextWatcher(EditText editText) {
        return new EditTextWatcher(editText) {
            @Override
            public void afterTextChanged(Editable s) {
                updateUIWithValidation();
            }
        };
    }

    private void updateUIWithValidation() {
        boolean nameValid = populated(edt_mail) && populated(edt_name) && populated(edt_title)
                && populated(edt_address) && populated(edt_surname) && populated(edt_phonenum);
        if (nameValid && (edt_phonenum.length() > 0)) {
        }
    }

    /**
     * Counts raw characters, so a field holding only spaces counts as populated here, unlike the
     * trimmed checks in addAddress.
     */
    private boolean populated(EditText editText) {
        return editText.length() > 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id between the type toggles, copying the geocoded address and
        // submitting.
        switch (v.getId()) {
            case R.id.btn_corp:
                choosenCorp();
                break;
            case R.id.btn_indi:
                choosenIndi();
                break;
            case R.id.btnUseAddress:
                fillInputs();
                break;
            case R.id.btn_add:
                addAddress();
                break;
        }
    }

    /**
     * Copies the last geocoded address into the form, or shows an alert when no city was found.
     */
    private void fillInputs() {

        if (!StringUtils.isEmpty(selectedCity)) {
            // Selecting the city starts a county reload; when it arrives, onGetCityCounties
            // reselects selectedCounty, and the district is reselected the same way after its own
            // reload.
            spin_city.setSelection(adapterCity.getPosition(selectedCity));
            spin_district.setSelection(adapterDistrict.getPosition(selectedDistrict));
            spin_county.setSelection(adapterCounty.getPosition(selectedCounty));
            edt_address.setText(address);
        }else{
            showAlertDialog("Seçtiğiniz adres boş veya geçerli değildir. Lütfen geçerli bir adres seçtiğinizden emin olunuz.");
        }

    }

    /**
     * Called by the confirmation dialog and by onAddressAddedUpdated when no confirmation is
     * needed; the customer reload with mGoBack set leads to updateOrderAddress and navigation.
     */
    @Override
    public void onConfirmAddress() {
        mGoBack = true;
        mUserPresenter.getCustomer();
    }

    @Override
    public void onAddressDeleted() {

    }

    /**
     * The district row is hidden until onGetCityCountDistrict shows that the county has districts.
     */
    private void startRequest(int selectedCityIdValue) {
        layout_district.setVisibility(View.GONE);
        mUserAddressPresenter.getCityCounties(selectedCityIdValue);
    }

    private void startRequestDistrict(int selectedCountyIdValue) {
        layout_district.setVisibility(View.GONE);
        mUserAddressPresenter.getCityCountyDistrict(selectedCountyIdValue);
    }

    @Override
    public void onGetCityCounties(List<GenericValue> cityCountyData) {
        adapterCounty.clear();
        adapterDistrict.clear();

        selectedDistrictIdValue = 0;

        this.cityCountyData = cityCountyData;
        if (cityCountyData != null) {
            adapterCounty.add("Seçiniz");
            for (GenericValue data : cityCountyData) {
                adapterCounty.add(data.getName());
            }
        // On the first load in edit mode the saved county name is selected once; after that, or
        // for a new address, the geocoded selectedCounty is used.
        if (mAddress != null && !TextUtils.isEmpty(mAddress.getCityCountyName()) && mAddress.getCityCountyName().length() > 1 && isCountySelectedBefore == 0) {
            isCountySelectedBefore = 1;
            spin_county.setSelection(adapterCounty.getPosition(mAddress.getCityCountyName()));
        } else if (selectedCounty != null) {
            spin_county.setSelection(adapterCounty.getPosition(selectedCounty));
        }

        }
        adapterCounty.notifyDataSetChanged();

    }

    @Override
    public void onGetCityCountDistrict(List<GenericValue> cityCountyDistrictData) {
        adapterDistrict.clear();
        selectedDistrictIdValue = 0;
        this.countyDistrictData = cityCountyDistrictData;
        if (cityCountyDistrictData != null) {
            if (cityCountyDistrictData.size() > 0) {
                layout_district.setVisibility(View.VISIBLE);
            }
            adapterDistrict.add("Seçiniz");
            for (GenericValue data : cityCountyDistrictData) {
                adapterDistrict.add(data.getName());
            }

            // Same one-shot preselection as the county: the saved district name on the first load,
            // otherwise the geocoded selectedDistrict.
            if (mAddress != null && !TextUtils.isEmpty(mAddress.getCityCountyDistrictName()) && mAddress.getCityCountyDistrictName().length() > 1 && isDistrictSelectedBefore == 0) {
                isDistrictSelectedBefore = 1;
                spin_district.setSelection(adapterDistrict.getPosition(mAddress.getCityCountyDistrictName()));
            } else if (selectedDistrict != null) {
                spin_district.setSelection(adapterDistrict.getPosition(selectedDistrict));
            }

        }
        adapterDistrict.notifyDataSetChanged();
    }

    @Override
    public void onAddressAddedUpdated(ValidateAddressObject response) {
        if (response.getValidate() != null && response.getValidate()) {
            if (response.getNewAddressId() != null)
                goToAddressConfirmDialog(response.getNewAddressId());
            else
                Toast.makeText(getContext(), "Adres onaylanırken hata meydana geldi.", Toast.LENGTH_SHORT).show();

        } else {
            onConfirmAddress();
        }
    }

    @Override
    public void onGoogleMapsResponse(String googleMapsResponse) {

    }

    @Override
    public void onAddressFromLatLang(AddressFromLatLangResponse addressFromLatLangResponse) {

        if (addressFromLatLangResponse != null) {
            address = addressFromLatLangResponse.getAddress();
            marker.setTitle(address);
            marker.showInfoWindow();

            selectedCity = addressFromLatLangResponse.getCity();
            selectedCounty = addressFromLatLangResponse.getCounty();

            if (selectedCity != null) {
                if ("İstanbul".equals(selectedCity)) {
                    selectedDistrict = addressFromLatLangResponse.getDistrict();
                } else {
                    selectedDistrict = null;
                }
            } else {
                selectedDistrict = null;
            }
        }


    }


    /**
     * Reads the form fields and selected ids and sends them to mUserAddressPresenter in one
     * synchronous execute call; the result comes back in onAddressAddedUpdated.
     */
    private class AddressAddTask {

        private final Context taskContext;

        protected AddressAddTask(Context context) {
            this.taskContext = context;
        }

        public void execute() {

            String firstName = edt_name.getText().toString();
            String lastName = edt_surname.getText().toString();
            String email = edt_mail.getText().toString();

            String address_name = edt_title.getText().toString();

            int cityId = selectedCityIdValue;
            int countyId = selectedCountyIdValue;
            int cityCountyDistrictId = selectedDistrictIdValue;


            String address = edt_address.getText().toString();
            String mobilePhoneCode = mobilePhoneCodeText;

            // In update mode the field text and the stored number go through unmaskPhoneNumber;
            // for a new address spaces are removed, e.g. "555 1234" becomes "5551234".
            String mobilePhoneNumber = isUpdateAddress ? UtilKt.unmaskPhoneNumber(edt_phonenum.getText().toString(), mAddress.getMobilePhoneNumber()) : edt_phonenum.getText().toString().replace(" ", "");

            String phoneCode = sPhoneCode;
            String phoneNumber = sPhoneNumber;
            // Tax values are sent only for the corporate type "K" and are empty otherwise.
            String taxOffice = strAddressType == "K" ? edt_taxoffice.getText().toString() : "";
            String taxNumber = strAddressType == "K" ? edt_taxnum.getText().toString() : "";
            // Removes the literal "(Collection)" from the tax values before sending.
            String taxOffice1 = taxOffice.replace("(Collection)", "");
            String taxNumber1 = taxNumber.replace("(Collection)", "");
            String zipPostalCode = sPostCode;

            // Update and add send the same values; the update also passes the edited address's id,
            // so mAddress must be set in update mode.
            if (isUpdateAddress) {
                mUserAddressPresenter.updateAddress(mAddress.getId(), firstName, lastName, email,
                        cityId, countyId, cityCountyDistrictId,
                        77, address,
                        mobilePhoneCode, mobilePhoneNumber, phoneCode, phoneNumber,
                        "", "", taxOffice1, taxNumber1, zipPostalCode, address_name);
            } else {
                mUserAddressPresenter.addAddress(firstName, lastName, email,
                        cityId, countyId, cityCountyDistrictId,
                        77, address,
                        mobilePhoneCode, mobilePhoneNumber, phoneCode, phoneNumber, "", "", taxOffice1, taxNumber1, zipPostalCode, address_name);
            }
        }
    }

    /**
     * Submits only when every required field passes, otherwise highlights one failing field.
     * Required are name, title, surname, email and address (trimmed), a phone code, a phone number
     * unless updating, city and county ids above 0, a district when the county has districts, and
     * both tax fields for type "K".
     */
    private void addAddress() {

        boolean isAddressFormValid = !edt_name.getText().toString().trim().isEmpty() &&
                !edt_title.getText().toString().trim().isEmpty() && !edt_surname.getText().toString().trim().isEmpty() &&
                !edt_mail.getText().toString().trim().isEmpty() && !edt_address.getText().toString().trim().isEmpty() &&
                !mobilePhoneCodeText.trim().isEmpty() && (!edt_phonenum.getText().toString().trim().isEmpty() || isUpdateAddress)
                && selectedCityIdValue > 0 && selectedCountyIdValue > 0;

        if(countyDistrictData != null && countyDistrictData.size() > 0){
            isAddressFormValid = isAddressFormValid && selectedDistrictIdValue > 0;
        }

        if (strAddressType == "K") {
            isAddressFormValid = isAddressFormValid && !edt_taxnum.getText().toString().isEmpty() &&
                    !edt_taxoffice.getText().toString().isEmpty();
        }

        // Because && binds tighter than ||, this reads as (valid with a 7-character phone, or
        // valid with an empty phone in update mode) and a matching email. The length is measured
        // on the raw text, so "555 123" has 7 characters and passes, while "555 1234" has 8 and
        // fails.
        boolean isFormValid =
                (isAddressFormValid && edt_phonenum.getText().toString().length() == 7 ||
                        isAddressFormValid && edt_phonenum.getText().toString().length() == 0 && isUpdateAddress)
                        && android.util.Patterns.EMAIL_ADDRESS.matcher(edt_mail.getText().toString()).matches();

        if (isFormValid) {
            new AddressAddTask(mActivity).execute();

        } else {
            // For corporate addresses the tax fields are checked first; when both are filled, the
            // individual checks find the failing field.
            if ("K".equals(strAddressType)) {
                if (!highlightCorporate()) {
                    highlightIndividual();
                }
            } else {
                highlightIndividual();
            }
        }
    }

    /**
     * Flags only the first failing field in this order: name, surname, email, phone code, phone
     * number, city, county, district, title, address.
     */
    private void highlightIndividual() {
        if (edt_name.getText().toString().trim().isEmpty()) {
            ShowCrouton("Lütfen İsim alanını doldurun!", true);
            highlightEditText(edt_name);
        } else if (edt_surname.getText().toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Soyisim alanını doldurun!", true);
            highlightEditText(edt_surname);
        } else if (edt_mail.getText().toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Email alanını doldurun!", true);
            highlightEditText(edt_mail);
        } else if (!UserHelper.isEmailValid(edt_mail.getText().toString().trim())) {
            ShowCrouton("Geçerli email adresi girin!", true);
            highlightEditText(edt_mail);
        } else if (TextUtils.isEmpty(mobilePhoneCodeText) ) {
            ShowCrouton("Lütfen GSM Kodu alanını doldurun!", true);
            highlightEditText(spin_phonecode);
        } else if (edt_phonenum.getText().toString().trim().isEmpty() && !isUpdateAddress) {
            ShowCrouton("Lütfen GSM Numarası alanını doldurun!", true);
            highlightEditText(edt_phonenum);
        } else if (edt_phonenum.getText().toString().length() != 7 && edt_phonenum.getText().toString().length() != 0) {
            ShowCrouton("Lütfen 7 haneli GSM Numarası girin!", true);
            highlightEditText(edt_phonenum);
        } else if (selectedCityIdValue == 0) {
            ShowCrouton("Lütfen Şehir seçin!", true);
            highlightEditText(spin_city);
        } else if (selectedCountyIdValue == 0) {
            ShowCrouton("Lütfen İlçe seçin!", true);
            highlightEditText(spin_county);
        } else if (countyDistrictData != null  && countyDistrictData.size() > 0 && selectedDistrictIdValue == 0) {
            ShowCrouton("Lütfen Semt seçin!", true);
            highlightEditText(spin_district);

        } else if (edt_title.getText().toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Adres ismi girin!", true);
            highlightEditText(edt_title);

        } else if (edt_address.getText().toString().trim().isEmpty()) {
            ShowCrouton("Lütfen Adres alanını doldurun!", true);
            highlightEditText(edt_address);
        }
    }

    /**
     * Returns true when it flagged an empty tax field, so the caller skips the individual checks.
     */
    private boolean highlightCorporate() {
        if (edt_taxoffice.getText().toString().isEmpty()) {
            ShowCrouton("Lütfen Vergi Dairesi alanını doldurun!", true);
            highlightEditText(edt_taxoffice);
            return true;
        } else if (edt_taxnum.getText().toString().isEmpty()) {
            ShowCrouton("Lütfen Vergi Numarası alanını doldurun!", true);
            highlightEditText(edt_taxnum);
            return true;
        }
        return false;
    }

    /**
     * Focuses the view and gives it a red border; the spinner listeners clear it again through
     * resetHighLight.
     */
    private void highlightEditText(View mEditText) {
        if(mEditText != null) {
            mEditText.requestFocus();
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.border_red));
        }
    }

    private void resetHighLight(View view) {
        view.setBackground(ContextCompat.getDrawable(mActivity, R.color.transparent));
    }

    /**
     * Loads the customer only to prefill the form, since mGoBack is still false here.
     */
    private void loadUserData() {
        mUserPresenter.getCustomer();
    }

    /**
     * The dialog gets this fragment as its navigator and reports a confirmation back through
     * onConfirmAddress.
     */
    private void goToAddressConfirmDialog(Integer addressId) {
        AddressConfirmDialogFragment mAddressConfirm = new AddressConfirmDialogFragment(this, addressId, bootstrapService);
        mAddressConfirm.show(getParentFragmentManager(), "confirmDialog");
    }

    /**
     * Passes loading and error events to the fragment and handles the customer loads started by
     * loadUserData and onConfirmAddress.
     */
    private UserPresenter.UserCallback mUserCallback = new UserPresenter.UserCallback() {

        @Override
        public void onShowLoading() {
            AddAddressFragment.this.onShowLoading();
        }

        @Override
        public void onHideLoading() {
            AddAddressFragment.this.onHideLoading();
        }

        @Override
        public void onError(SupError error) {
            AddAddressFragment.this.onError(error);
        }

        @Override
        public void onUpdateUser(MobileUser mobileUser) {

        }

        @Override
        public void onUserAccountRemoved() {

        }

        @Override
        public void onGetMobileUser(MobileUser mobileUser) {
            mUserHelper.setCurrentMobileUser(mobileUser);
            if (AddAddressFragment.this.isAdded()) {
                if (mGoBack) {
                    updateOrderAddress(mobileUser.getAddresses().get(0));
                    // On a tablet with a listener the right panel is replaced with the order-edit
                    // or address-list screen, matching the mode; otherwise the activity goes back.
                    if (isTablet() && mListener != null) {
                        if (methodName.equals("editOrderBillingAddress") || methodName.equals("editOrderShippingAddress")) {
                            mListener.onRightPanelChange(new OrderEditAddressFragment());
                        } else {
                            mListener.onRightPanelChange(new AddressListFragment());
                        }
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    if (mobileUser != null) {
                        List<GenericKeyValue> keyValue = mobileUser.getAttributes();
                        edt_name.setText("");
                        edt_surname.setText("");
                        edt_mail.setText(mobileUser.getEmail());
                        // Any attribute key containing "FirstName" or "LastName" fills the
                        // matching field, and a later match overwrites an earlier one.
                        for (int i = 0; i < keyValue.size(); i++) {
                            String key = keyValue.get(i).getKey();
                            String value = keyValue.get(i).getValue();

                            if (key != null) {
                                if (key.contains("FirstName"))
                                    edt_name.setText(value);
                                if (key.contains("LastName"))
                                    edt_surname.setText(value);
                            }
                        }
                        updateUIWithValidation();
                    }
                }
            }
        }
    };

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements OnFragmentChangeListener can receive tablet panel
        // changes; otherwise mListener stays null and onGetMobileUser goes back instead.
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Acts only in the two order-edit modes and builds a new OrderAddress. With a shared address
     * both sides get the saved address; otherwise only the edited side is replaced and the other
     * side is copied from the current order address.
     */
    private void updateOrderAddress(MobileUserAddress mobileUserAddress) {
        if (methodName.equals("editOrderBillingAddress") || methodName.equals("editOrderShippingAddress")) {
            if (isUseSameAddress) {
                OrderAddress mOrderAddress = new OrderAddress();
                mOrderAddress.setBillingAddress(mobileUserAddress);
                mOrderAddress.setShippingAddress(mobileUserAddress);
                mUserHelper.setSelectedOrderAddress(mOrderAddress);
            } else if (methodName.equals("editOrderBillingAddress")) {
                OrderAddress mOrderAddress = new OrderAddress();
                mOrderAddress.setBillingAddress(mobileUserAddress);
                mOrderAddress.setShippingAddress(mUserHelper.getSelectedOrderAddress().getShippingAddress());
                mUserHelper.setSelectedOrderAddress(mOrderAddress);
            } else if (methodName.equals("editOrderShippingAddress")) {
                OrderAddress mOrderAddress = new OrderAddress();
                mOrderAddress.setBillingAddress(mUserHelper.getSelectedOrderAddress().getBillingAddress());
                mOrderAddress.setShippingAddress(mobileUserAddress);
                mUserHelper.setSelectedOrderAddress(mOrderAddress);
            }
        }
    }
}
