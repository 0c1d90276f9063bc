/*
 * Runs the address step of checkout. It loads the signed-in user's saved addresses, lets the user
 * pick a shipment address and an invoice address from a selector dialog, and shows two expandable
 * delivery sections: AGT daily slots and ordinary shipping methods. Their adapters report back
 * through the navigator callbacks. The presenter fetches the customer once the view exists;
 * onUserLoaded stores the user in the session, and loadAddresses fills the buttons, validity links
 * and session addresses, then sends both ids to the presenter. A saved delivery choice returns
 * through onCheckoutSaved and is reapplied whenever showShippingMethods rebuilds an adapter. The
 * confirm button runs its checks in a fixed order before opening payment.
 */
package com.velberio.supplementler.checkout;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.AgtCustomDailySlot;
import com.velberio.supplementler.network.coreapi.GenericValue;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.SaveCheckoutDto;
import com.velberio.supplementler.network.coreapi.ShippingMethodsWithAgt;
import com.velberio.supplementler.network.coreapi.ValidateAddressObject;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.tablet.PaymentActivity;
import com.velberio.supplementler.user.UserPresenter;
import com.velberio.supplementler.user.address.AddAddressFragment;
import com.velberio.supplementler.user.address.AddressConfirmDialogFragment;
import com.velberio.supplementler.user.address.ConfirmAddressNavigator;
import com.velberio.supplementler.util.UtilKt;
import com.velberio.vitaminler.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's callback for checkout, address resend and customer loading. It is also
 * the confirm-address navigator handed to the confirm dialog and the cargo-selection navigator
 * handed to both delivery adapters.
 */
public class CheckoutAddressFragment extends BaseTabletFragment implements View.OnClickListener, CheckoutPresenter.CheckoutAddressCallback, CheckoutPresenter.ResendAddressCallBack, CheckoutPresenter.GetCustomerCallBack, ConfirmAddressNavigator, SelectCargoNavigator, UserPresenter.AddressCallback {

    /**
     * Read from the session in onCreateView and again in loadAddresses. Its address list has the
     * same order as addressList, so one index addresses both.
     */
    private MobileUser mobileUser;
    private CheckoutPresenter checkoutPresenter;
    /**
     * The ids are held as strings, and an empty string means nothing is chosen.
     * pendingAddressAction holds "ShippingAdd", "ShippingEdit", "BillingEdit" or "", and
     * loadAddresses calls endsWith on it, so it must not be null when that runs.
     */
    private String shipmentAddressId, invoiceAddressId, pendingAddressAction, shipmentDistrict, shipmentCity;
    /**
     * Boxed values: setShipmentValid, setInvoiceValid and the confirm check all treat null the
     * same as false.
     */
    private Boolean shipmentAddressValid, invoiceAddressValid;

    Button btnEditShipmentAddress;
    Button btnEditInvoiceAddress;
    ScrollView scrollView;
    TextView txtShipmentAddressConfirm;
    TextView txtInvoiceAddressConfirm;
    TextView agtPrice;
    RecyclerView rvAgtSlots;
    RecyclerView rvShipmentSlots;
    LinearLayout llAgt;
    LinearLayout llAgtShipment;
    ConstraintLayout clAgt;
    NestedScrollView agtContentScroll;
    NestedScrollView rvShipmentScroll;
    ImageView ivExpand;
    ImageView ivExpandShipment;
    /**
     * Index into both addressList and the user's addresses. loadAddresses resets it to 0 when it
     * is out of range or when the last opened screen was an edit.
     */
    int shipmentAddressIndex = 0;
    int invoiceAddressIndex = 0;
    /**
     * Suffix counter for labels equal to "Adresim". loadAddresses never resets it, so the
     * numbering keeps growing across reloads.
     */
    int duplicateAddressCount = 0;
    String orderTotal;
    /**
     * Static, so the value is shared by every instance. It is set to isAgt each time a user-made
     * delivery selection succeeds.
     */
    public static Boolean agtSelected = false;
    /**
     * -1 means no slot index is pending. Otherwise it holds the index from the last
     * onCheckoutSaved, to be applied to the adapter of the matching delivery type.
     */
    int pendingSlotIndex = -1;
    /**
     * Null until onCheckoutSaved sets it together with pendingSlotIndex. showShippingMethods
     * checks pendingSlotIndex against -1 first, so it reads isAgt only after a save.
     */
    Boolean isAgt;
    SaveCheckoutDto checkoutDto;
    AgtShipmentAdapter agtShipmentAdapter;
    AgtDailySlotsAdapter agtDailySlotsAdapter;
    /**
     * Set by showShippingMethods when it rebuilds an adapter while an index is pending. It is
     * cleared only once the index has reached an adapter.
     */
    Boolean pendingSelection = false;
    /**
     * One-shot flag: false skips the next scroll posted by expandAgt or expandShipment, and the
     * posted runnable sets it back to true either way.
     */
    Boolean shouldScroll = true;
    /**
     * Display labels of the form "title-address1 district/county/city", with one label per saved
     * address in the same order.
     */
    ArrayList<String> addressList = new ArrayList<>();
    /**
     * Built in onCreate; setAddressText uses it to draw the title part of a label.
     */
    MyTypeFaceSpan boldSpan;
    /**
     * These two flags follow the expand and collapse calls, and onClick reads them to close the
     * other section before opening one.
     */
    private boolean isAgtExpanded = false;
    private boolean isShipmentExpanded = false;

