/*
 * Shows one home-page product group as a grid in a tab, built from the product groups cached in
 * the user helper and filtered by this fragment's group id. While resumed it listens for the
 * home_tab_selector local broadcast and sends a Criteo view-listing event when the selected tab
 * index equals its own. Card taps either open the product page or start an add-to-basket flow: the
 * full product is loaded with this fragment as callback, addCart picks a fast add, a bottom sheet
 * or the product page, and a successful add animates the tapped card and refreshes the basket.
 */
package com.velberio.supplementler.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.criteo.CriteoManager;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.HomepageProductGroupLight;
import com.velberio.supplementler.network.coreapi.Product;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListFragment extends BaseFragment
		implements HomeProductListAdapter.RecycleViewItemClick, ProductPresenter.SingleProductCallback {

	RecyclerView recyclerview;
	GridLayoutManager mLayoutManager;
	ProductPresenter mPresenter;
	int productGroupId;
	String productGroupName;

	/**
	 * Copy of the filtered products the adapter displays; click positions index into it, and it
	 * stays null until cached groups are found.
	 */
	ArrayList<ApiProductLight> adapterData;
	/**
	 * When set before the view loads, the first successful load sends the listing and page-view
	 * events once and then clears the flag.
	 */
	public Boolean isOneTabPage = false;
	/**
	 * Tab index of this fragment, matched against the index carried by the tab-select broadcast.
	 */
	int position;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.main_product_list_layout, container, false);
		recyclerview = layout.findViewById(R.id.recyclerview);
		recyclerview.setHasFixedSize(true);
		mLayoutManager = new GridLayoutManager(mActivity, getResources().getInteger(R.integer.recycler_view_col_count));
		recyclerview.setLayoutManager(mLayoutManager);
		getHomePageProducts();
		Log.d("productGroupId", productGroupId + "");
		return layout;
	}

	private int requestedPosition = -1;

	protected final BroadcastReceiver homeTabSelectReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			int selectedPosition = intent.getIntExtra("home_selected_position", -1);

			// Events are sent only when the broadcast names this tab and products have loaded;
			// before the first load adapterData is null.
			if (selectedPosition == position && adapterData != null) {
				CriteoManager.sendViewListing(adapterData);
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			// Registered in onResume and removed in onPause, so only a resumed fragment reacts to
			// tab selection.
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(homeTabSelectReceiver, new IntentFilter("home_tab_selector"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getActivity() != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeTabSelectReceiver);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter = new ProductPresenter(this);
	}

	/**
	 * Stores the tab index, group id and group name on the new instance; the id selects which
	 * cached groups are shown.
	 */
	public static HomeProductListFragment newInstance(int position, int productGroupId, String productGroupName) {
		HomeProductListFragment fragment = new HomeProductListFragment();
		fragment.position = position;
		fragment.productGroupId = productGroupId;
		fragment.productGroupName = productGroupName;
		return fragment;
	}

	public void getHomePageProducts() {
		List<HomepageProductGroupLight> homepageProductGroups = mUserHelper.getHomepageProductGroupLight();

		// With no cached groups nothing is attached, leaving the grid empty; several groups
		// sharing the id are concatenated in cache order.
		if (homepageProductGroups != null && homepageProductGroups.size() > 0) {
			List<ApiProductLight> productList = new ArrayList<>();
			for (HomepageProductGroupLight productGroup : homepageProductGroups) {
				if (productGroup.getGroupId() == productGroupId) {
					productList.addAll(productGroup.getItems());
				}
			}

			adapterData = new ArrayList<>();

			for (ApiProductLight p : productList) {
				adapterData.add(p);
			}

			// The AOK flag is read from shared preferences, defaulting to false, and decides with
			// product data whether subscription badges appear.
			HomeProductListAdapter adapter = new HomeProductListAdapter(mActivity, adapterData, sharedPreference.getBooleanValue("is_aok_enabled", false));
			recyclerview.setAdapter(adapter);
			adapter.setOnItemCallback(this);
			
			if (requestedPosition == position) {
				CriteoManager.sendViewListing(adapterData);
			}

			if(isOneTabPage) {
				isOneTabPage = false;
				CriteoManager.sendViewListing(adapterData);
				showFragmentPage();
			}
		}
	}


	public void showFragmentPage() {
		FirebaseEventHelper.Companion.itemListView(adapterData, productGroupName, "" + productGroupId);
		VisilabsWrapper.sendCategory(mActivity, String.valueOf(productGroupId), mUserHelper);
		VisilabsWrapper.sendPageView(productGroupName, getActivity());
	}


	ConstraintLayout selectedItemView;
	@Override
	public void onAddToBasketClick(View view, int position, ConstraintLayout clProductLayout) {
		// The tapped card is kept so the later, asynchronous add can animate it; a second tap
		// before the first add completes replaces it.
		selectedItemView = clProductLayout;
		getSingleProduct(adapterData.get(position).getId(), this);
	}

	@Override
	public void onProductDetailClick(int position) {
		gotoProduct(adapterData.get(position).getId(), true);
	}

	@Override
	public void onProductLoaded(Product product) {
		addCart(product);
	}

	@Override
	public void onAddedToBasket(BaseResponse<ApiShoppingCart> shoppingCart) {
		animateToBasket(selectedItemView);
		mActivity.invalidateOptionsMenu();
		callCartUpdateService();
		sendAddToBasketEvent("HomePage");
	}

	private void addCart(Product product) {
		// No variants means nothing can be added directly, so the product page opens; subscription
		// products with AOK enabled always use the bottom sheet.
		if (product.getProductVariants() == null || product.getProductVariants().isEmpty()) {
			gotoProduct(product.getId(), false);
		} else if (sharedPreference.getBooleanValue("is_aok_enabled", false)
				&& product.subscriptionInfos != null && !product.subscriptionInfos.isEmpty()) {
			showAddToBasketLayout(product);
		} else {
			// Fast add needs exactly one variant and no gifts, and adds quantity 1 of that
			// variant's ERP code; more variants or any gift opens the bottom sheet.
			if (product.getProductVariants().size() <= 1 && (product.getProductGifts() == null || product.getProductGifts().isEmpty())) {
				mPresenter.addToCartFast(product.getProductVariants().get(0).getErpCode(), 1, product.getId());
			} else {
				showAddToBasketLayout(product);
			}
		}
	}

	private void showAddToBasketLayout(Product product) {
		// The sheet's completion callback repeats the steps of onAddedToBasket: animate the saved
		// card, refresh the options menu, update the cart and log the event.
		AddToBasketBottomSheetDialog addToBasketBottomSheetDialog = new AddToBasketBottomSheetDialog(product, () -> {
			animateToBasket(selectedItemView);
			mActivity.invalidateOptionsMenu();
			callCartUpdateService();
			sendAddToBasketEvent("HomePage");
		});
		addToBasketBottomSheetDialog.show(mActivity.getSupportFragmentManager(), "AddToBasketModal");
	}
}
