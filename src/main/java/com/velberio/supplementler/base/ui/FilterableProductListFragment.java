/*
 * Shows a paged grid of lightweight products with sort and filter controls, and lets the user add
 * items to the basket straight from the grid. Subclasses supply the actual page loading, filter
 * fetching and layout choices, and this class keeps the shared paging state: a product list, a
 * page counter and the current sort and filter values. Each result page arrives in onGetLight,
 * which appends to the list and records the filter specifications that came with it. Picking a
 * sort or filter clears the list and starts again from page 0. Tablets show sort and filter panels
 * inline, while phones use dialogs or a subclass-placed fragment.
 */
package com.velberio.supplementler.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.criteo.CriteoManager;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.home.AddToBasketBottomSheetDialog;
import com.velberio.supplementler.menu.GetLightPresenter;
import com.velberio.supplementler.menu.MenuPresenter;
import com.velberio.supplementler.menu.SortSelectorDialogFragment;
import com.velberio.supplementler.menu.SortSelectorView;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.menu.filter.FilterObject;
import com.velberio.supplementler.menu.filter.FilterSelectorFragment;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.tablet.MyAccountActivity;
import com.velberio.supplementler.tablet.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.visilabs.Visilabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public abstract class FilterableProductListFragment extends BaseFragment implements
        PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback,
        SortSelectorDialogFragment.SortSelectorDialogListener,
        FilterSelectorFragment.FilterSelectorListener,
        GetLightPresenter.GetLightCallback,
        PagedProductLightArrayAdapter.RecycleViewItemClick, MenuPresenter.MenuCallback, ProductPresenter.SingleProductCallback {


    /**
     * Holds the ordering id taken from the user helper's ordering list, while mSortOrderIndex
     * holds that entry's position in the list for the sort selectors.
     */
    protected int mSortOrder = 0;
    protected int mSortOrderIndex = 0;

    /**
     * Counts the pages received so far. It is incremented only when a page comes back non-empty,
     * so it is also the index of the next page to request.
     */
    protected int mPageIndex = 0;
    protected int mPageSize = 20;
    protected int mCategoryId = 3;
    protected String brandNameInner = "";
    public static final String TAG_FILTER_FRAGMENT = "TAG_FILTER_FRAGMENT";

    private SortSelectorView mSortSelectorView;
    private TextView mTextEmpty;

    protected GetLightPresenter mGetLightPresenter;
    /**
     * Holds the specifications returned with the most recent page, sorted by display order group.
     * A null value means no page has arrived yet.
     */
    protected List<ProductSpecification> filterSpecifications;
    protected MenuPresenter mPresenter;
    protected ProductPresenter productPresenter;

    private PagedProductLightArrayAdapter adapter;
    private SelectedCategoryListener mSelectedCategoryListener;
    /**
     * The list handed to the adapter. This class appends to it and clears it, then notifies the
     * adapter so the grid redraws.
     */
    private ArrayList<ApiProductLight> apiProductLightArrayList = new ArrayList<>();
    /**
     * The grouped filter tree built by onGetFilters or returned by the filter selector: one parent
     * entry per group, with the group's specifications in its item list.
     */
    protected List<ProductSpecification> attrListMain;

    protected String groupName = "";
    protected String groupId = "";
    String isCameFrom = "";



    /**
     * The grid row whose add-to-cart was tapped. It is kept so the basket animation can start from
     * that row once the add succeeds, which may be after an async product fetch.
     */
    ConstraintLayout selectedItemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sort and paging go back to their defaults each time the fragment is created, so a new
        // instance never starts mid-list.
        super.onCreate(savedInstanceState);
        mSortOrder = 0;
        mSortOrderIndex = 0;

        mPageIndex = 0;
        mPageSize = 20;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_filterable, container, false);
        View filterLayout = v.findViewById(R.id.filter_layout);
        FrameLayout llSort = v.findViewById(R.id.btn_sort);
        FrameLayout llFilter = v.findViewById(R.id.btn_filter);

        filterLayout.setVisibility(showFilter() ? View.VISIBLE : View.GONE);
        // The toolbar appears on tablets no matter what showToolBar returns.
        v.findViewById(R.id.toolbar).setVisibility(isTablet() || showToolBar() ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.layout_fittest_productlist_info).setVisibility(showFitTestInfo() ? View.VISIBLE : View.GONE);

        mSortSelectorView = v.findViewById(R.id.lv_sort);
        mSortSelectorView.setup(mUserHelper.getOrderingList(), mSortOrderIndex);
        mSortSelectorView.setListener(this);

        llSort.setOnClickListener(view -> {
            // On tablets the sort selector is an inline view that this button toggles, and the
            // filter panel is closed so the two panels never show together.
            if (isTablet()) {
                if (mSortSelectorView.getVisibility() == View.VISIBLE) {
                    mSortSelectorView.setVisibility(View.GONE);
                } else {
                    mSortSelectorView.setVisibility(View.VISIBLE);
                }
                hideFilterFragment();
            } else {
                // If any bottom-sheet dialog is already attached to the activity, the tap is
                // ignored, so sort dialogs don't stack on top of each other or on the
                // add-to-basket sheet.
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BottomSheetDialogFragment) {
                        return;
                    }
                }
                SortSelectorDialogFragment.newInstance(this, mUserHelper.getOrderingList(), mSortOrderIndex).show(getActivity().getSupportFragmentManager(), "sort_selector");
            }
        });
        llFilter.setOnClickListener(view -> {
            // Before the first page arrives there are no cached specifications, so the existing
            // tree is reused or filters are fetched. After that, the cached specifications are
            // regrouped through onGetFilters.
            if (filterSpecifications == null) {
                filterClick();
            } else
                onGetFilters(filterSpecifications);
            mSortSelectorView.setVisibility(View.GONE);
        });
        v.findViewById(R.id.layout_back).setOnClickListener(view -> mActivity.onBackPressed());
        v.findViewById(R.id.ll_account).setOnClickListener((view) -> startActivity(new Intent(getActivity(), MyAccountActivity.class)));
        v.findViewById(R.id.ll_search).setOnClickListener((view) -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        mTextEmpty = v.findViewById(R.id.txt_empty_product_list);

        adapter = new PagedProductLightArrayAdapter(
                getActivity(),
                apiProductLightArrayList,
                mPageSize,
                mUserHelper,
                sharedPreference.getBooleanValue("is_aok_enabled", false));
        adapter.setCallback(this);
        adapter.setOnItemCallback(this);

        RecyclerView productListview = v.findViewById(R.id.product_listview);
        productListview.setHasFixedSize(true);
        productListview.setLayoutManager(new GridLayoutManager(mActivity, getResources().getInteger(R.integer.recycler_view_col_count)));

        productListview.setAdapter(adapter);

        // Subclass hook that runs before the presenters exist and before the first page request.
        beforeFirstLoad(v);
        mPresenter = new MenuPresenter(this);
        productPresenter = new ProductPresenter(this);
        mGetLightPresenter = new GetLightPresenter(this);

        // Requests the first page (index 0) only after the adapter and all three presenters are
        // set up, since the load's results come back through this fragment's callbacks.
        loadMoreLight(mPageIndex, mPageSize);

        // The search button ends up hidden on both form factors. The account button is hidden only
        // on phones, and the title is shown only on tablets.
        if (isTablet()) {
            v.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
            v.findViewById(R.id.ll_search).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.ll_search).setVisibility(View.GONE);
            v.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }
        return v;
    }

        /**
         * Empty by default. Subclasses override it to adjust the inflated view before the first
         * page is requested.
         */
        public void beforeFirstLoad(View v) {

        }

    public abstract boolean filterHasSpecificCategory();

    @Override
    public abstract void loadMoreLight(int pageIndex, int pageSize);

    @Override
    public void onGetLight(List<ApiProductLight> apiProductLights, List<ProductSpecification> filterSpecifications) {
        // The incoming list is sorted in place before the isAdded check, so the caller's list is
        // reordered even when the result is then dropped.
        filterSpecifications.sort(Comparator.comparingInt(ProductSpecification::getDisplayOrderGroup));
        if (!this.isAdded()) return;

        this.filterSpecifications = filterSpecifications;

        // A non-empty page advances the page counter and is appended. An empty or null page calls
        // notifyNoMoreItems on the adapter instead, which ends the paging.
        if (apiProductLights != null && apiProductLights.size() >= 1) {
            mPageIndex++;

            for (ApiProductLight u : apiProductLights) {
                apiProductLightArrayList.add(u);
            }
            adapter.notifyDataSetChanged();
            // The listing view is reported only once, for the first page received after a reset.
            if (mPageIndex == 1) {
                CriteoManager.sendViewListing(apiProductLights);
            }
        } else {
            adapter.notifyNoMoreItems();
        }


        // Wraps an unbracketed brand string in parentheses and drops a trailing comma. For
        // example, "Foo,Bar," becomes "(Foo,Bar,)" and then "(Foo,Bar)". Strings of two characters
        // or fewer, and strings that already start with "(" or end with ")", are left alone.
        if (brandNameInner.length() > 2 && (!brandNameInner.startsWith("(")) && !brandNameInner.endsWith(")")) {
            brandNameInner = String.format("(%s)", brandNameInner);
            brandNameInner = brandNameInner.replace(",)", ")");
        }

        // The empty-state text depends on the whole accumulated list, not the latest page, so an
        // empty final page does not show it.
        mTextEmpty.setVisibility(apiProductLightArrayList.size() > 0 ? View.GONE : View.VISIBLE);

        if (apiProductLightArrayList.size() > 0) {
            // Brand pages send the brand id plus the brand name of the first loaded product. Every
            // other origin sends a plain category view event.
            if ("brand".equals(isCameFrom)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("OM.brandID", "" + groupId);
                map.put("OM.brandName", "" + apiProductLightArrayList.get(0).getBrandName().toString());
                Visilabs.CallAPI().customEvent("BrandPage", map, mActivity);
            } else {
                HashMap<String, String> map = new HashMap<>();
                Visilabs.CallAPI().customEvent("CategoryView", map, mActivity);
            }
            FirebaseEventHelper.Companion.itemListView(apiProductLightArrayList, groupName, "" + groupId);
        }
    }

    @Override
    public void onError(SupError error) {
        super.onError(error);
        // Stops the adapter from asking for more pages after a failed load.
        adapter.notifyNoMoreItems();
    }

    @Override
    public void onSortSelected(String sortText, int sortIndex) {
        // The index comes from the selector, and the stored ordering id is looked up from the same
        // ordering list the selector was built from.
        mSortOrder = mUserHelper.getOrderingList().get(sortIndex).getId();
        mSortOrderIndex = sortIndex;

        mPageIndex = 0;
        // The list is cleared before the adapter is notified and paging is re-enabled, so the
        // reload starts from an empty grid at page 0.
        apiProductLightArrayList.clear();

        adapter.notifyDataSetChanged();
        adapter.notifyMoreItems();

        loadMoreLight(mPageIndex, mPageSize);

    }

    /**
     * Reuses the existing filter tree if there is one, re-checking any item whose id equals the
     * current category id before showing it. Otherwise the subclass is asked to fetch filters.
     */
    private void filterClick() {

        if (attrListMain != null) {
            for (int i = 0; i < attrListMain.size(); i++) {
                for (int j = 0; j < attrListMain.get(i).getItemList().size(); j++) {
                    if (attrListMain.get(i).getItemList().get(j).getId() == mCategoryId) {
                        attrListMain.get(i).getItemList().get(j).setItemChecked(true);
                    }
                }
            }
            showFilterFragment();
        } else {
            getFilters();
        }

    }

    @Override
    public void onItemClick(int position) {
        // Maps the clicked grid position to its product id and opens the product page.
        gotoProduct(apiProductLightArrayList.get(position).getId(), fromViewPager(), showFitTestInfo());
    }

    @Override
    public void addToCartClick(ConstraintLayout view, Product product, ApiProductLight apiProductLight) {
        selectedItemView = view;
        // A fully loaded product goes straight to the basket flow. A light item first has its full
        // product fetched, and that result comes back through onProductLoaded.
        if (product != null) {
            showAddToBasketLayout(product);
        } else if (apiProductLight != null) {
            getSingleProduct(apiProductLight.getId(), this);
        }
    }

    @Override
    public void onProductLoaded(Product product) {
        showAddToBasketLayout(product);
    }

    @Override
    public void onAddedToBasket(BaseResponse<ApiShoppingCart> response) {
        // Runs after a fast add succeeds: animates from the remembered row, rebuilds the options
        // menu, refreshes the cart and logs the add.
        animateToBasket(selectedItemView);
        mActivity.invalidateOptionsMenu();
        callCartUpdateService();
        sendAddToBasketEvent("FilterablePage");
    }

    @Override
    public void onShowLoading() {
        showDialog();
    }

    @Override
    public void onHideLoading() {
        dismissDialog();
    }

    private void showAddToBasketLayout(Product product) {
        // A product with no variants cannot be added without a choice, so its detail page opens
        // instead.
        if (product.getProductVariants() == null || product.getProductVariants().isEmpty()) {
            gotoProduct(product.getId(), false);
        } else {
            // One variant with no gifts is added directly with quantity 1, using that variant's
            // ERP code. Anything else opens the bottom sheet, whose callback repeats the same
            // post-add steps as onAddedToBasket.
            if (product.getProductVariants().size() <= 1 && (product.getProductGifts() == null || product.getProductGifts().size() == 0)) {
                productPresenter.addToCartFast(product.getProductVariants().get(0).getErpCode(), 1, product.getId());
            } else {
                AddToBasketBottomSheetDialog addToBasketDialogBottomSheet = new AddToBasketBottomSheetDialog(product, () -> {
                    animateToBasket(selectedItemView);
                    mActivity.invalidateOptionsMenu();
                    callCartUpdateService();
                    sendAddToBasketEvent("FilterablePage");
                });
                addToBasketDialogBottomSheet.show(mActivity.getSupportFragmentManager(), "AddToBasketModal");
            }
        }

    }


    /**
     * Price bounds from the last filter selection, kept as strings and empty until a selection is
     * made.
     */
    public String mMinPrice = "", mMaxPrice = "";

    @Override
    public void onFilterSelected(List<ProductSpecification> attrValues, boolean campaignsOnly, String mMinPrice, String mMaxPrice) {
        this.mMaxPrice = mMaxPrice;
        this.mMinPrice = mMinPrice;
        // Replaces the filter tree with the selector's result and resets paging, clearing the grid
        // before the adapter is notified.
        attrListMain = attrValues;
        mPageIndex = 0;
        apiProductLightArrayList.clear();
        adapter.notifyDataSetChanged();
        adapter.notifyMoreItems();
        // Choosing campaigns only resets the category id to 3 and tells the listener about
        // category 0 with the campaign title.
        if (campaignsOnly) {
            mCategoryId = 3;
            if (mSelectedCategoryListener != null)
                mSelectedCategoryListener.onCategorySelected(0, getString(R.string.menu_campaign_product_title));
        }
        // Only on tablets does this method itself close the panel and request page 0 again.
        if (isTablet()) {
            hideFilterFragment();
            loadMoreLight(mPageIndex, mPageSize);
        }



        // Collects the names of every checked item across all groups for the filter analytics
        // event.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < attrListMain.size(); i++) {
            for (int j = 0; j < attrListMain.get(i).getItemList().size(); j++) {
                if (attrListMain.get(i).getItemList().get(j).isItemChecked()) {
                    list.add(attrListMain.get(i).getItemList().get(j).getName());
                }
            }
        }
        FirebaseEventHelper.Companion.filterEventView(list);
    }

    @Override
    public void onGetFilters(List<ProductSpecification> productSpecifications) {
        // A null or empty list leaves the current tree unchanged and shows no filter panel.
        if (productSpecifications == null || productSpecifications.size() <= 0)
            return;
        attrListMain = new ArrayList<>();
        ProductSpecification productSpecification = new ProductSpecification();
        int groupId = -1;
        // Sorting by group id is what makes each group contiguous, so the loop below can start a
        // new parent whenever the id changes. For example, group ids 2, 1, 2 sort to 1, 2, 2 and
        // produce two parents, the second holding two items.
        Collections.sort(productSpecifications, Comparator.comparing(ProductSpecification::getGroupId));
        // Group the sorted specifications under one parent entry per group id
        for (ProductSpecification attr : productSpecifications) {
            if (attr.getGroupId() != groupId) {
                groupId = attr.getGroupId();
                productSpecification = new ProductSpecification();
                productSpecification.setId(groupId);
                productSpecification.setGroupId(groupId);
                productSpecification.setName(attr.getGroupName());
                attrListMain.add(productSpecification);
            }
            productSpecification.getItemList().add(attr);
        }


        // Pre-checks any specification whose id equals the current category id, so the active
        // category shows as selected in the panel.
        for (int i = 0; i < attrListMain.size(); i++) {
            for (int j = 0; j < attrListMain.get(i).getItemList().size(); j++) {
                if (attrListMain.get(i).getItemList().get(j).getId() == mCategoryId) {
                    attrListMain.get(i).getItemList().get(j).setItemChecked(true);
                }
            }
        }
        showFilterFragment();
    }

    private void showFilterFragment() {
        // The fragment is built on every call, even when the tablet branch only closes an open
        // panel.
        FilterSelectorFragment fragment = new FilterSelectorFragment().newInstance(this, attrListMain, null, "filterable", isCameFrom);
        if (isTablet()) {
            // On tablets this acts as a toggle: an open panel is removed, and otherwise the panel
            // is placed in the filter container under TAG_FILTER_FRAGMENT so it can be found again
            // later.
            if (isFilterFragmentAdded()) {
                hideFilterFragment();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.rl_filter_container, fragment, TAG_FILTER_FRAGMENT).commitAllowingStateLoss();
            }
        } else {
            // On phones the subclass decides where the filter fragment goes.
            replaceFilterFragment(fragment);
        }
    }

    public SelectedCategoryListener getSelectedCategoryListener() {
        return mSelectedCategoryListener;
    }

    public void setSelectedCategoryListener(SelectedCategoryListener selectedCategoryListener) {
        this.mSelectedCategoryListener = selectedCategoryListener;
    }

    public abstract boolean showFilter();

    public abstract boolean showToolBar();

    public abstract boolean showFitTestInfo();

    public interface SelectedCategoryListener {
        void onCategorySelected(int categoryId, String categoryName);
    }

    /**
     * Sets the page origin, which is passed to the filter selector and picks the analytics event.
     * Setting it to "brand" triggers the brand page event.
     */
    public void isCameFrom(String from) {
        isCameFrom = from;
    }

     public abstract void replaceFilterFragment(Fragment fragment);


    public abstract boolean fromViewPager();

    public abstract void getFilters();

    public void hideFilterFragment() {
        // The filter panel is found by its tag in the child fragment manager and removed only
        // while it is attached. commitAllowingStateLoss lets this run even after state has been
        // saved.
        Fragment f = getChildFragmentManager().findFragmentByTag(TAG_FILTER_FRAGMENT);
        if (isFilterFragmentAdded()) {
            getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    public boolean isFilterFragmentAdded() {
        Fragment f = getChildFragmentManager().findFragmentByTag(TAG_FILTER_FRAGMENT);
        // True only when a fragment with the filter tag exists and is currently attached.
        return f != null && f.isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared selected-filter map and the origin, so the next listing does not
        // inherit this one's filter selection.
        FilterObject.INSTANCE.setSelectedFilter(new HashMap<>());
        isCameFrom("");
    }
}
