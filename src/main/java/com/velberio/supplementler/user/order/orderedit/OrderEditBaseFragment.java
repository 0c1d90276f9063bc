/*
 * Shared base for the order-edit screens. onCreate reads orderId from arguments. orderUpdate shows
 * the server's result message and, once the dialog's handler runs, leaves the edit flow.
 * replaceFragment sends the new screen to the right-hand panel on a tablet inside
 * MyAccountActivity. mListener is set in onAttach when the host implements
 * OnFragmentChangeListener and cleared in onDetach.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.order.OrderListFragment;

public class OrderEditBaseFragment extends BaseTabletFragment {

    /**
     * Stays 0 when there are no arguments or the key is missing, because getInt defaults to 0.
     */
    int orderId;
    OnFragmentChangeListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            orderId = getArguments().getInt("orderId");
        }
    }

    @Override
    public void setupTabletView(View v) {
        super.setupTabletView(v);
        // In the tablet layout these screens hide the toolbar.
        hideToolBar(v);
    }

    public void orderUpdate(BaseResponse baseResponse){
        String message;
        // Prefers the first server message; with a null or empty list the fixed success text is
        // shown.
        if (baseResponse.getMessages() != null && !baseResponse.getMessages().isEmpty()){
            message = baseResponse.getMessages().get(0).toString();
        }else{
            message = "Siparişiniz başarılı bir şekilde değiştirilmiştir";
        }

        // Handed to the dialog together with the okay label; it holds the navigation done after
        // the message.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!isTablet()) {
                    // On phones, one pop is queued for each entry of tab4's child back stack,
                    // returning that tab to its root; for example, a count of 3 queues three pops.
                    // The count is read once before the loop, because popBackStack only queues a
                    // pop and does not run it.
                    BaseContainerFragment containerFragment = (BaseContainerFragment) getActivity().getSupportFragmentManager().findFragmentByTag("tab4");
                    if (containerFragment != null) {
                        FragmentManager childFm = containerFragment.getChildFragmentManager();
                        int backStackCount = childFm.getBackStackEntryCount();
                        for (int i = 0; i < backStackCount; i++) {
                            childFm.popBackStack();
                        }
                    }
                }else{
                    replaceFragment(new OrderListFragment(), null);
                }
            }
        };
        AppAlertDialog.showMessage(mActivity, null, message, false, getString(R.string.okay), handler);

    }

    @Override
    public void replaceFragment(Fragment fragment, Bundle bundle) {
        // Only a tablet inside MyAccountActivity uses the right panel; there, with no listener
        // attached, nothing is shown. Any other host uses the superclass navigation.
        if (isTablet() && getActivity() instanceof MyAccountActivity){
            if (bundle != null)
                fragment.setArguments(bundle);
            if (mListener != null)
                mListener.onRightPanelChange(fragment);
        }else{
            super.replaceFragment(fragment, bundle);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }
}
