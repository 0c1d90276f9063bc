/*
 * Shows the edit options for one order and opens the matching edit screen when one is tapped.
 * onCreateView reads the order id and cancel model from the arguments and asks OrderEditPresenter
 * for the menu. The presenter answers through onGetOrderEditMenuList, which stores the list and
 * binds it to OrderEditMenuListAdapter. A tap comes back through onClickOrderEdit, which maps the
 * item's menu type name to a fragment and passes it to replaceFragment. On tablets inside
 * MyAccountActivity the fragment goes to the parent's right panel; elsewhere the base class
 * performs the replacement.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.OnFragmentChangeListener;
import com.velberio.supplementler.base.ui.BaseTabletFragment;
import com.velberio.supplementler.netmera.CancelOrderModel;
import com.velberio.supplementler.network.coreapi.orderedit.OrderEditMenuList;
import com.velberio.supplementler.tablet.MyAccountActivity;

import java.util.List;

public class OrderEditMenuFragment extends BaseTabletFragment implements OrderEditPresenter.OrderEditMenuCallback,
        OrderEditMenuListAdapter.OrderEditClickListener {

	RecyclerView list_order_menu;
	OrderEditPresenter orderEditPresenter;
	/**
	 * Set only by onGetOrderEditMenuList, and onClickOrderEdit indexes into it, so taps depend on
	 * the list having arrived.
	 */
	List<OrderEditMenuList> mList;
	int orderId;

	/**
	 * Read from the arguments and passed on only to the cancel screen.
	 */
	CancelOrderModel cancelOrderModel;

	//tablet
	private OnFragmentChangeListener mListener;//to expose functionality to parent activity

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderEditPresenter = new OrderEditPresenter(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_edit_menu_fragmnet_layout, container, false);
		setToolbarTitle(view, "SİPARİŞİ GÜNCELLE", true, "SİPARİŞ ÖZETİ");
		list_order_menu = view.findViewById(R.id.list_order_menu);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		list_order_menu.setLayoutManager(layoutManager);

		// Without arguments, orderId keeps its default 0 and cancelOrderModel stays null, and the
		// menu is still requested with that id.
		if (getArguments() != null) {
			orderId = getArguments().getInt("orderId");
			cancelOrderModel = (CancelOrderModel) getArguments().getSerializable("CANCEL_ORDER_KEY");
		}

		orderEditPresenter.getOrderEditMenuList(orderId);

		return view;
	}

	@Override
	public void setupTabletView(View view) {
		super.setupTabletView(view);
		hideToolBar(view);
	}

	@Override
	public void onGetOrderEditMenuList(List<OrderEditMenuList> list) {
		mList = list;
		OrderEditMenuListAdapter adapter = new OrderEditMenuListAdapter(mActivity, list, this);
		list_order_menu.setAdapter(adapter);
	}

	@Override
	public void onClickOrderEdit(int position) {

		Bundle bundle = new Bundle();
		bundle.putInt("orderId", orderId);
		OrderEditBaseFragment orderEditBaseFragment = null;
		// A menu type name not listed here leaves the fragment null, so the tap does nothing.
		// Every target gets the order id, and only the cancel list also receives cancelOrderModel.
		switch (mList.get(position).getMenuTypeName()) {
			case "ChangeProductQuantity":
				orderEditBaseFragment = new OrderEditProductQuantitiyFragment();
				break;
			case "ChangePayment":
				orderEditBaseFragment = new OrderEditPaymentTypeFragment();
				break;
			case "ChangeProductGift":
				orderEditBaseFragment = new OrderEditProductGiftFragment();
				break;
			case "ChangeCartGift":
				orderEditBaseFragment = new OrderEditCartGiftFragment();
				break;
			case "ChangeAddress":
				orderEditBaseFragment = new OrderEditAddressFragment();
				break;
			case "ChangeOrderStatus":
				bundle.putSerializable("CANCEL_ORDER_KEY", cancelOrderModel);
				orderEditBaseFragment = new OrderCancelListFragment();
				break;
		}

		if (orderEditBaseFragment != null)
			replaceFragment(orderEditBaseFragment, bundle);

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
		mListener = null;
	}

	@Override
	public void replaceFragment(Fragment targetFragment, Bundle bundle) {

		// The arguments are set here because the parent receives only the fragment. If the
		// activity did not implement OnFragmentChangeListener at attach time, mListener is null
		// and the screen does not change.
		if (isTablet() && getActivity() instanceof MyAccountActivity) {
			if (bundle != null)
				targetFragment.setArguments(bundle);

			if (mListener != null)
				mListener.onRightPanelChange(targetFragment);
		} else {
			super.replaceFragment(targetFragment, bundle);
		}


	}
}