    /**
     * These start as true and the selector listeners set them true again. The confirm button
     * refuses to continue while either one is false.
     */
    boolean isShipmentAddressSelected = true;
    boolean isInvoiceAddressSelected = true;
    /**
     * Set true only by a successful user-made delivery selection. Picking a new shipment address
     * sets it back to false, so another delivery choice is needed before confirming.
     */
    boolean isShippingMethodSelected = false;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments are
     * passed with newInstance instead of through constructor parameters.
     */
    public CheckoutAddressFragment() {

    }

    /**
     * Clears the selection on the adapter of the other delivery type. If a selection is pending
     * and the matching adapter exists, it selects pendingSlotIndex and clears the flag; with no
     * adapter yet, the flag stays set so a later showShippingMethods call can apply it. Example:
     * onCheckoutSaved(dto, true, 2) clears the shipment adapter. When showShippingMethods later
     * builds the AGT adapter, it sets pendingSelection and calls this again, which selects
     * position 2. isAgt must already be set, because it is unboxed here.
     */
    private void applyPendingSelections() {
        if (isAgt) {
            if (agtShipmentAdapter != null) {
                agtShipmentAdapter.setSelectedPosition(-1);
            }

            // The flag is cleared inside the adapter check, so a selection that cannot be applied
            // yet is kept rather than lost.
            if (pendingSelection) {
                if (agtDailySlotsAdapter != null) {
                    pendingSelection = false;
                    agtDailySlotsAdapter.setSelectedPosition(pendingSlotIndex);
                }
            }
        } else {
            if (agtDailySlotsAdapter != null) {
                agtDailySlotsAdapter.setSelectedPosition(-1);
            }

            if (pendingSelection) {
                if (agtShipmentAdapter != null) {
                    pendingSelection = false;
                    agtShipmentAdapter.setSelectedPosition(pendingSlotIndex);
                }
            }
        }

        // Runs on every call, whether or not a selection changed. The session copy is updated
        // first, and then the presenter saves the same dto.
        session.setCheckoutDto(checkoutDto);
        checkoutPresenter.saveCheckout(checkoutDto);
    }

