/*
 * Shows the user's orders as a paged list and routes each row action to another screen, the
 * browser or the clipboard. onCreateView inflates the layout once, then builds the adapter and the
 * presenter and asks for page 0. The scroll listener asks for the following pages. onGetOrders
 * appends each result to dataArrayList and hands the adapter a copy. isLoading and endReached are
 * shared by the scroll listener, getData and the callbacks, and stop requests from overlapping or
 * going past the last page. On a tablet inside MyAccountActivity, new screens open in a right-hand
 * panel instead of replacing this one.
 */
package com.velberio.supplementler.user.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.checkout.CardListPresenter;
import com.velberio.supplementler.checkout.CheckoutPresenter;
import com.velberio.supplementler.checkout.PaymentByCreditCardFragment;
import com.velberio.supplementler.network.coreapi.CreditCard;
import com.velberio.supplementler.network.coreapi.ReOrderDataWrapper;
import com.velberio.supplementler.network.order.Order;
import com.velberio.supplementler.network.order.SubscriptionOrderInfo;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.user.order.adapter.OrderListAdapter;
import com.velberio.supplementler.user.order.detail.OrderDetailFragment;
import com.velberio.supplementler.user.subscription.ProductSubscriptionFragment;
import com.velberio.supplementler.user.subscription.detail.SubscriptionDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callbacks: order pages from CheckoutPresenter, one-click card results from
 * CardListPresenter, and row taps from OrderListAdapter.
 */
public class OrderListFragment extends BaseFragment implements CheckoutPresenter.OrdersCallback, CardListPresenter.OneClickCardsCallback, OrderListAdapter.OrderItemCallback {

    /**
     * Root view kept across onCreateView calls, so coming back to this fragment reuses the
     * inflated list instead of rebuilding it and reloading page 0.
     */
    View view;

    TextView txt_empty_message;

    RecyclerView list;
    NestedScrollView nestedScrollView;

    /**
     * All orders received so far, in the order they arrived; the adapter is only ever given copies
     * of this list.
     */
    private final ArrayList<Order> dataArrayList = new ArrayList<>();
    private OrderListAdapter adapterRv;
    private CheckoutPresenter mPresenter;
    private OnFragmentChangeListener mListener;

    /**
     * endReached blocks every later request once a page with fewer than 10 orders, or no orders,
     * arrives.
     */
    private boolean endReached = false;
    /**
     * True from the moment a request is sent until its result or error comes back.
     */
    private boolean isLoading = false;
    /**
     * Zero-based index of the last page requested.
     */
    int page = 0;




    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the cached view after detaching it from its old parent, since a
        // view can have only one parent; the presenter, the adapter and the paging state are left
        // as they were.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.orderlist, container,false);

