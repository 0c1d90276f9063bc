/*
 * Shows the loyalty program page for the URL passed in its arguments, and opens a FAQ screen from
 * a button. onCreate copies both URLs from the arguments into fields. onCreateView loads the
 * program URL into a WebView, and the button hands the FAQ URL to a new LoyaltyFaqFragment through
 * replaceFragment. replaceFragment picks where the new screen goes: on a tablet inside
 * MyAccountActivity, the listener captured in onAttach swaps the right panel; inside
 * LoyaltyProgramActivity, the screen goes into content_main; anywhere else, the base class handles
 * it.
 */
package com.velberio.supplementler.user.loyaltyprogramming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.order.OrderListFragment;

public class LoyaltyDetailFragment extends BaseFragment {

    private OnFragmentChangeListener mListener;

    String loyaltyFaqUrl = "";
    String loyaltyProgramUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both URLs are read only when the program URL is present; otherwise both fields keep
        // their initial values.
        if (getArguments() != null && getArguments().getString("LoyaltyProgramUrl") != null) {
            loyaltyProgramUrl = getArguments().getString("LoyaltyProgramUrl");
            loyaltyFaqUrl = getArguments().getString("LoyaltyFaqUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.loyalty_detail_fragment_layout, container, false);

        setToolbarTitle(view, "ÖDÜL PROGRAMI", true, getString(R.string.my_points));



        WebView web = view.findViewById(R.id.web);

        // onCreate has already run at this point, so the field holds the argument URL whenever one
        // was given.
        web.loadUrl(loyaltyProgramUrl);

        Button btn_faq = view.findViewById(R.id.btn_faq);

        btn_faq.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("LoyaltyFaqUrl", loyaltyFaqUrl);
            replaceFragment(new LoyaltyFaqFragment(), bundle);

        });

        return view;
    }

    @Override
    public void replaceFragment(Fragment fragment, Bundle bundle) {
        // On this tablet path the arguments are attached here because the listener receives only
        // the fragment; with no listener attached, nothing is shown.
        if (isTablet() && getActivity() instanceof MyAccountActivity) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            if (mListener != null) {
                mListener.onRightPanelChange(fragment);
            }
        } else {
            if (getActivity() instanceof LoyaltyProgramActivity) {
                replaceFragment(fragment, R.id.content_main, true, bundle);
            }else {

                super.replaceFragment(fragment, bundle);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, which turns the
        // tablet panel changes into no-ops.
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
        // The tablet back control always shows OrderListFragment in the right panel, whatever
        // screen came before.
        layout_back.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightPanelChange(new OrderListFragment());
            }
        });
    }

}