    /**
     * Rebuilds the labels, bounds the two indices, and then sets the ids, validity links, button
     * texts and session addresses from the chosen entries. It ends by sending both ids to the
     * presenter. With no saved addresses it clears all of that state instead. pendingAddressAction
     * must be non-null here; onCreateView sets it to "" first.
     */
    private void loadAddresses() {
        mobileUser = session.getUser();
        if (mobileUser.getAddresses() != null && mobileUser.getAddresses().size() > 0) {
            addressList.clear();

            for (MobileUserAddress userAddress : mobileUser.getAddresses()) {
                String countyCityName;
                // Example: title "Home", address1 "Main St 5", district "Moda", county "Kadikoy"
                // and city "Istanbul" give "Home-Main St 5 Moda/Kadikoy/Istanbul". With no
                // district the label is "Home-Main St 5 Kadikoy/Istanbul".
                String districtCounty = userAddress.getCityCountyDistrictName() != null && !userAddress.getCityCountyDistrictName().isEmpty() ? userAddress.getCityCountyDistrictName() + "/" : "";
                countyCityName = districtCounty + userAddress.getCityCountyName() + "/" + userAddress.getCityName();
                addressList.add(userAddress.getTitle() + "-" + userAddress.getAddress1() + " " + countyCityName);
            }

            // Any label exactly equal to "Adresim" gets the running counter appended, for example
            // "Adresim 1".
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i).equals("Adresim")) {
                    duplicateAddressCount++;
                    addressList.set(i, addressList.get(i) + " " + duplicateAddressCount);
                }
            }

            // Example: with 3 addresses and shipmentAddressIndex 3, the index falls back to 0.
            // After "ShippingEdit" or "BillingEdit", both indices reset to 0 whatever their value.
            if (mobileUser.getAddresses().size() <= shipmentAddressIndex || pendingAddressAction.endsWith("Edit")) {
                shipmentAddressIndex = 0;
            }

            if (mobileUser.getAddresses().size() <= invoiceAddressIndex || pendingAddressAction.endsWith("Edit")) {
                invoiceAddressIndex = 0;
            }

            // These reads depend on the checks above having brought both indices into range.
            MobileUserAddress shipmentUserAddress = mobileUser.getAddresses().get(shipmentAddressIndex);
            MobileUserAddress invoiceUserAddress = mobileUser.getAddresses().get(invoiceAddressIndex);

            if (mobileUser.getAddresses().size() > 0) {
                // String.valueOf turns a null id into the text "null", which the emptiness checks
                // count as set.
                shipmentAddressId = String.valueOf(shipmentUserAddress.getId());
                shipmentDistrict = shipmentUserAddress.getCityCountyDistrictName();
                shipmentCity = String.valueOf(shipmentUserAddress.getCityName());

                Integer address1Id = shipmentUserAddress.getId();
                String address1Name = String.valueOf(shipmentUserAddress.getFirstName());
                String address1Lastname = String.valueOf(shipmentUserAddress.getLastName());
                String address1Email = String.valueOf(shipmentUserAddress.getEmail());
                Integer address1CityId = shipmentUserAddress.getCityId();
                Integer address1CityCountyId = shipmentUserAddress.getCityCountyId();
                Integer address1CountyId = shipmentUserAddress.getCountryId();
                Integer address1DistrictId = shipmentUserAddress.getCityCountyDistrictId();
                String address1AddressText = String.valueOf(shipmentUserAddress.getAddressText());
                String address1MobilePhoneCode = String.valueOf(shipmentUserAddress.getMobilePhoneCode());
                String address1MobilePhone = String.valueOf(shipmentUserAddress.getMobilePhoneNumber());
                String address1PhoneCode = String.valueOf(shipmentUserAddress.getMobilePhoneCode());
                String address1Phone = String.valueOf(shipmentUserAddress.getMobilePhoneNumber());
                String address1ZipPostalCode = String.valueOf(shipmentUserAddress.getZipPostalCode());
                String address1FaxNumber = String.valueOf(shipmentUserAddress.getFaxNumber());
                String address1FaxCode = String.valueOf(shipmentUserAddress.getFaxCode());
                String address1TaxNumber = String.valueOf(shipmentUserAddress.getTaxNumber());
                String address1Title = String.valueOf(shipmentUserAddress.getTitle());
                Boolean address1Valid = shipmentUserAddress.getValid();

                // The validity flag decides whether the shipment confirm link is shown.
                setShipmentValid(address1Valid);
                invoiceAddressId = String.valueOf(invoiceUserAddress.getId());

                setInvoiceValid(invoiceUserAddress.getValid());
                // The buttons show the labels with a bold title. The session keeps the chosen
                // address objects, which updateSelectedAddressIds and the confirm links read
                // later.
                setAddressText(btnEditShipmentAddress, addressList.get(shipmentAddressIndex));
                setAddressText(btnEditInvoiceAddress, addressList.get(invoiceAddressIndex));
                session.setShippingAddress(mobileUser.getAddresses().get(shipmentAddressIndex));
                session.setBillingAddress(mobileUser.getAddresses().get(invoiceAddressIndex));
            } else {
                if (!TextUtils.isEmpty(pendingAddressAction)) {
                    if (!pendingAddressAction.endsWith("Edit")) {
                        shipmentAddressId = String.valueOf(shipmentUserAddress.getId());
                        shipmentDistrict = shipmentUserAddress.getCityCountyDistrictName();
                        shipmentCity = String.valueOf(shipmentUserAddress.getCityName());

                        Integer address1Id = shipmentUserAddress.getId();
                        String address1Name = String.valueOf(shipmentUserAddress.getFirstName());
                        String address1Lastname = String.valueOf(shipmentUserAddress.getLastName());
                        String address1Email = String.valueOf(shipmentUserAddress.getEmail());
                        Integer address1CityId = shipmentUserAddress.getCityId();
                        Integer address1CityCountyId = shipmentUserAddress.getCityCountyId();
                        Integer address1CountyId = shipmentUserAddress.getCountryId();
                        Integer address1DistrictId = shipmentUserAddress.getCityCountyDistrictId();
                        String address1AddressText = String.valueOf(shipmentUserAddress.getAddressText());
                        String address1MobilePhoneCode = String.valueOf(shipmentUserAddress.getMobilePhoneCode());
                        String address1MobilePhone = String.valueOf(shipmentUserAddress.getMobilePhoneNumber());
                        String address1PhoneCode = String.valueOf(shipmentUserAddress.getMobilePhoneCode());
                        String address1Phone = String.valueOf(shipmentUserAddress.getMobilePhoneNumber());
                        String address1ZipPostalCode = String.valueOf(shipmentUserAddress.getZipPostalCode());
                        String address1FaxNumber = String.valueOf(shipmentUserAddress.getFaxNumber());
                        String address1FaxCode = String.valueOf(shipmentUserAddress.getFaxCode());
                        String address1TaxNumber = String.valueOf(shipmentUserAddress.getTaxNumber());
                        String address1Title = String.valueOf(shipmentUserAddress.getTitle());
                        Boolean address1Valid = shipmentUserAddress.getValid();

                        setShipmentValid(address1Valid);
                        session.setShippingAddress(mobileUser.getAddresses().get(shipmentAddressIndex));
                        invoiceAddressId = String.valueOf(invoiceUserAddress.getId());

                        setInvoiceValid(invoiceUserAddress.getValid());
                        session.setBillingAddress(mobileUser.getAddresses().get(invoiceAddressIndex));
                        setAddressText(btnEditShipmentAddress, addressList.get(shipmentAddressIndex));
                        setAddressText(btnEditInvoiceAddress, addressList.get(invoiceAddressIndex));
                    }

                    pendingAddressAction = "";
                } else {
                    MobileUserAddress address1 = session.getShippingAddress();
                    MobileUserAddress address2 = session.getBillingAddress();

                    if (address1 != null) {
                        shipmentAddressId = String.valueOf(address1.getId());
                        shipmentDistrict = address1.getCityCountyDistrictName();
                        shipmentCity = String.valueOf(address1.getCityName());

                        Integer address1Id = address1.getId();
                        String address1Name = String.valueOf(address1.getFirstName());
                        String address1Lastname = String.valueOf(address1.getLastName());
                        String address1Email = String.valueOf(address1.getEmail());
                        Integer address1CityId = address1.getCityId();
                        Integer address1CityCountyId = address1.getCityCountyId();
                        Integer address1CountyId = address1.getCountryId();
                        Integer address1DistrictId = address1.getCityCountyDistrictId();
                        String address1AddressText = String.valueOf(address1.getAddressText());
                        String address1MobilePhoneCode = String.valueOf(address1.getMobilePhoneCode());
                        String address1MobilePhone = String.valueOf(address1.getMobilePhoneNumber());
                        String address1PhoneCode = String.valueOf(address1.getMobilePhoneCode());
                        String address1Phone = String.valueOf(address1.getMobilePhoneNumber());
                        String address1ZipPostalCode = String.valueOf(address1.getZipPostalCode());
                        String address1FaxNumber = String.valueOf(address1.getFaxNumber());
                        String address1FaxCode = String.valueOf(address1.getFaxCode());
                        String address1TaxNumber = String.valueOf(address1.getTaxNumber());
                        String address1Title = String.valueOf(address1.getTitle());
                        Boolean address1Valid = address1.getValid();

                        setShipmentValid(address1Valid);
                        setAddressText(btnEditShipmentAddress, addressList.get(shipmentAddressIndex));
                        setAddressText(btnEditInvoiceAddress, addressList.get(invoiceAddressIndex));
                    }

                    if (address2 != null) {
                        invoiceAddressId = String.valueOf(address2.getId());
                        shipmentCity = String.valueOf(address2.getCityName());
                        shipmentAddressId = String.valueOf(address2.getId());
                        shipmentDistrict = address2.getCityCountyDistrictName();
                        shipmentCity = String.valueOf(address2.getCityName());

                        Integer address2Id = address2.getId();
                        String address2Name = String.valueOf(address2.getFirstName());
                        String address2Lastname = String.valueOf(address2.getLastName());
                        String address2Email = String.valueOf(address2.getEmail());
                        Integer address2CityId = address2.getCityId();
                        Integer address2CityCountyId = address2.getCityCountyId();
                        Integer address2CountyId = address2.getCountryId();
                        Integer address2DistrictId = address2.getCityCountyDistrictId();
                        String address2AddressText = String.valueOf(address2.getAddressText());
                        String address2MobilePhoneCode = String.valueOf(address2.getMobilePhoneCode());
                        String address2MobilePhone = String.valueOf(address2.getMobilePhoneNumber());
                        String address2PhoneCode = String.valueOf(address2.getMobilePhoneCode());
                        String address2Phone = String.valueOf(address2.getMobilePhoneNumber());
                        String address2ZipPostalCode = String.valueOf(address2.getZipPostalCode());
                        String address2FaxNumber = String.valueOf(address2.getFaxNumber());
                        String address2FaxCode = String.valueOf(address2.getFaxCode());
                        String address2TaxNumber = String.valueOf(address2.getTaxNumber());
                        String address2Title = String.valueOf(address2.getTitle());
                        Boolean address2Valid = address2.getValid();

                        setInvoiceValid(address2Valid);

                        btnEditInvoiceAddress.setText(addressList.get(invoiceAddressIndex));
                    }
                }
            }

            // Both ids must be present. They are sent invoice first, then shipment, the same order
            // updateSelectedAddressIds uses.
            if (!TextUtils.isEmpty(invoiceAddressId) && !TextUtils.isEmpty(shipmentAddressId)) {
                checkoutPresenter.updateAddresses(invoiceAddressId, shipmentAddressId);
            }
        } else {
            // No saved addresses: ids, validity and session addresses are cleared, the AGT header
            // and both confirm links are hidden, and both buttons show a placeholder text. The
            // confirm button then stops at its first check.
            shipmentAddressId = "";
            invoiceAddressId = "";
            shipmentAddressValid = false;
            invoiceAddressValid = false;
            session.setShippingAddress(null);
            session.setBillingAddress(null);
            addressList.clear();
            clAgt.setVisibility(View.GONE);
            btnEditShipmentAddress.setText("Kayıtlı adresiniz bulunmamaktadır");
            btnEditInvoiceAddress.setText("Kayıtlı adresiniz bulunmamaktadır");
            txtShipmentAddressConfirm.setVisibility(View.GONE);
            txtInvoiceAddressConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the AGT slot list, switches to the passive border and the down arrow, and clears the
     * expanded flag that onClick reads.
     */
    private void collapseAgt() {
        isAgtExpanded = false;
        agtContentScroll.setVisibility(View.GONE);

        Drawable collapsedBackground = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.border_stroke_agt_passive);
        Drawable collapsedIcon = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.arrow_down_agt);

        llAgt.setBackground(collapsedBackground);
        ivExpand.setImageDrawable(collapsedIcon);
    }

    /**
     * The same collapse for the shipping-method section. Its arrow drawable is loaded through the
     * AGT view's context, which belongs to the same fragment view.
     */
    private void collapseShipment() {
        isShipmentExpanded = false;
        rvShipmentScroll.setVisibility(View.GONE);

        Drawable collapsedBackground = ContextCompat.getDrawable(rvShipmentScroll.getContext(), R.drawable.border_stroke_agt_passive);
        Drawable collapsedIcon = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.arrow_down_agt);

        llAgtShipment.setBackground(collapsedBackground);
        ivExpandShipment.setImageDrawable(collapsedIcon);
    }

    /**
     * Reads both ids from the session, so both shipping and billing addresses must already be set
     * there. Each selector listener calls this after updating its own side, so the presenter
     * always receives the full pair.
     */
    private void updateSelectedAddressIds() {
        String selectedInvoice = String.valueOf(session.getBillingAddress().getId());
        String selectedShipment = String.valueOf(session.getShippingAddress().getId());

        checkoutPresenter.updateAddresses(selectedInvoice, selectedShipment);
    }

    /**
     * null counts as unconfirmed: the invoice confirm link is shown unless valid is exactly true.
     */
    private void setInvoiceValid(Boolean valid) {
        invoiceAddressValid = valid;

        if (valid != null && valid) {
            txtInvoiceAddressConfirm.setVisibility(View.GONE);
        } else {
            txtInvoiceAddressConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as setInvoiceValid, applied to the shipment confirm link.
     */
    private void setShipmentValid(Boolean valid) {
        shipmentAddressValid = valid;

        if (valid != null && valid) {
            txtShipmentAddressConfirm.setVisibility(View.GONE);
        } else {
            txtShipmentAddressConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the slot list with the active border and up arrow. The scroll is posted to the view's
     * queue so it runs after the visibility change. It moves the page to the top of the AGT
     * content unless shouldScroll was cleared, and it always re-arms the flag.
     */
    private void expandAgt() {
        isAgtExpanded = true;
        agtContentScroll.setVisibility(View.VISIBLE);

        Drawable collapsedBackground = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.border_stroke_agt_active);
        Drawable collapsedIcon = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.arrow_up_agt);

        llAgt.setBackground(collapsedBackground);
        ivExpand.setImageDrawable(collapsedIcon);

        scrollView.post(() -> {
            if (shouldScroll) {
                scrollView.scrollTo(0, UtilKt.getTopOffset(agtContentScroll));
            }

            shouldScroll = true;
        });
    }

    /**
     * Same as expandAgt for the shipping-method section, except that the posted scroll goes to the
     * bottom of the page instead of to an offset.
     */
    private void expandShipment() {
        isShipmentExpanded = true;
        rvShipmentScroll.setVisibility(View.VISIBLE);

        Drawable collapsedBackground = ContextCompat.getDrawable(rvShipmentScroll.getContext(), R.drawable.border_stroke_agt_active);
        Drawable collapsedIcon = ContextCompat.getDrawable(agtContentScroll.getContext(), R.drawable.arrow_up_agt);

        llAgtShipment.setBackground(collapsedBackground);
        ivExpandShipment.setImageDrawable(collapsedIcon);

        scrollView.post(() -> {
            if (shouldScroll) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            shouldScroll = true;
        });
    }

    /**
     * orderTotal is read back in onCreate, and isReOrder is read by the delayed runnable in
     * onCreateView.
     */
    public static CheckoutAddressFragment newInstance(String orderTotalInput, boolean isReOrder) {
        CheckoutAddressFragment checkoutAddressFragment = new CheckoutAddressFragment();
        Bundle args = new Bundle();
        args.putString("orderTotal", orderTotalInput);
        args.putBoolean("isReOrder", isReOrder);
        checkoutAddressFragment.setArguments(args);
        return checkoutAddressFragment;
    }

    /**
     * validate true with a new address id opens the confirm dialog for that id, and true without
     * an id shows an error toast. false or null goes straight to payment.
     */
    @Override
    public void onAddressValidated(ValidateAddressObject validateAddressObject) {
        if (validateAddressObject.getValidate() != null && validateAddressObject.getValidate()) {
            if (validateAddressObject.getNewAddressId() != null) {
                showAddressConfirmDialog(validateAddressObject.getNewAddressId());
            } else {
                Toast.makeText(getContext(), "Adres onaylanırken hata meydana geldi.", Toast.LENGTH_SHORT).show();
            }
        } else {
            proceedToPayment();
        }
    }

    /**
     * Tablets start PaymentActivity with orderTotal as an extra; phones open
     * CheckoutPaymentListFragment with the same bundle.
     */
    public void proceedToPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("orderTotal", orderTotal);

        if (isTablet()) {
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            openFragment(new CheckoutPaymentListFragment(), bundle, true);
        }
    }

    /**
     * Fetches the customer again, which leads through onUserLoaded to a full loadAddresses.
     */
    @Override
    public void onCheckoutStepReady() {
        checkoutPresenter.getCustomer();
    }

    @Override
    public void onAgtLoaded(List<GenericValue> agtList) {

    }

    @Override
    public void onAgtSlotsLoaded(List<GenericValue> agtDailySlots) {

    }

    /**
     * Passes this fragment as the ConfirmAddressNavigator, so the dialog's result comes back to
     * this class.
     */
    @Override
    public void showAddressConfirmDialog(Integer addressId) {
        AddressConfirmDialogFragment dialogFragment = new AddressConfirmDialogFragment(this, addressId, baseActivity);
        dialogFragment.show(getParentFragmentManager(), "confirmDialog");
    }

    /**
     * The session is updated first, because loadAddresses reads the user from the session rather
     * than from this parameter.
     */
    @Override
    public void onUserLoaded(MobileUser mobileUser) {
        session.setUser(mobileUser);
        loadAddresses();
    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * createdFromUser false is treated as a failed selection: the method flag is cleared, both
     * adapters lose their selection and an error toast is shown. true marks the method as chosen,
     * copies isAgt into the static agtSelected and opens the section of the chosen type. isAgt
     * must be set before this runs.
     */
    @Override
    public void onShippingMethodSelected(String shippingMethod, Boolean createdFromUser) {
        if (!createdFromUser) {
            isShippingMethodSelected = false;
            if (agtShipmentAdapter != null) {
                agtShipmentAdapter.setSelectedPosition(-1);
            }
            if (agtDailySlotsAdapter != null) {
                agtDailySlotsAdapter.setSelectedPosition(-1);
            }
            Toast.makeText(requireContext(), "Kargo seçilirken bir hata meydana geldi", Toast.LENGTH_SHORT).show();
        } else {
            isShippingMethodSelected = true;
            agtSelected = isAgt;

            // Open the section of the chosen delivery type without scrolling to it
            if (isAgt) {
                // performClick goes through onClick, which collapses the other section before
                // expanding this one. shouldScroll false makes that expansion skip its posted
                // scroll once.
                if (agtContentScroll.getVisibility() == View.GONE) {
                    shouldScroll = false;
                    clAgt.performClick();
                }
            } else {
                if (rvShipmentScroll.getVisibility() == View.GONE) {
                    shouldScroll = false;
                    llAgtShipment.performClick();
                }
            }
        }
    }

    /**
     * Records the saved dto, its delivery type and the slot index, then applies them through
     * applyPendingSelections. That call also stores the dto in the session and passes it to the
     * presenter's saveCheckout.
     */
    @Override
    public void onCheckoutSaved(SaveCheckoutDto saveCheckoutDto, boolean isAgt, int indexCreatedFromUser) {
        checkoutDto = saveCheckoutDto;
        this.isAgt = isAgt;
        pendingSlotIndex = indexCreatedFromUser;
        applyPendingSelections();
    }

    /**
     * selectedValue indexes both the user's addresses and addressList, which share one order. The
     * listener updates the id, validity link, index, session address and button text, then sends
     * both ids to the presenter.
     */
    AddressSelectorDialogFragment.AddressSelectorDialogListener shipmentAddressListener = new AddressSelectorDialogFragment.AddressSelectorDialogListener() {
        @Override
        public void onAddressSelected(int selectedValue) {
            MobileUserAddress address = mobileUser.getAddresses().get(selectedValue);
            String addressId = String.valueOf(address.getId());

            if (!addressId.isEmpty()) {
                shipmentAddressId = addressId;
                setShipmentValid(address.getValid());
                shipmentAddressIndex = selectedValue;

                session.setShippingAddress(address);
                setAddressText(btnEditShipmentAddress, addressList.get(selectedValue));
                updateSelectedAddressIds();
            }

            // City and district feed the Istanbul district check on the confirm button and both
            // confirm links.
            shipmentCity = address.getCityName();
            shipmentDistrict = address.getCityCountyDistrictName();
            isShippingMethodSelected = false;
            isShipmentAddressSelected = true;
        }
    };

    /**
     * Mirrors the shipment listener for the invoice side, without touching the city, district or
     * delivery choice.
     */
    AddressSelectorDialogFragment.AddressSelectorDialogListener invoiceAddressListener = new AddressSelectorDialogFragment.AddressSelectorDialogListener() {
        @Override
        public void onAddressSelected(int selectedValue) {
            MobileUserAddress address = mobileUser.getAddresses().get(selectedValue);
            String addressId = String.valueOf(address.getId());

            if (!addressId.isEmpty()) {
                invoiceAddressId = addressId;
                setInvoiceValid(address.getValid());
                invoiceAddressIndex = selectedValue;

                session.setBillingAddress(address);
                setAddressText(btnEditInvoiceAddress, addressList.get(selectedValue));
                updateSelectedAddressIds();
            }

            isInvoiceAddressSelected = true;
        }
    };

    /**
     * The address buttons open the selector with the current index preselected, and only when
     * labels exist. The two section headers toggle their sections so that at most one is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invoice_address:
                if (addressList.size() > 0) {
                    AddressSelectorDialogFragment.newInstance(addressList, context, invoiceAddressIndex, "FATURA ADRESİM", "Fatura Adresi Seçiniz", invoiceAddressListener).show(getActivity().getSupportFragmentManager(), "filter_selector");
                }
                break;
            case R.id.btn_shipment_address:
                if (addressList.size() > 0) {
                    AddressSelectorDialogFragment.newInstance(addressList, context, shipmentAddressIndex, "TESLİMAT ADRESİM", "Teslimat Adresi Seçiniz", shipmentAddressListener).show(getActivity().getSupportFragmentManager(), "filter_selector");
                }
                break;
            // Opening the AGT section first collapses the shipment section if it is open; the
            // shipment header does the reverse.
            case R.id.cl_agt:
                if (agtContentScroll.getVisibility() == View.GONE) {
                    if (isShipmentExpanded) {
                        collapseShipment();
                    }
                    expandAgt();
                } else {
                    collapseAgt();
                }
                break;
            case R.id.ll_agt_shipment:
                if (rvShipmentScroll.getVisibility() == View.GONE) {
                    if (isAgtExpanded) {
                        collapseAgt();
                    }
                    expandShipment();
                } else {
                    collapseShipment();
                }
                break;
        }
    }

    /**
     * boldSpan needs the context and is built before any label is drawn. getArguments must be
     * non-null here, as newInstance guarantees.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boldSpan = FontExtensionsKt.getTypefaceSpan(context, R.string.font_black);
        orderTotal = getArguments().getString("orderTotal");
    }

    /**
     * Inflates the layout, sets the step texts, resets pending state, binds views, wires every
     * click handler and creates the presenter. It also schedules the re-order add screen. The
     * customer fetch waits for onViewCreated so that all these fields are bound first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.checkout_address_list, container, false);
        setupToolbar(rootView, "ADRES", true, "SEPET");

        View stepLayout = rootView.findViewById(R.id.checkout_step_layout);
        TextView stepTextView = stepLayout.findViewById(R.id.txt_checkout_step);
        TextView cartTextView = stepLayout.findViewById(R.id.txt_product_quantity_checkout);
        // The step text gets 2 and a total of 3 on tablets or 4 on phones.
        stepTextView.setText(getString(R.string.step, 2, isTablet() ? 3 : 4));
        cartTextView.setText(String.format("Sepet: %s Ürün", SuppMainActivity.cartCount));

        // Built with this fragment as its AddressCallback; the instance is not stored in a field.
        new UserPresenter(this);
        // Reset on every view creation, so loadAddresses can call endsWith without a null value.
        pendingAddressAction = "";
        shipmentAddressId = "";
        invoiceAddressId = "";
        shipmentAddressValid = false;
        invoiceAddressValid = false;
        pendingSelection = false;

        Button addAddressBtn = rootView.findViewById(R.id.btn_add_address);
        btnEditShipmentAddress = rootView.findViewById(R.id.btn_shipment_address);
        btnEditInvoiceAddress = rootView.findViewById(R.id.btn_invoice_address);
        rvAgtSlots = rootView.findViewById(R.id.rv_agt_daily_slots);
        rvShipmentSlots = rootView.findViewById(R.id.rv_shipment_slots);
        llAgt = rootView.findViewById(R.id.ll_agt);

        clAgt = rootView.findViewById(R.id.cl_agt);
        llAgtShipment = rootView.findViewById(R.id.ll_agt_shipment);

        agtContentScroll = rootView.findViewById(R.id.nsv_agt_content);
        rvShipmentScroll = rootView.findViewById(R.id.nsv_shipment_content);
        ivExpand = rootView.findViewById(R.id.iv_agt_expand);
        ivExpandShipment = rootView.findViewById(R.id.iv_agt_shipment_expand);
        scrollView = rootView.findViewById(R.id.scrollViewCheckout);

        btnEditShipmentAddress.setOnClickListener(this);
        btnEditInvoiceAddress.setOnClickListener(this);
        clAgt.setOnClickListener(this);
        llAgtShipment.setOnClickListener(this);

        TextView shipmentAddressEdit = rootView.findViewById(R.id.edt_shipment_address);
        TextView invoinceAddressEdit = rootView.findViewById(R.id.edt_invoince_address);
        txtShipmentAddressConfirm = rootView.findViewById(R.id.edt_shipment_address_confirm);
        txtInvoiceAddressConfirm = rootView.findViewById(R.id.edt_invoince_address_confirm);
        agtPrice = rootView.findViewById(R.id.agt_price);
        Button btnConfirmAddress = rootView.findViewById(R.id.btn_confirm_address);
        // Checks in order: shipment chosen, invoice chosen, Istanbul district filled, delivery
        // method chosen, both addresses confirmed. Example: two confirmed addresses with no
        // delivery choice stop at the fourth message. A missing district also opens the edit
        // screen and sets "ShippingEdit", so the next reload resets both indices to 0.
        btnConfirmAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shipmentAddressId) || !isShipmentAddressSelected) {
                    showMessage("Lütfen Teslimat Adresi Girin.", true);
                } else if (TextUtils.isEmpty(invoiceAddressId) || !isInvoiceAddressSelected) {
                    showMessage("Lütfen Fatura Adresi Girin.", true);
                } else if (shipmentCity.equals("İstanbul") && TextUtils.isEmpty(shipmentDistrict)) {
                    showMessage("Seçili adresinizdeki semt bilgisini doldurunuz.", true);

                    if (!TextUtils.isEmpty(shipmentAddressId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("methodName", "ShippingEdit");
                        openFragment(new AddAddressFragment(), bundle, true);
                    }

                    pendingAddressAction = "ShippingEdit";
                } else if (!isShippingMethodSelected) {
                    showMessage("Lütfen teslimat seçimi yapınız.", true);
                } else if (shipmentAddressValid == null || !shipmentAddressValid || invoiceAddressValid == null || !invoiceAddressValid) {
                    showMessage("Siparişi tamamlayabilmek için seçtiğiniz adresleri onaylamanız gerekmektedir.", true);
                } else {
                    // Same navigation as proceedToPayment.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderTotal", orderTotal);

                    if (isTablet()) {
                        Intent intent = new Intent(getActivity(), PaymentActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        openFragment(new CheckoutPaymentListFragment(), bundle, true);
                    }
                }
            }
        });

        // The presenter receives this fragment for all three callback roles. It must exist before
        // onViewCreated calls getCustomer and before any click handler uses it.
        mobileUser = session.getUser();
        checkoutPresenter = new CheckoutPresenter(this, this, this);

        // "ShippingAdd" does not end with "Edit", so the next reload keeps both indices unless
        // they fall out of range.
        addAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("methodName", "add");
                FirebaseEventHelper.INSTANCE.logScreen(context, "Checkout AddBillingAddress Screen");

                openFragment(new AddAddressFragment(), bundle, true);

                pendingAddressAction = "ShippingAdd";
            }
        });

        // The edit screen opens only when a shipment id is set, but pendingAddressAction is
        // updated either way.
        shipmentAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shipmentAddressId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("methodName", "ShippingEdit");
                    FirebaseEventHelper.INSTANCE.logScreen(context, "Checkout AddBillingAddress Screen");

                    openFragment(new AddAddressFragment(), bundle, true);
                }

                pendingAddressAction = "ShippingEdit";
            }
        });

        // "BillingEdit" also ends with "Edit", so after it the next reload resets both indices,
        // not just the invoice one.
        invoinceAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(invoiceAddressId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("methodName", "BillingEdit");
                    FirebaseEventHelper.INSTANCE.logScreen(context, "Checkout AddBillingAddress Screen");

                    openFragment(new AddAddressFragment(), bundle, true);
                }

                pendingAddressAction = "BillingEdit";
            }
        });

        // Runs the same district check as the confirm button. If it passes, it asks the presenter
        // to validate the session's shipping address, with an empty second field, and the answer
        // returns in onAddressValidated.
        txtShipmentAddressConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shipmentCity.equals("İstanbul") && TextUtils.isEmpty(shipmentDistrict)) {
                    showMessage("Seçili adresinizdeki semt bilgisini doldurunuz.", true);

                    if (!TextUtils.isEmpty(shipmentAddressId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("methodName", "ShippingEdit");
                        openFragment(new AddAddressFragment(), bundle, true);
                    }

                    pendingAddressAction = "ShippingEdit";
                } else {
                    ValidationAddressDto validationAddressDto = new ValidationAddressDto(session.getShippingAddress().getId(), "");
                    checkoutPresenter.validateAddress(validationAddressDto);
                }
            }
        });

        // Uses the shipment city and district for the district check, then validates the session's
        // billing address the same way.
        txtInvoiceAddressConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shipmentCity.equals("İstanbul") && TextUtils.isEmpty(shipmentDistrict)) {
                    showMessage("Seçili adresinizdeki semt bilgisini doldurunuz.", true);

                    if (!TextUtils.isEmpty(shipmentAddressId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("methodName", "ShippingEdit");
                        openFragment(new AddAddressFragment(), bundle, true);
                    }

                    pendingAddressAction = "ShippingEdit";
                } else {
                    ValidationAddressDto validationAddressDto = new ValidationAddressDto(session.getBillingAddress().getId(), "");
                    checkoutPresenter.validateAddress(validationAddressDto);
                }
            }
        });

        // After 500 ms, a re-order start opens the add-address screen. The flag is removed from
        // the arguments first, so a later view creation does not open it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getArguments() != null && getArguments().getBoolean("isReOrder")) {
                    getArguments().remove("isReOrder");
                    Bundle bundle = new Bundle();
                    bundle.putString("methodName", "add");
                    FirebaseEventHelper.INSTANCE.logScreen(context, "Checkout AddBillingAddress Screen");
                    pendingAddressAction = "ShippingAdd";
                    openFragment(new AddAddressFragment(), bundle, true);
                }
            }
        }, 500);

        // Both events are logged on every view creation, with step "2" and the order total.
        FirebaseEventHelper.INSTANCE.logScreen(context, "Checkout BillingAddress Screen");
        FirebaseEventHelper.INSTANCE.logCheckoutStep("2", orderTotal);

        return rootView;
    }

    /**
     * Starts the customer fetch only after onCreateView has bound the views and created the
     * presenter, so onUserLoaded can safely update them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkoutPresenter.getCustomer();
    }

    /**
     * Builds a new adapter for each non-empty list, shows or hides the matching section, and
     * reapplies a pending slot index to the adapter of the saved delivery type. A null argument
     * leaves the screen unchanged.
     */
    @Override
    public void showShippingMethods(ShippingMethodsWithAgt shippingMethodsWithAgt) {
        if (shippingMethodsWithAgt != null) {
            if (shippingMethodsWithAgt.getShippingMethods() != null && shippingMethodsWithAgt.getShippingMethods().size() > 0) {
                llAgtShipment.setVisibility(View.VISIBLE);
                AgtShipmentAdapter adapter = new AgtShipmentAdapter(shippingMethodsWithAgt.getShippingMethods(), this);
                agtShipmentAdapter = adapter;
                rvShipmentSlots.setAdapter(adapter);

                // Only the adapter of the saved type takes the pending index;
                // applyPendingSelections then also saves the checkout again.
                if (pendingSlotIndex != -1 && !isAgt) {
                    pendingSelection = true;
                    applyPendingSelections();
                }
            } else {
                llAgtShipment.setVisibility(View.GONE);
            }

            if (shippingMethodsWithAgt.getAgt() != null && shippingMethodsWithAgt.getAgt().getAgtDailySlots() != null && shippingMethodsWithAgt.getAgt().getAgtDailySlots().size() > 0) {
                clAgt.setVisibility(View.VISIBLE);
                agtPrice.setText(CommonExtensionsKt.formatPrice(shippingMethodsWithAgt.getAgt().getAgtPrice()));
                // The daily slots are converted together with the AGT price, and the same price is
                // shown formatted in the section header.
                List<AgtCustomDailySlot> customSlots = UtilKt.toCustomDailySlots(shippingMethodsWithAgt.getAgt().getAgtDailySlots(), shippingMethodsWithAgt.getAgt().getAgtPrice());

                AgtDailySlotsAdapter adapter = new AgtDailySlotsAdapter(customSlots, this);
                agtDailySlotsAdapter = adapter;
                rvAgtSlots.setAdapter(adapter);

                if (pendingSlotIndex != -1 && isAgt) {
                    pendingSelection = true;
                    applyPendingSelections();
                }
            } else {
                // With no AGT slots, both the slot list and its header are hidden.
                agtContentScroll.setVisibility(View.GONE);
                clAgt.setVisibility(View.GONE);
            }
        }
    }

    // The title part up to and including the first dash is drawn with the bold span
    public void setAddressText(Button button, String addressLine) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        // indexOf gives -1 when there is no dash, so the bold part is empty and the whole line is
        // plain. Example: "Home-Main St 5 X/Y" gives bold "Home-" and plain "Main St 5 X/Y".
        String domain = addressLine.substring(0, addressLine.indexOf("-") + 1);
        String text = addressLine.substring(addressLine.indexOf("-") + 1, addressLine.length());
        spanText.append(domain).append(text);
        spanText.setSpan(boldSpan, 0, domain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(spanText);
    }
}
