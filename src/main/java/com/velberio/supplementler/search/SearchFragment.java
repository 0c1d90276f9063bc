/*
 * Runs a product search screen. A query from the arguments, the text field, a history entry or a
 * scanned barcode resets the paging fields in search(). loadProducts() then sends the query, the
 * checked filter ids, a category id and the page to SearchPresenter, and onSearchResult() appends
 * each non-empty page to the list shared with the grid adapter. When a search finds nothing, the
 * saved history and matching products from the sister store are shown instead. History is kept
 * newest first as JSON in SharedPreferences. On tablets, navigation goes to the host listener,
 * filters open in a child container and sorting uses an inline view.
 */
package com.velberio.supplementler.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.criteo.CriteoManager;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.helpers.VirtualStoreManager;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.home.ClickListener;
import com.velberio.supplementler.home.RecyclerTouchListener;
import com.velberio.supplementler.menu.FilterSelectorFragment;
import com.velberio.supplementler.menu.MenuPresenter;
import com.velberio.supplementler.menu.SortSelectorDialogFragment;
import com.velberio.supplementler.menu.SortSelectorView;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.HorizontalPagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.OtherStoreProduct;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.search.barcodescanner.Result;
import com.velberio.vitaminler.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapters, dialogs, presenters and the text field all call back into this one instance, so every
 * callback reads and changes the same paging, filter and history fields below.
 */
