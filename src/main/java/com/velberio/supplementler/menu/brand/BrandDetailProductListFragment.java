/*
 * Product list screen for one brand, built on the filterable product list base. The brand comes as
 * a serialized argument set by newInstance, with the user helper's selected brand as a fallback.
 * beforeFirstLoad titles the toolbar from the brand. getFilters loads filter groups scoped to the
 * brand. loadMoreLight turns the brand and the checked filter items into a comma-separated id list
 * for the light product request. While the view exists, it also routes pending deeplinks.
 */
package com.velberio.supplementler.menu.brand;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.base.ui.FilterableProductListFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

public class BrandDetailProductListFragment extends FilterableProductListFragment {

    private static final String KEY_SELECTED_PRODUCT_SPEC = "SELECTED_PRODUCT_SPEC";
    private ProductSpecification mSpecification;

    public static BrandDetailProductListFragment newInstance(ProductSpecification specification) {
        BrandDetailProductListFragment fragment = new BrandDetailProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SELECTED_PRODUCT_SPEC, specification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSpecification = (ProductSpecification) getArguments().getSerializable(KEY_SELECTED_PRODUCT_SPEC);
        }
        isCameFrom("brand");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In-app message buttons are parsed as deeplinks. The observer routes only when a stored
        // parameter and product data both exist and the flag is true, then posts false so the same
        // deeplink is not routed again.
        InAppButtonInterface inAppButtonInterface = deeplink -> DeeplinkRouter.parseDeeplink(deeplink, null, null);
        Visilabs.CallAPI().setInAppButtonInterface(inAppButtonInterface);
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), isOpenDeepLink -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && isOpenDeepLink) {
                DeeplinkRouter.route(this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });
    }

    @Override
    public boolean filterHasSpecificCategory() {
        return false;
    }

    @Override
    public boolean fromViewPager() {
        return false;
    }

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public boolean showFilter() {
        return true;
    }

    @Override
    public boolean showFitTestInfo() {
        return false;
    }

    @Override
    public void loadMoreLight(int pageNo, int pageSize) {
        // mSpecification is expected to be set by onCreate or by the fallback in beforeFirstLoad.
        // The names string is rebuilt on every call.
        int id = mSpecification.getId();
        brandNameInner = "";
        String ids = String.valueOf(id);
        if (attrListMain != null) {
            for (ProductSpecification filterGroup : attrListMain) {
                for (ProductSpecification item : filterGroup.getItemList()) {
                    if (item.isItemChecked()) {
                        // A trailing comma is added so the match needs whole ids. For example, if
                        // ids is "12,34" and checked item 34 comes again, "12,34," contains
                        // ",34,", so it is skipped. Item 56 is not found, so ids becomes
                        // "12,34,56".
                        if (!(ids + ",").contains(String.format(",%d,", item.getId()))) {
                            ids += String.format(",%d", item.getId());
                        }
                    }
                    if (item.isItemChecked()) {
                        // The names build up as "A,B," with a trailing comma, and the leading
                        // comma added here lets ",A,B," match ",B,". This keeps a name from being
                        // added twice when it is checked in several groups.
                        if (!(("," + brandNameInner).contains(String.format(",%s,", item.getName())))) {
                            brandNameInner = brandNameInner + String.format("%s,", item.getName());
                        }
                    }
                }
            }
        }

        // The group name carries the checked filter names, while the group id carries only the
        // brand id.
        groupName = brandNameInner;
        groupId = String.valueOf(id);

        // The request sends the brand and filter ids, the sort order, the fragment's own page
        // fields and the price range.
        mGetLightPresenter.getLight(0, ids, mSortOrder, mPageIndex, mPageSize, true, mMinPrice, mMaxPrice);
    }

    @Override
    public void beforeFirstLoad(View root) {
        if (mSpecification == null) {
            mSpecification = mUserHelper.getSelectedBrand();
        }
        String name = "";
        String backTitle = "";
        if (mSpecification != null) {
            name = mSpecification.getName();
            backTitle = mSpecification.getBackTitle() != null ? mSpecification.getBackTitle() : backTitle;
        }

        // A missing back title and an empty one both fall back to the fixed label.
        if ("".equals(backTitle)) {
            backTitle = "KATEGORİLER";
        }
        setToolbarTitle(root, name, true, backTitle);
    }

    @Override
    public void getFilters() {
        // With no selected brand, both brand id and group id default to 0.
        int brandId = mUserHelper.getSelectedBrand() != null ? mUserHelper.getSelectedBrand().getId() : 0;
        int groupId = mUserHelper.getSelectedBrand() != null ? mUserHelper.getSelectedBrand().getGroupId() : 0;

        // If SUPP_FLAVOR is "vit" with group 6, or VIT_FLAVOR is "vit" with group 26, filters are
        // requested with brand id 0 instead of the selected brand.
        if (("vit".equals(SuppApplication.SUPP_FLAVOR) && groupId == 6)
                || ("vit".equals(SuppApplication.VIT_FLAVOR) && groupId == 26)) {
            brandId = 0;
        }

        // Filters that are already loaded are handed straight to onGetFilters, with no new
        // request.
        if (filterSpecifications == null) {
            mPresenter.getFilters(1, brandId);
        } else {
            onGetFilters(filterSpecifications);
        }
    }

    /**
     * The parent fragment must be a BaseContainerFragment, or this cast throws. The filter screen
     * is added under the tag "filter_selector".
     */
    @Override
    public void replaceFilterFragment(Fragment filterFragment) {
        ((BaseContainerFragment) getParentFragment()).replaceFragment(filterFragment, true, "filter_selector");
    }
}
