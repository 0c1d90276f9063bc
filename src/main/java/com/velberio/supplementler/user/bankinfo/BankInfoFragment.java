/*
 * Shows the account's bank details as a single-column list. onCreate builds a UserPresenter with
 * this fragment as its GetBankListCallback. onCreateView inflates the layout, wires the
 * RecyclerView and then requests the list. The presenter's answer arrives in onGetBank, which
 * attaches a BankInfoAdapter. On a tablet inside MyAccountActivity, navigation goes to the host's
 * right panel through the listener captured in onAttach.
 */
package com.velberio.supplementler.user.bankinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.data.remote.model.checkout.Bank;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.UserPresenter;

import java.util.List;

public class BankInfoFragment extends BaseFragment implements UserPresenter.GetBankListCallback {

    private OnFragmentChangeListener mListener;
    UserPresenter userPresenter;

    RecyclerView list_bank_info;

    public BankInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView calls getBankList, so it already
        // exists when the request is made.
        userPresenter = new UserPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.bank_info_fragment_layout, container, false);
        setToolbarTitle(rootview, "BANKA BİLGİLERİ", true, "HESABIM");

        list_bank_info = rootview.findViewById(R.id.list_bank_info);
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager grid = new GridLayoutManager(mActivity, 1);
        list_bank_info.setLayoutManager(grid);

        // The request is sent only after list_bank_info is assigned, so onGetBank has a view to
        // attach the adapter to.
        userPresenter.getBankList();

        return rootview;
    }

    @Override
    public void replaceFragment(Fragment fragment, Bundle args) {
        // In the tablet branch the arguments are attached here because super.replaceFragment is
        // skipped. If the host gave no listener, the fragment is not shown at all.
        if (isTablet() && getActivity() instanceof MyAccountActivity) {
            if (args != null) {
                fragment.setArguments(args);
            }
            if (mListener != null)
                mListener.onRightPanelChange(fragment);
        } else {
            super.replaceFragment(fragment, args);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements OnFragmentChangeListener; otherwise
        // it stays null.
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void setupTabletView(View rootView) {
        hideToolBar(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetBank(List<Bank> list) {
        // Each response builds a new adapter, which replaces the previous one and resets the
        // expanded row.
        BankInfoAdapter bankInfoAdapter = new BankInfoAdapter(mActivity, list);
        list_bank_info.setAdapter(bankInfoAdapter);
    }
}