public class SearchFragment extends BaseFragment implements PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback,
		SortSelectorDialogFragment.SortSelectorDialogListener, TextWatcher, TextView.OnEditorActionListener,
		FilterSelectorFragment.FilterSelectorListener, PagedProductLightArrayAdapter.RecycleViewItemClick,
		AdapterView.OnItemClickListener, View.OnClickListener, MenuPresenter.MenuCallback,
        SearchPresenter.SearchCallback, ProductPresenter.ProductOtherStoreCallback {
	/**
	 * Page size sent with each request; search() sets it back to 20.
	 */
	private int pageSize = 20;
	/**
	 * Index of the next page to request. onSearchResult raises it only when a non-empty page
	 * arrives, and new searches, sorts and filters set it to 0.
	 */
	private int page = 0;
	/**
	 * Current search text, used for the request, the toolbar title and the sister-store lookup.
	 */
	private String query;
	private SearchAdapter searchAdapter;
	/**
	 * Sent as the category argument of each search; onSortSelected puts the chosen sort option's
	 * id here and search() clears it to 0.
	 */
	private int categoryId = 0;
	/**
	 * Passed to the sort view and dialog as the selected index.
	 */
	private int sortOption = 0;
	/**
	 * Filter groups, each parent holding its items. Null means they are not loaded yet, so the
	 * filter button fetches them first.
	 */
	private List<ProductSpecification> specifications;

	EditText searchEditText;
	ImageView deleteIcon;
	ImageView searchIcon;

	FrameLayout barcodeSearchLayout;
	FrameLayout sortFilterLayout;
	RecyclerView searchRecyclerView;
	RelativeLayout searchListLayout;
	LinearLayout searchHistoryLayout;
	ListView historyListView;
	LinearLayout otherStoreLayout;
	TextView otherStoreTextView;
	RecyclerView otherProductsRecyclerView;
	AppBarLayout appBarLayout;
	GridLayoutManager gridLayoutManager;

	SearchHistoryListAdapter historyAdapter;
	/**
	 * Newest entry first. loadSearchHistory in onCreate may replace this list before onCreateView
	 * binds historyAdapter to it, so the adapter gets the loaded list.
	 */
	List<SearchHistoryModel> searchHistory = new ArrayList<>();
	private OnSearchItemSelectListener listener;
	SharedPreferences prefs;

	TextView emptyMessageView;
	TextView emptyProductListView;

	SearchPresenter searchPresenter;
	ProductPresenter productPresenter;

	private SortSelectorView sortSelectorView;

	View rootView;

	/**
	 * Comma-separated names of the checked filters, rebuilt by loadProducts and wrapped in
	 * parentheses after a result.
	 */
	private String filterNames = "";
	/**
	 * Last sister-store list; the touch listener reads from it by position, so new results take
	 * effect without a new listener.
	 */
	private List<ApiProductLight> otherStoreProducts = new ArrayList<>();
	/**
	 * RecyclerView that already has the touch listener, so repeated results register only once.
	 */
	private RecyclerView otherStoreTouchTarget;
	/**
	 * The same list is given to searchAdapter, so clearing it and notifying empties the grid.
	 */
	ArrayList<ApiProductLight> products = new ArrayList<ApiProductLight>();

	/**
	 * When true, a search that returns products records the text field's content in history.
	 */
	boolean addToHistory = false;
	/**
	 * Picks what an empty first page shows: the empty-list message when true, the history view
	 * when false.
	 */
	private boolean searchSubmitted;

	/**
	 * Implemented by the host activity on tablets to show a selected fragment.
	 */
	public interface OnSearchItemSelectListener {
		void onSearchItemSelected(Fragment fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VisilabsWrapper.init(activityContext);
		// prefs must be set before loadSearchHistory, which does nothing while prefs is null.
		prefs = getContext().getSharedPreferences("SuppSearch", Context.MODE_PRIVATE);
		productPresenter = new ProductPresenter(this);
		loadSearchHistory();

		if(getArguments() != null)
			query = getArguments().getString("searchText");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.search_fragment, container, false);
		setToolbarTitle("ARA");

		appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
		barcodeSearchLayout = (FrameLayout) rootView.findViewById(R.id.layout_barcode_search);
		sortFilterLayout = (FrameLayout) rootView.findViewById(R.id.layout_sort_filter);
		otherStoreLayout = (LinearLayout) rootView.findViewById(R.id.layout_otherstore);
		searchListLayout = (RelativeLayout) rootView.findViewById(R.id.layout_search_list);
		searchHistoryLayout = (LinearLayout) rootView.findViewById(R.id.layout_search_history);

		barcodeSearchLayout.setOnClickListener(this);
		rootView.findViewById(R.id.ll_barcode_search_tablet).setOnClickListener(this);

		searchEditText = (EditText) rootView.findViewById(R.id.edt_search);
		searchEditText.addTextChangedListener(this);
		searchEditText.setOnEditorActionListener(this);

		historyAdapter = new SearchHistoryListAdapter(getContext(), searchHistory);
		historyListView = (ListView) rootView.findViewById(R.id.list_search_history);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(this);

		((TextView) rootView.findViewById(R.id.txt_delete_search_history)).setOnClickListener(this);

		// The adapter shares products and pageSize, and its load-more callback calls loadProducts.
		searchAdapter = new SearchAdapter(getActivity(), products, pageSize, appSession);
		searchAdapter.setLoadMoreCallback(this);
		searchAdapter.setItemClickListener(this);

		otherProductsRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_other_products);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
		otherProductsRecyclerView.setHasFixedSize(true);
		otherProductsRecyclerView.setLayoutManager(layoutManager);


		otherStoreTextView = (TextView) rootView.findViewById(R.id.txt_othersize_product);

		searchRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_search_list);
		searchRecyclerView.setHasFixedSize(true);
		// Two grid columns on tablets, one on phones.
		gridLayoutManager = new GridLayoutManager(activityContext, isTablet() ? 2 : 1);
		searchRecyclerView.setLayoutManager(gridLayoutManager);
		searchRecyclerView.setAdapter(searchAdapter);
		FrameLayout sortLayout = (FrameLayout) rootView.findViewById(R.id.btn_sort);
		FrameLayout filterLayout = (FrameLayout) rootView.findViewById(R.id.btn_filter);
		sortLayout.setOnClickListener(this);
		filterLayout.setOnClickListener(this);

		searchIcon = (ImageView) rootView.findViewById(R.id.img_seach_icon);
		deleteIcon = (ImageView) rootView.findViewById(R.id.img_delete_icon);

		searchIcon.setOnClickListener(this);
		deleteIcon.setOnClickListener(this);

		emptyMessageView = (TextView) rootView.findViewById(R.id.txt_empty_message);
		emptyProductListView = (TextView) rootView.findViewById(R.id.txt_empty_product_list);

		searchPresenter = new SearchPresenter(this);

		// A query passed in arguments runs at once, keeping any filters and not scrolling, and it
		// is added to history if it returns products.
		if (query != null && query.length() > 0) {
			appSession.setSearchText(query);
			searchEditText.setText(query);
			addToHistory = true;
			search(query, false, false);
			setToolbarTitle(query);
			appBarLayout.setExpanded(false);
		} else if (query != null && query.length() > 0) {
			showSearchResults();
			setToolbarTitle(query);
			appBarLayout.setExpanded(true);
		} else {
			appBarLayout.setExpanded(true);

		}

		FirebaseEventHelper.Companion.logScreen(activityContext, "Search Screen");
		return rootView;
	}

	public static SearchFragment newInstance(String query) {
		SearchFragment fragment = new SearchFragment();

		// With a null query no arguments are set, so onCreate leaves query null and the empty
		// state is shown.
		if (query != null) {
			Bundle args = new Bundle();
			args.putString("searchText", query);
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// listener stays null when the host does not implement the interface; tablet navigation
		// then does nothing.
		if (context instanceof OnSearchItemSelectListener) {
			listener = (OnSearchItemSelectListener) context;
		}
	}

	@Override
	public void navigateTo(Fragment fragment, Bundle args) {
		// On tablets the fragment goes to the host and args are not passed on.
		if (isTablet()) {
			if (listener != null) {
				listener.onSearchItemSelected(fragment);
			}
		} else {
			super.navigateTo(fragment, args);
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void setupSortView(View rootView) {
		barcodeSearchLayout.setVisibility(View.GONE);

		sortSelectorView = (SortSelectorView) rootView.findViewById(R.id.lv_sort);

		// The list is filled from the session's sort options, with sortOption marked as selected.
		sortSelectorView.setItems(appSession.getSortOptions(), sortOption);
		sortSelectorView.setListener(this);
	}

	@Override
	public void onSortSelected(String sortType, int sort) {
		// The chosen option's id becomes the category argument; for example, picking index 2 sends
		// the third option's id. Paging then restarts with no history entry.
		this.categoryId = ((GenericKeyValue) appSession.getSortOptions().get(sort)).getId();
		page = 0;
		products.clear();
		searchAdapter.notifyDataSetChanged();
		searchAdapter.resetPaging();
		addToHistory = false;
		loadProducts(page, pageSize);
	}

	@Override
	public void onSpecificationsLoaded(List<ProductSpecification> list) {
		if (list != null && list.size() > 0) {
			specifications = new ArrayList<>();
			// Items arrive sorted by group; each new group id starts a parent entry holding its items
			ProductSpecification parentSpec = new ProductSpecification();
			// A start value of -1 makes the first item open a group, provided no real group id is
			// -1. For group ids 3, 3, 5 this builds parent 3 with two items and parent 5 with one;
			// a group id that comes back after another group gets a second parent.
			int groupId = -1;
			for (ProductSpecification spec : list) {
				if (spec.getGroupId() != groupId) {
					parentSpec = new ProductSpecification();
					parentSpec.setId(spec.getGroupId());
					parentSpec.setGroupId(spec.getGroupId());
					parentSpec.setName(spec.getGroupName());
					specifications.add(parentSpec);
					groupId = spec.getGroupId();
				}
				parentSpec.getItemList().add(spec);
			}

			// An empty or null list leaves specifications unchanged and opens no filter.
			showFilterFragment();
		}
	}

	@Override
	public void onProductClick(int position) {
		// position indexes the products list that the adapter shows.
		openProductDetail(products.get(position).getId(), false);
	}

	/**
	 * Resets paging, marks the search as submitted, so an empty result shows the empty-list
	 * message instead of history, and requests the first page with the chosen filters.
	 */
	@Override
	public void onFilterApplied(ArrayList<Integer> linkIds, List<ProductSpecification> specs, boolean showUnavailable) {
		this.specifications = specs;
		page = 0;
		products.clear();
		searchAdapter.notifyDataSetChanged();
		addToHistory = false;
		searchSubmitted = true;
		if (isTablet()) {
			// On tablets the inline filter panel closes once filters are applied.
			hideFilterFragment();
		}
		loadProducts(page, pageSize);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Clearing the text empties the results and returns to history; any other text shows the
		// delete icon.
		if (s.length() == 0) {
			products.clear();
			showSearchHistoryLayout();
			resetSearchView();
		} else
			deleteIcon.setVisibility(View.VISIBLE);

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action with non-empty text searches; that search drops
		// filters and scrolls to the top.
		if (actionId == EditorInfo.IME_ACTION_SEARCH && searchEditText.getText().toString().length() > 0 &&
				!searchEditText.getText().toString().equals("")) {

			addToHistory = true;
			search(searchEditText.getText().toString(), true, true);
		}

		// Returning false leaves the event unconsumed, so the system's default editor handling
		// still runs.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The entry is already in history, so it is not recorded again.
		addToHistory = false;
		String query = searchHistory.get(i).getText();
		// onBarcodeResult stores barcode searches as "Barkod: " plus the code; those 8 characters
		// are cut off, so "Barkod: X" searches barcode X.
		if (query.startsWith("Barkod: ")) {
			searchBarcode(query.substring(8));
		} else {
			searchEditText.setText(query);
			setToolbarTitle(query);
			search(query, true, true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_sort:
				// On tablets the inline sort view toggles and any open filter panel closes; phones
				// open a sort dialog instead.
				if (isTablet()) {
					if (sortSelectorView.getVisibility() == View.VISIBLE) {
						sortSelectorView.setVisibility(View.GONE);
					} else {
						sortSelectorView.setVisibility(View.VISIBLE);
					}
					hideFilterFragment();
				} else {
					SortSelectorDialogFragment dialog = SortSelectorDialogFragment.newInstance(this, appSession.getSortOptions(), sortOption);
					dialog.T1(getActivity().getSupportFragmentManager(), "sort_selector");
				}
				break;
			case R.id.btn_filter:
				onFilterClicked();

				// On tablets opening filters also hides the inline sort view.
				if (isTablet()) {
					if (sortSelectorView.getVisibility() == View.VISIBLE) {
						sortSelectorView.setVisibility(View.GONE);
					}
				}
				break;
			case R.id.img_seach_icon:
				// A search from the icon counts as unsubmitted, so an empty result falls back to
				// the history view.
				searchSubmitted = false;
				if (searchEditText.getText().toString().length() > 0 &&
						!searchEditText.getText().toString().equals("")) {

					addToHistory = true;
					search(searchEditText.getText().toString(), true, true);
				}
				break;
			case R.id.img_delete_icon:
				// Emptying the field also triggers onTextChanged, which shows history.
				searchEditText.setText("");
				resetSearchView();
				break;
			case R.id.layout_barcode_search:
			case R.id.ll_barcode_search_tablet:
				// Camera permission is checked at run time only above API 22; request code 1
				// matches onRequestPermissionsResult.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
					if (!hasCameraPermission()) {
						requestCameraPermission();
					} else {
						openBarcodeScanner();
					}
				} else {
					openBarcodeScanner();
				}

				break;
			case R.id.txt_delete_search_history:
				// The emptied list is saved, so history stays cleared after restart.
				searchHistory.clear();
				historyAdapter.notifyDataSetChanged();
				saveSearchHistory();
				break;
		}
	}

	private void onFilterClicked() {

		// Cached groups are reused; otherwise MenuPresenter fetches them and
		// onSpecificationsLoaded builds the groups and opens the filter.
		if (specifications != null) {
			showFilterFragment();
		} else {
			MenuPresenter menuPresenter = new MenuPresenter(this);
			menuPresenter.getSpecifications(1, 0);
		}
	}

	private void resetSearchView() {

		emptyMessageView.setVisibility(View.GONE);
		otherStoreLayout.setVisibility(View.GONE);
		deleteIcon.setVisibility(View.GONE);
		setToolbarTitle("ARA");
	}

	private void setToolbarTitle(String title) {
		// The toolbar is rebuilt on every title change, and tablets get a back label; rootView
		// must already be inflated.
		setupToolbar(rootView, title, isTablet(), isTablet() ? "GERİ" : "");
		LinearLayout barcodeLayout =
				(LinearLayout) ((Toolbar) rootView.findViewById(R.id.toolbar)).findViewById(R.id.ll_barcode_search_tablet);
		// Tablets use the toolbar's barcode button; phones use barcodeSearchLayout in the content.
		if (isTablet()) {
			barcodeLayout.setVisibility(View.VISIBLE);
		} else {
			barcodeLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Code 1 comes from requestCameraPermission. A grant opens the scanner; a denial shows
			// an alert whose handler only does default message handling.
			case 1:
				if (grantResults.length > 0 && grantResults[0]
						== PackageManager.PERMISSION_GRANTED) {
					openBarcodeScanner();
				} else {
					Handler handler = new Handler() {
						@Override
						public void handleMessage(Message inputMessage) {
							super.handleMessage(inputMessage);
						}
					};
					AppAlertDialog.show(activityContext, null, "Bu özelliği kullanmak için izni kabul etmeniz gerekmektedir.",
							true, "Tamam", handler);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	private void showSearchHistory() {
		// Used when a search finds nothing. The sister-store request may later show its panel and
		// hide emptyMessageView again.
		showSearchHistoryLayout();
		loadOtherStoreProducts();
		barcodeSearchLayout.setVisibility(View.GONE);
		emptyMessageView.setVisibility(View.VISIBLE);
	}

	private void showFilterFragment() {
		// A new filter fragment is built on each call from the current specifications.
		FilterSelectorFragment filterFragment = FilterSelectorFragment.newInstance(this, specifications, null,
				false);
		// On tablets this is a toggle: a shown panel is hidden; otherwise a child transaction uses
		// the filter container and the tag that isFilterFragmentShown and hideFilterFragment look
		// up. Phones instead pass it to the parent container fragment.
		if (isTablet()) {
			if (isFilterFragmentShown()) {
				hideFilterFragment();
			} else {
				FragmentTransaction transaction = getChildFragmentManager().m();
				transaction.s(R.id.rl_filter_container, filterFragment,
						"TAG_FILTER_FRAGMENT");
				transaction.j();
			}


		} else {
			((BaseContainerFragment) getParentFragment()).replaceFragment(filterFragment, true);
		}
	}

	public boolean isFilterFragmentShown() {
		Fragment isFragmentPresent = getChildFragmentManager().j0("TAG_FILTER_FRAGMENT");
		// True only when a fragment with the tag exists and is added.
		if (isFragmentPresent != null && isFragmentPresent.isAdded()) {
			return true;
		}
		return false;
	}

	public void hideFilterFragment() {
		Fragment isFragmentPresent = getChildFragmentManager().j0("TAG_FILTER_FRAGMENT");
		// Does nothing when no tagged filter fragment is shown.
		if (isFragmentPresent != null) {
			if (isFilterFragmentShown()) {
				FragmentTransaction transaction = getChildFragmentManager().m();
				transaction.q(isFragmentPresent);
				transaction.j();
			}
		}
	}

	private void showSearchHistoryLayout() {
		searchListLayout.setVisibility(View.GONE);
		sortFilterLayout.setVisibility(View.GONE);
		searchHistoryLayout.setVisibility(View.VISIBLE);
		// The content barcode entry shows only on phones; tablets use the toolbar button.
		barcodeSearchLayout.setVisibility(isTablet() ? View.GONE : View.VISIBLE);
	}

	private void showSearchResults() {
		searchListLayout.setVisibility(View.VISIBLE);
		sortFilterLayout.setVisibility(View.VISIBLE);
		searchHistoryLayout.setVisibility(View.GONE);
		barcodeSearchLayout.setVisibility(View.GONE);
		// Each switch to results logs a screen view.
		FirebaseEventHelper.Companion.logScreen(activityContext, "Search Result Screen");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("activityresult", requestCode + " - " + resultCode);
		// Request code 1 is the scanner started by openBarcodeScanner, and 1001 is the result code
		// checked for a scan. A product link opens that product; any other text is searched as a
		// barcode.
		if (requestCode == 1 && resultCode == 1001) {
			String result = data.getStringExtra("barcodeno");

			if (isProductUrl(result)) {
				handleBarcodeUrl(result);
			} else {
				searchBarcode(result);
			}
		}
	}

	private boolean hasCameraPermission() {
		int result = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

	private boolean isProductUrl(String result) {
		boolean result2 = false;
		// Plain substring match, so either store's product path anywhere in the text counts.
		String[] urlPatterns = {"supplementler.com/urun", "vitaminler.com/urun"};
		for (String pattern : urlPatterns) {
			if (result.indexOf(pattern) > -1) {
				result2 = true;
			}
		}

		return result2;
	}

	private void requestCameraPermission() {
		requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
	}

	private void handleBarcodeUrl(String result) {
		// A query string starting after position 0 is cut off before parsing.
		if (result.indexOf("?") > 0) {
			result = result.substring(0, result.indexOf("?"));
		}

		int productId = 0;

		String barcodeStr = "";

		// The id is the text after the last '-'. For ".../urun/some-name-1234?x=1" this gives
		// "1234" and opens product 1234. A non-numeric tail such as "abc" is searched as a barcode
		// instead; with no '-' the empty string reaches searchBarcode, which ignores it.
		if (result.indexOf("-") != -1)
			barcodeStr = result.substring(result.lastIndexOf("-") + 1, result.length());
		try {
			productId = Integer.parseInt(barcodeStr);
		} catch (Exception e) {
			searchBarcode(barcodeStr);
			return;
		}

		openProductDetail(productId, false);
	}

	private void openBarcodeScanner() {
		Intent intent = new Intent(getActivity(), BarcodeScannerActivity.class);

		// Request code 1 is what onActivityResult checks.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onBarcodeResult(List<Product> productList, String barcode) {
		// The session's last barcode is cleared on every reply.
		appSession.setLastBarcode("");

		// Only the first match opens. The "Barkod: " history entry is what onItemClick later
		// parses; an empty list does nothing.
		if (productList.size() > 0) {
			selectedProduct = productList.get(0);
			appSession.setSelectedProduct(selectedProduct);
			openProduct(selectedProduct);
			addToSearchHistory("Barkod: " + barcode);
			FirebaseEventHelper.Companion.logBarcodeSearch(selectedProduct.getId() + "", barcode);
		}
	}

	private void searchBarcode(String barcode) {
		if (barcode != null && barcode.length() > 0) {

			Result result = new Result();
			result.setContents(barcode);
			// Codes known to the local virtual store are handled without a server request.
			boolean isValueInVirtualStore = VirtualStoreManager.getInstance().hasCode(result);

			if (isValueInVirtualStore) {
				VirtualStoreManager.getInstance().applyCode(result);
				String action = VirtualStoreManager.getInstance().getAction();

				// An action containing "SP" opens a product by code, an all-digit action opens
				// that product id, and any other action is only logged.
				if (action.contains("SP")) {
					openProductByCode(0, false, action);
				} else if (TextUtils.isDigitsOnly(action)) {
					openProductDetail(Integer.valueOf(action), false);
				}

				FirebaseEventHelper.Companion.logBarcodeSearch(action, barcode);
			} else {
				// The server reply comes back through onBarcodeResult.
				searchPresenter.searchByBarcode(barcode);
			}

		}
	}

	private void search(String s, boolean scroll, boolean discardFilters) {

		// Typed and history searches drop filters; the argument search in onCreateView keeps them.
		if (discardFilters)
			this.specifications = null;

		this.query = s;

		VisilabsWrapper.trackSearch(activityContext, s);
		appSession.setSearchText(s);

		// Resets the category, paging and results so loadProducts starts again from the first
		// page.
		categoryId = 0;
		page = 0;
		pageSize = 20;
		products.clear();
		if (scroll)
			searchRecyclerView.s1(0);
		searchAdapter.notifyDataSetChanged();
		loadProducts(page, pageSize);
	}

	@Override
	public void loadProducts(int page, int pageSize) {
		String filters = "";
		filterNames = "";
		if (specifications != null) {
			for (ProductSpecification spec : specifications) {
				for (ProductSpecification item : spec.getItemList()) {
					// Each checked id is added once as ",id". Checking ",id," against the string
					// plus a trailing comma avoids matching a longer id; checked items 4 and 9
					// give ",4,9".
					if (item.isItemChecked() && !(filters + ",").contains(String.format(",%d,", item.getId()))) {
						filters += String.format(",%d", item.getId());
					}
					// Names collect with a trailing comma, so checked "A" and "B" give "A,B,".
					if (item.isItemChecked() && !("," + filterNames).contains(String.format(",%s,", item.getName()))) {
						filterNames += String.format("%s,", item.getName());
					}
				}
			}
		}

		// The request takes page and size from the fields.
		searchPresenter.searchProducts(query, filters, categoryId, this.page, this.pageSize, true);
	}

	@Override
	public void onSearchResult(List<ApiProductLight> productList) {

		// Results exist if this page or an earlier one had products.
		if (productList.size() > 0 || (products != null && products.size() > 0)) {
			setToolbarTitle(query);
			showSearchResults();
			if (addToHistory) {
				// History holds at most 10 entries. When it is full and the text is new, the
				// oldest (last) entry goes before addToSearchHistory inserts at the front. Later
				// pages retry too, but duplicates are rejected.
				if (searchHistory.size() >= 10 && isNewSearchHistoryEntry(searchEditText.getText().toString())) {
					searchHistory.remove(searchHistory.size() - 1);
				}
				addToSearchHistory(searchEditText.getText().toString());
			}
		}

		emptyMessageView.setVisibility(View.GONE);
		emptyProductListView.setVisibility(View.GONE);
		otherStoreLayout.setVisibility(View.GONE);

		// An empty page after earlier pages marks the end of paging. An empty first page shows
		// history and sister-store products, or the empty-list message when the search was
		// submitted.
		if (productList.size() < 1) {
			if (products.size() > 0) {
				searchAdapter.setAllLoaded();
				emptyProductListView.setVisibility(View.GONE);
			} else {

				if (!searchSubmitted) {

					showSearchHistory();
				} else {
					emptyProductListView.setVisibility(View.VISIBLE);
					searchListLayout.setVisibility(View.VISIBLE);
					sortFilterLayout.setVisibility(View.VISIBLE);
				}

			}
		} else {
			// page moves on only when products arrive.
			page++;
			products.addAll(productList);
			searchAdapter.notifyDataSetChanged();

			// The listing event is sent once per search, for the first page.
			if (page == 1)
				CriteoManager.sendListingEvent(products);

		}

		// "A,B," becomes "(A,B,)" and then "(A,B)"; text already wrapped, or two characters or
		// fewer, is left alone.
		if (filterNames.length() > 2 && !filterNames.startsWith("(") &&
				!filterNames.endsWith(")")) {
			filterNames = String.format("(%s)", filterNames);
			filterNames = filterNames.replace(",)", ")");
		}

		FirebaseEventHelper.Companion.logSearch(query);
	}

	@Override
	public void onOtherStoreProducts(OtherStoreProduct otherStore) {

		List<ApiProductLight> otherProducts = otherStore.getProducts();
		if (otherProducts != null && otherProducts.size() > 0) {
			otherStoreLayout.setVisibility(View.VISIBLE);
			// Names the other store, not the current one; the message gives the query and the
			// other store's total count.
			String otherSiteName = "vit".equals(SuppApplication.storeCode) ? "Supplementler" : "Vitaminler";
			otherStoreTextView.setText(otherSiteName + ".com'da '" + query + "' için " + otherStore.getTotalCount() +
					" arama sonucu bulundu. Görmek için tıklayın");
			otherStoreTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// An id of -1 with detailOpen false just starts the other app.
					openOtherStoreApp(-1, false);
				}
			});

			HorizontalPagedProductLightArrayAdapter adapter = new HorizontalPagedProductLightArrayAdapter(activityContext,
					otherProducts, appSession);
			adapter.disablePaging();

			otherProductsRecyclerView.setAdapter(adapter);
			emptyMessageView.setVisibility(View.GONE);

			otherStoreProducts = otherProducts;
			// The listener is added only once per RecyclerView and reads otherStoreProducts at tap
			// time.
			if (otherStoreTouchTarget != otherProductsRecyclerView) {
				otherStoreTouchTarget = otherProductsRecyclerView;
            otherProductsRecyclerView.j(new RecyclerTouchListener(activityContext, otherProductsRecyclerView, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    openOtherStoreApp(otherStoreProducts.get(position).getId(), true);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
			}

		}
	}

	private void openOtherStoreApp(int id, boolean detailOpen) {
		String appName;
		// The other app's package name is this package name with the store word swapped.
		if ("vit".equals(SuppApplication.storeCode)) {
			appName = activityContext.getPackageName().replace("vitaminler", "supplementler");
		} else {
			appName = activityContext.getPackageName().replace("supplementler", "vitaminler");
		}

		Intent launchIntent = activityContext.getPackageManager().getLaunchIntentForPackage(appName);
		// Open the other store's app if installed, otherwise its store page
		if (launchIntent != null) {
			// The product id goes in as a string extra only when a product was tapped.
			if (detailOpen) {
				launchIntent.putExtra("id", String.valueOf(id));
			}
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(launchIntent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("market://details?id=" + appName));
			startActivity(intent);
		}
	}

	private void loadOtherStoreProducts() {
		productPresenter.getOtherStoreProducts(query);

	}

	private void addToSearchHistory(String query) {
		// Null or blank text is ignored.
		if (query != null && query.trim().isEmpty())
			return;

		if (query == null)
			return;

		boolean isExists = false;

		// Duplicates are found by trimmed text, but the text is stored untrimmed.
		for (SearchHistoryModel model : searchHistory) {
			if (model.getText() != null && query.trim().equals(model.getText().trim())) {
				isExists = true;
			}
		}

		if (isExists)
			return;

		SearchHistoryModel model = new SearchHistoryModel();
		model.setText(query);
		// Newest first; the size limit is applied by onSearchResult before calling this, not here.
		searchHistory.add(0, model);

		// Saved before the adapter is notified, so the stored list matches what is shown.
		saveSearchHistory();
		historyAdapter.notifyDataSetChanged();
	}

	private boolean isNewSearchHistoryEntry(String text) {
		// Blank text counts as not new, so it never causes an eviction.
		if (text == null || text.trim().isEmpty())
			return false;
		for (SearchHistoryModel model : searchHistory) {
			if (model.getText() != null && text.trim().equals(model.getText().trim()))
				return false;
		}
		return true;
	}

	private void loadSearchHistory() {
		if (prefs != null) {
			Gson gson = new Gson();
			String json = prefs.getString("SearchHistoryList", "");
			// A missing preference gives "", which Gson parses to null, so the initial empty list
			// is kept.
			if (gson.fromJson(json, new TypeToken<List<SearchHistoryModel>>() {
			}.getType()) == null)
				return;
			// This replaces the list instance; it runs in onCreate, before the adapter binds to
			// searchHistory.
			searchHistory = gson.fromJson(json, new TypeToken<List<SearchHistoryModel>>() {
			}.getType());
		}
	}

	public void saveSearchHistory() {
		Gson gson = new Gson();
		Type typeOfObjectsList = new TypeToken<List<SearchHistoryModel>>() {
		}.getType();
		// The whole list is written under the key that loadSearchHistory reads; apply() saves in
		// the background.
		String json = gson.toJson(searchHistory, typeOfObjectsList);
		prefs.edit().putString("SearchHistoryList", json).apply();
	}
}