        txt_empty_message = view.findViewById(R.id.txt_empty_message);
        list = view.findViewById(R.id.rvOrders);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        setToolbarTitle(view,"SİPARİŞLERİM", true, "HESABIM");
        showDialog();
        setupRecyclerView();
        setupScrollViewListener();
        // The presenter must exist before getData, which calls it. The adapter must exist before
        // any result arrives, because onGetOrders submits to it.
        mPresenter = new CheckoutPresenter(this);
        getData(page);
        return view;
    }

    private void setupScrollViewListener() {
        // load the next page once the scroll view reaches its bottom
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height; for example, 2400 px of content in a 1600 px viewport triggers at scrollY
            // 800. isLoading stops a second page from being requested while one is still loading.
            if (!isLoading && scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )) {
                page = page + 1;
                getData(page);
            }
        });
    }

    private void setupRecyclerView() {
        // The is_aok_enabled preference is read once, here, when the adapter is built.
        adapterRv = new OrderListAdapter(this,sharedPreference.getBooleanValue("is_aok_enabled", false));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapterRv);
    }

    private void getData(int page) {
        // Returns without sending a request once endReached is set, and leaves isLoading
        // unchanged.
        if (endReached) return;
        isLoading = true;
        mPresenter.getOrders(page);
    }

    @Override
    public void onGetOrders(List<Order> orders) {
        isLoading = false;
        if (!orders.isEmpty()) {
            // A page is expected to hold up to 10 orders. A page with 1 to 9 orders is taken as
            // the last one; a full page of 10 keeps paging open, so the next page may come back
            // empty.
            if (orders.size() < 10) {
                endReached = true;
            }
            dataArrayList.addAll(orders);
            txt_empty_message.setVisibility(View.GONE);
            initAdapter();
        } else {
            // An empty page ends paging and shows the empty message when nothing was loaded.
            endReached = true;
            if (dataArrayList.isEmpty()) {
                txt_empty_message.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(SupError error) {
        // Clears the flag so that a later scroll to the bottom can send a new request; the base
        // class handles showing the error.
        isLoading = false;
        super.onError(error);
    }

    private void initAdapter() {
        // Submits a new copy because ListAdapter skips diffing when it is given the list instance
        // it already holds, so resubmitting dataArrayList after appending to it would not update
        // the rows.
        adapterRv.submitList(new ArrayList<>(dataArrayList));
    }


    /**
     * Ignores the wrapper and switches the main activity to tab index 4; the cast requires the
     * host activity to be a SuppMainActivity.
     */
    @Override
    public void onReorder(ReOrderDataWrapper reOrderDataWrapper) {
        ((SuppMainActivity) mActivity).clickTab(4);
    }


    @Override
    public void replaceFragment(Fragment fragment, Bundle mBundle) {
        // On a tablet inside MyAccountActivity, the target opens in the right-hand panel through
        // mListener, and nothing happens if no listener is attached. Everywhere else the base
        // class replaces the screen.
        if (isTablet() && getActivity() instanceof MyAccountActivity) {
            if (mBundle != null)
                fragment.setArguments(mBundle);

            if (mListener != null) {
                mListener.onRightPanelChange(fragment);
            }
        } else {
            super.replaceFragment(fragment,mBundle);
        }
    }

    @Override
    public void onGetOneClickCards(List<CreditCard> cards) {
        Bundle bundle = new Bundle();
        // Passes the current cart item count to the credit card payment screen along with the card
        // list.
        bundle.putInt("cartItemSize",mUserHelper.getShoppingCart().getShoppingCartItems().size());
        replaceFragment(PaymentByCreditCardFragment.getInstance(cards),bundle);
    }

    @Override
    public void onGetOneClickError(SupError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("cartItemSize",mUserHelper.getShoppingCart().getShoppingCartItems().size());
        // On error it opens the same payment screen with an empty card list, and also passes an
        // empty order total string.
        bundle.putString("orderTotal","");
        replaceFragment(PaymentByCreditCardFragment.getInstance(new ArrayList<>()),bundle);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is set only when the host implements the interface, and onDetach clears it, so
        // it can be null when replaceFragment runs.
        if (context instanceof OnFragmentChangeListener)
            mListener = (OnFragmentChangeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setupTabletView(View view) {
        hideToolBar(view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void reorder(Long orderCode) {
        // The presenter takes an int, so the Long order code is narrowed with intValue.
        mPresenter.reOrder(orderCode.intValue());
    }

    @Override
    public void goToOrderDetail(Long orderCode) {
        // The detail screen receives the order code as a string.
        replaceFragment(OrderDetailFragment.Companion.newInstance(String.valueOf(orderCode)),null);
    }

    @Override
    public void clickTrackingUrl(String url) {
        // A null or empty URL does nothing; any other URL is handed to the system with a view
        // intent.
        if (url!= null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void goToSubscriptionDetail(ArrayList<SubscriptionOrderInfo> subscriptionInfo) {
        // Null or empty info does nothing. A single subscription opens its detail screen by id;
        // several open the subscription list with no arguments.
        if (subscriptionInfo != null && !subscriptionInfo.isEmpty()) {
            if (subscriptionInfo.size() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("subscription_id",subscriptionInfo.get(0).getSubscriptionId());
                replaceFragment(new SubscriptionDetailFragment(),bundle);
            } else {
                replaceFragment(new ProductSubscriptionFragment(), null);
            }
        }
    }

    @Override
    public void copyOrderNumber(String orderNumber) {
        ClipboardManager clipboard = ContextCompat.getSystemService(mActivity.getApplicationContext(), ClipboardManager.class);
        ClipData clip = ClipData.newPlainText("Sipariş Numarası", orderNumber);
        // If the clipboard service is not available, only the row marker below is updated.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        // copiedOrder is not part of the diff, so a full rebind is needed. It lets the copied row
        // show its check icon and turns any previously copied row back to the copy icon.
        adapterRv.copiedOrder = orderNumber;
        adapterRv.notifyDataSetChanged();
    }
}
