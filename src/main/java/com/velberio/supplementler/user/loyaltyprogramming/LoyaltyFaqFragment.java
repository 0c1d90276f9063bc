/*
 * Shows, inside a WebView, the FAQ page whose URL arrives in the arguments under LoyaltyFaqUrl.
 * The hosting context is kept as a listener from onAttach to onDetach, so the tablet back control
 * can put OrderListFragment in the right panel.
 */
package com.velberio.supplementler.user.loyaltyprogramming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.user.order.OrderListFragment;

public class LoyaltyFaqFragment extends BaseFragment {

    private OnFragmentChangeListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.loyalty_faq_fragment_layout, container, false);


        setToolbarTitle(view, "ÖDÜL PROGRAMI", true, "ÖDÜL PROGRAMI");

        WebView web = view.findViewById(R.id.web);
        // When there are no arguments or no such key, the WebView gets no page load.
        if (getArguments() != null && getArguments().getString("LoyaltyFaqUrl") != null)
            web.loadUrl(getArguments().getString("LoyaltyFaqUrl"));


        web.getSettings().setJavaScriptEnabled(true);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentChangeListener) {
            mListener = (OnFragmentChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer called back.
        mListener = null;
    }

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
        View layout_back = view.findViewById(R.id.layout_back);
        // The back control here works only when the host implements OnFragmentChangeListener,
        // since mListener stays null otherwise.
        layout_back.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightPanelChange(new OrderListFragment());
            }
        });
    }
}
