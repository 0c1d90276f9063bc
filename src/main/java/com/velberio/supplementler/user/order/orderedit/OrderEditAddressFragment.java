/*
 * Edits the billing and shipping addresses of an order. The loaded address pair is cached as the
 * selected order address in mUserHelper. onCreate clears that cache, so a new fragment fetches the
 * addresses from the server, while a rebuilt view reuses the cache. The list shows billing first
 * and shipping second; editing opens the address form with a method name chosen by position and
 * the same-address flag. Update sends both address ids only when both addresses report valid. The
 * confirm flow goes from confirmPressed to onResend, which opens the confirmation dialog, and then
 * to onConfirmAddress, which reloads the pair so validity is refreshed.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.velberio.supplementler.network.coreapi.ValidationAddressDto;
import com.velberio.supplementler.network.coreapi.orderedit.OrderAddress;
import com.velberio.supplementler.user.address.AddAddressFragmentKt;
import com.velberio.supplementler.user.address.AddressConfirmDialogFragment;
import com.velberio.supplementler.user.address.AddressListAdapter;
import com.velberio.supplementler.user.address.AddressListAdapterCallback;
import com.velberio.supplementler.user.address.ConfirmAddressNavigator;

import java.util.ArrayList;
import java.util.List;

public class OrderEditAddressFragment extends OrderEditBaseFragment implements OrderEditPresenter.OrderChangeAddressCallback, OrderEditPresenter.OrderChangeResendAddressCallBack, AddressListAdapterCallback, ConfirmAddressNavigator, View.OnClickListener {

    RecyclerView list_address;
    OrderEditPresenter orderEditPresenter;
    FrameLayout layout_check;
    ImageView img_check;
    List<MobileUserAddress> listAddress = new ArrayList<>();
    /**
     * The same-address toggle starts true and lives on the fragment, so it outlives a view
     * rebuild; onCreateView therefore reapplies it to img_check.
     */
    boolean check = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderEditPresenter = new OrderEditPresenter(this, this);
        // Clearing the cache here makes the first onCreateView, which runs after onCreate, fetch
        // this order's addresses.
        mUserHelper.setSelectedOrderAddress(null);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_edit_address_layout, container, false);
        setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");
        list_address = view.findViewById(R.id.list_address);
        layout_check = view.findViewById(R.id.layout_check);
        img_check = view.findViewById(R.id.img_check);
        // A cached pair means the view is being rebuilt, for example after returning from the
        // address form, so no new request is made.
        if(mUserHelper.getSelectedOrderAddress() == null) {
            orderEditPresenter.getOrderAddress(orderId);
        }else{
            setAddressList(mUserHelper.getSelectedOrderAddress());
        }
        Button btn_order_update = view.findViewById(R.id.btn_order_update);
        btn_order_update.setOnClickListener(this);
        layout_check.setOnClickListener(this);
        TextView txt_orderedit_title = view.findViewById(R.id.txt_orderedit_title);
        txt_orderedit_title.setText(getString(R.string.order_change_address_title));
        if(check){
            img_check.setVisibility(View.VISIBLE);
        }
        else{
            img_check.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onGetOrderAddress(OrderAddress orderAddress) {
        mUserHelper.setSelectedOrderAddress(orderAddress);
        setAddressList(orderAddress);
    }

    private void setAddressList(OrderAddress orderAddress) {
        // The order of insertion matters: index 0 is billing and index 1 is shipping, and
        // editPressed relies on it.
        listAddress.clear();
        listAddress.add(orderAddress.getBillingAddress());
        listAddress.add(orderAddress.getShippingAddress());
        AddressListAdapter adapter = new AddressListAdapter(this);
        adapter.setDisplayRemove(false);
        // The raw cast holds because listAddress is created as an ArrayList.
        adapter.setList((ArrayList)listAddress);
        list_address.setAdapter(adapter);
    }

    @Override
    public void onUpdateOrder(BaseResponse baseResponse) {
        orderUpdate(baseResponse);
    }

    @Override
    public void editPressed(int position) {
        Bundle bundle = new Bundle();
        // Position 0 edits the billing address; any other position edits the shipping address.
        if (position == 0)
            bundle.putString("methodName","editOrderBillingAddress");
        else
            bundle.putString("methodName","editOrderShippingAddress");
        // Passes the current toggle so the address form knows whether both addresses should be
        // treated as the same.
        bundle.putBoolean("isSameAddress",check);
        replaceFragment(new AddAddressFragmentKt(),bundle);
    }

    @Override
    public void deletePressed(int position) {

    }

    @Override
    public void confirmPressed(Integer addressId) {
        // Asks the presenter to resend a confirmation code for this address; the presenter answers
        // through onResend.
        orderEditPresenter.resendAddressCode(new ValidationAddressDto(addressId, ""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_order_update) {
            Boolean ShippingValid, BillingValid;
            // This expects the cached pair to be loaded. getValid returns a Boolean that may be
            // null, and null counts as not valid.
            ShippingValid = mUserHelper.getSelectedOrderAddress().getShippingAddress().getValid();
            BillingValid = mUserHelper.getSelectedOrderAddress().getBillingAddress().getValid();
            // Both flags must be non-null and true. For example, a valid billing address with a
            // null shipping flag shows the toast instead of updating.
            if (ShippingValid != null && ShippingValid && BillingValid != null && BillingValid)
                orderEditPresenter.updateAddress(orderId, mUserHelper.getSelectedOrderAddress().getBillingAddress().getId(),
                        mUserHelper.getSelectedOrderAddress().getShippingAddress().getId());
            else
                Toast.makeText(mActivity,"Lütfen adresinizi onaylayın." , Toast.LENGTH_SHORT).show();
        } else if (id == R.id.layout_check) {
            // The flag and the check mark are flipped together so the icon always matches what
            // editPressed will send.
            if(check){
                check = false;
                img_check.setVisibility(View.GONE);
            }
            else{
                check = true;
                img_check.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfirmAddress() {
        // Re-fetching runs onGetOrderAddress, which replaces the cached pair and rebuilds the list
        // with the new validity flags.
        orderEditPresenter.getOrderAddress(orderId);

    }

    @Override
    public void onResend(Integer id) {
        // Passing this as the navigator makes the dialog report back through onConfirmAddress.
        AddressConfirmDialogFragment addressConfirmDialogFragment = new AddressConfirmDialogFragment(this, id, bootstrapService);
        addressConfirmDialogFragment.show(getParentFragmentManager(), "confirmDialog");
    }
}
