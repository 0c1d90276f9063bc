/*
 * Shows the user's loyalty status: the current and next group with badge, discount and points, and
 * a tabbed list of earned or pending point entries. onCreate builds a UserPresenter with this
 * fragment as its callback. onCreateView wires the views and the adapter to the shared list and
 * asks for the loyalty data, and onGetLoyalty fills the header and opens the earned tab. The tab
 * methods refill the shared list from the stored LoyaltyProgram and recolour the tabs, while the
 * usage button passes both URLs to LoyaltyDetailFragment. replaceFragment routes that screen by
 * host activity, and a deeplink observer routes any pending deeplink once the view exists.
 */
package com.velberio.supplementler.user.loyaltyprogramming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.coreapi.LoyaltyGroup;
import com.velberio.supplementler.network.coreapi.LoyaltyOrder;
import com.velberio.supplementler.network.coreapi.LoyaltyProgram;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.UserPresenter;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoyaltyProgramFragment extends BaseFragment implements UserPresenter.GetLoyaltyProgramCallback, View.OnClickListener {

    ImageView img_current_badge, img_next_badge;
    TextView txt_current_groupname, txt_current_point, txt_current_discountratio, txt_next_point, txt_next_groupname, txt_next_discountratio,
            txt_next_grouppoint, txt_earnedtext, txt_pendingtext, txt_empty_point;
    Button btn_loyalty_usage;
    LinearLayout next_group_ll;


    RecyclerView list_point;

    /**
     * This single list instance is handed to the adapter. It is cleared and refilled in place,
     * never reassigned, so the adapter always sees the current tab.
     */
    List<LoyaltyOrder> list = new ArrayList<>();

    LoyaltyProgPointListAdapter adapter;
    private OnFragmentChangeListener mListener;

    UserPresenter userPresenter;

    /**
     * Null until onGetLoyalty runs; the tab methods and the usage button check it before use.
     */
    LoyaltyProgram mLoyaltyProgram;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment, while the request itself is repeated in each onCreateView.
        userPresenter = new UserPresenter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.loyalty_program_fragment_layout, container, false);

        setToolbarTitle(view, "ÖDÜL PROGRAMI", true, "HESABIM");

        img_current_badge = view.findViewById(R.id.img_current_badge);
        img_next_badge = view.findViewById(R.id.img_next_badge);
        next_group_ll = view.findViewById(R.id.next_group_ll);

        txt_current_groupname = view.findViewById(R.id.txt_current_groupname);
        txt_current_point = view.findViewById(R.id.txt_current_point);
        txt_current_discountratio = view.findViewById(R.id.txt_current_discountratio);
        txt_next_groupname = view.findViewById(R.id.txt_next_groupname);
        txt_next_point = view.findViewById(R.id.txt_next_point);
        txt_next_discountratio = view.findViewById(R.id.txt_next_discountratio);
        txt_next_grouppoint = view.findViewById(R.id.txt_next_grouppoint);

        btn_loyalty_usage = view.findViewById(R.id.btn_loyalty_usage);

        txt_earnedtext = view.findViewById(R.id.txt_earnedtext);
        txt_pendingtext = view.findViewById(R.id.txt_pendingtext);

        txt_earnedtext.setOnClickListener(this);
        txt_pendingtext.setOnClickListener(this);
        btn_loyalty_usage.setOnClickListener(this);

        txt_empty_point = view.findViewById(R.id.txt_empty_point);

        list_point = view.findViewById(R.id.list_point);
        list_point.setHasFixedSize(true);
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager linearManager = new GridLayoutManager(mActivity, 1);
        list_point.setLayoutManager(linearManager);
        adapter = new LoyaltyProgPointListAdapter(mActivity, list);
        list_point.setAdapter(adapter);
        // Turned off, so the list does not take part in nested scrolling with its parent.
        list_point.setNestedScrollingEnabled(false);

        // Sent last, after every view and the adapter are assigned, since onGetLoyalty writes into
        // them.
        userPresenter.getLoyaltyPrograms();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons in Visilabs in-app messages hand their deeplink to DeeplinkRouter with no
        // further context.
        InAppButtonInterface inAppButtonInterface = deeplink -> DeeplinkRouter.parseDeeplink(deeplink, null, null);

        Visilabs.CallAPI().setInAppButtonInterface(inAppButtonInterface);

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. It routes
        // only when both stored deeplink values exist and the state is true, then posts false so
        // the same deeplink is not routed again on the next emission.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), state -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && state) {
                DeeplinkRouter.route(LoyaltyProgramFragment.this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });

    }

    private void selectEarnedTab() {
        // Cleared first so no entries from the other tab remain. A missing program or order list
        // leaves the list empty and shows the empty message.
        list.clear();

        if (mLoyaltyProgram != null && mLoyaltyProgram.getConfirmedOrders() != null) {
            list.addAll(mLoyaltyProgram.getConfirmedOrders());
        }

        if (list.size() == 0) {
            txt_empty_point.setVisibility(View.VISIBLE);
            txt_empty_point.setText("Henüz kazanmış olduğunuz ödül puanı bulunmamaktadır.");
        } else {
            txt_empty_point.setVisibility(View.GONE);
        }

        txt_earnedtext.setTextColor(mActivity.getResources().getColor(R.color.white));
        txt_earnedtext.setBackgroundColor(mActivity.getResources().getColor(R.color.bright_app_color));
        txt_pendingtext.setTextColor(mActivity.getResources().getColor(R.color.warm_grey));
        txt_pendingtext.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        // Needed because the list was changed in place behind the adapter's back.
        adapter.notifyDataSetChanged();
    }

    private void selectPendingTab() {
        // Same steps as selectEarnedTab, with pending orders and with the message and tab colours
        // swapped.
        list.clear();

        if (mLoyaltyProgram != null && mLoyaltyProgram.getPendingOrders() != null) {
            list.addAll(mLoyaltyProgram.getPendingOrders());
        }

        if (list.size() == 0) {
            txt_empty_point.setVisibility(View.VISIBLE);
            txt_empty_point.setText("Onay bekleyen ödül puanı bulunmamaktadır.");
        } else {
            txt_empty_point.setVisibility(View.GONE);
        }

        txt_pendingtext.setTextColor(mActivity.getResources().getColor(R.color.white));
        txt_pendingtext.setBackgroundColor(mActivity.getResources().getColor(R.color.bright_app_color));
        txt_earnedtext.setTextColor(mActivity.getResources().getColor(R.color.warm_grey));
        txt_earnedtext.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLoyalty(LoyaltyProgram loyaltyProgram) {
        mLoyaltyProgram = loyaltyProgram;

        // loyaltyProgram must not be null here, as it is dereferenced directly.
        LoyaltyGroup currentLoyaltyGroup = loyaltyProgram.getCurrentLoyaltyGroup();
        LoyaltyGroup nextLoyaltyGroup = loyaltyProgram.getNextLoyaltyGroup();

        if (nextLoyaltyGroup != null) {
            CommonExtensionsKt.loadImage(img_next_badge, nextLoyaltyGroup.getBadgeUrl());
            txt_next_groupname.setText(nextLoyaltyGroup.getGroupName());
            // The doubled percent sign prints a literal % before the ratio.
            txt_next_discountratio.setText(String.format("%%%s İndirim", nextLoyaltyGroup.getDiscountRatio()));
            // The next-level threshold is the remaining points plus the current ones. For example,
            // a remaining value of 1.250 loses its dot to become 1250, and with 750 current points
            // gives 2000. The string must contain only digits once the dots are removed, or
            // parseInt throws NumberFormatException.
            String nextGroupPoint = loyaltyProgram.getNextGroupPoint().replace(".", "");
            int point = Integer.parseInt(nextGroupPoint) + loyaltyProgram.getLoyaltyPoint();
            String formattedPoint = customFormat("###,###", point);
            txt_next_point.setText(String.format("%s\nPuan", formattedPoint));
            // The remaining points are shown as received, without reparsing.
            txt_next_grouppoint.setText(String.format("Bir sonraki seviye için\n%s\nPuanın kaldı",
                    loyaltyProgram.getNextGroupPoint()));
        } else {
            // With no next group, the next-level section is hidden. The group point text uses
            // INVISIBLE, so unlike the others it keeps its space in the layout.
            txt_next_groupname.setVisibility(View.GONE);
            img_next_badge.setVisibility(View.GONE);
            txt_next_discountratio.setVisibility(View.GONE);
            txt_next_grouppoint.setVisibility(View.INVISIBLE);
            next_group_ll.setVisibility(View.GONE);
        }

        if (currentLoyaltyGroup != null) {
            txt_current_groupname.setText(currentLoyaltyGroup.getGroupName());
            CommonExtensionsKt.loadImage(img_current_badge, currentLoyaltyGroup.getBadgeUrl());
            txt_current_discountratio.setText(String.format("%%%s İndirim", currentLoyaltyGroup.getDiscountRatio()));
        }

        // Current points are shown only when a current group exists; without one, the point text
        // keeps its layout value.
        if (currentLoyaltyGroup != null) {
            String formattedPoint = customFormat("###,###", loyaltyProgram.getLoyaltyPoint());
            txt_current_point.setText(String.format("%s\nPuan", formattedPoint));
        }

        // The earned tab becomes the selected one each time data arrives.
        selectEarnedTab();

    }

    /**
     * Builds a new DecimalFormat per call. The pattern groups digits by three using the default
     * locale's separator, e.g. 2000 becomes 2,000 in an English locale and 2.000 in a Turkish one.
     */
    public String customFormat(String pattern, int value) {
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return myFormatter.format(value);
    }

    @Override
    public void onClick(View v) {
        // The three views share this listener, so the branch is chosen by view id.
        if (v.getId() == R.id.txt_earnedtext) {
            selectEarnedTab();
        } else if (v.getId() == R.id.txt_pendingtext) {
            selectPendingTab();
        } else if (v.getId() == R.id.btn_loyalty_usage) {
            // Tapping before the data arrives does nothing.
            if (mLoyaltyProgram == null) {
                return;
            }

            Bundle bundle = new Bundle();
            // Reached only after onGetLoyalty has set mLoyaltyProgram.
            bundle.putString("LoyaltyFaqUrl", mLoyaltyProgram.getLoyaltyFaqUrl());
            bundle.putString("LoyaltyProgramUrl", mLoyaltyProgram.getLoyaltyProgramUrl());
            replaceFragment(new LoyaltyDetailFragment(), bundle);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, Bundle bundle) {
        // Same routing as in LoyaltyDetailFragment: on a tablet inside MyAccountActivity, the
        // fragment gets its arguments here and goes to the right panel through mListener. When no
        // listener is attached, the fragment is dropped.
        if (isTablet() && getActivity() instanceof MyAccountActivity) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            if (mListener != null) {
                mListener.onRightPanelChange(fragment);
            }
        } else {
            if (getActivity() instanceof LoyaltyProgramActivity) {
                // Inside LoyaltyProgramActivity, the new screen goes into content_main through the
                // base class's four-argument overload.
                replaceFragment(fragment, R.id.content_main, true, bundle);
            } else {
                super.replaceFragment(fragment, bundle);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so tablet panel
        // changes are skipped.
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
    public void setupTabletView(View view) {
        // Unlike the detail and FAQ screens, the tablet view here adds no back control; it only
        // hides the toolbar.
        hideToolBar(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
