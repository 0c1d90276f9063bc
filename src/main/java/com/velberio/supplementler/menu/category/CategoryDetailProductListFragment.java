/*
 * Sets up the shared filterable product list for a single category. The arguments fix the category
 * id, the title and the back-button text, and the hooks turn on the toolbar and the filter. Each
 * load asks for the category together with any checked filter items. Filters are requested once
 * for the category and served from filterSpecifications afterwards.
 */
package com.velberio.supplementler.menu.category;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.base.ui.FilterableProductListFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.network.coreapi.ApiCategory;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

/**
 * Product list of one category. The arguments carry "categoryId" (as text), "title" and
 * "backbuttontitle".
 */
public class CategoryDetailProductListFragment extends FilterableProductListFragment {

    private String mTitle = "";
    private String mBackTitle = "";

    public static CategoryDetailProductListFragment newInstance(ApiCategory category) {
        CategoryDetailProductListFragment fragment = new CategoryDetailProductListFragment();
        Bundle args = new Bundle();
        // The id travels as text and is parsed back in onCreate.
        args.putString("categoryId", String.valueOf(category.getId()));
        args.putString("title", category.getName());
        args.putString("backbuttontitle", category.getParentCategoryName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without a categoryId the field keeps its current value; any stored text must be a
            // whole number or parseInt throws.
            mCategoryId = Integer.parseInt(getArguments().getString("categoryId", String.valueOf(mCategoryId)));
            mTitle = getArguments().getString("title", "");
            mBackTitle = getArguments().getString("backbuttontitle", "");
        }
        isCameFrom("");
    }

    @Override
    public void beforeFirstLoad(View root) {
        // An empty or missing parent name falls back to the fixed categories label.
        setToolbarTitle(root, mTitle, true, mBackTitle == null || mBackTitle.isEmpty() ? "KATEGORİLER" : mBackTitle);
    }

    @Override
    public boolean filterHasSpecificCategory() {
        return true;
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
    public void loadMoreLight(int pageIndex, int pageSize) {
        // The category goes as the category id; the checked filter items as a comma list, e.g.
        // ",5,7" (the presenter drops the leading comma), or "" for none.
        String ids = "";
        brandNameInner = "";
        if (attrListMain != null) {
            for (ProductSpecification filterGroup : attrListMain) {
                for (ProductSpecification item : filterGroup.getItemList()) {
                    // Skips unchecked items, the page's own category and ids already listed. With
                    // ids ",5,7", the test looks for ",7," in ",5,7,", so a second 7 is not added.
                    if (item.isItemChecked() && item.getId() != mCategoryId && !(ids + ",").contains(String.format(",%d,", item.getId()))) {
                        ids += String.format(",%d", item.getId());
                        // Names build up with a trailing comma, e.g. "A,B,".
                        brandNameInner += String.format("%s,", item.getName());
                    }
                }
            }
        }
        groupName = mTitle;
        groupId = String.valueOf(mCategoryId);
        mGetLightPresenter.getLight(mCategoryId, ids, mSortOrder, mPageIndex, mPageSize, true, mMinPrice, mMaxPrice);
    }

    @Override
    public void getFilters() {
        // Filters are fetched once; after that the cached filterSpecifications are reused.
        if (filterSpecifications == null) {
            mPresenter.getFilters(mCategoryId, 0);
        } else {
            onGetFilters(filterSpecifications);
        }
    }

    /**
     * The parent fragment must be a BaseContainerFragment, or the cast throws; the filter screen
     * goes in under the tag "filter_selector".
     */
    @Override
    public void replaceFilterFragment(Fragment filterFragment) {
        ((BaseContainerFragment) getParentFragment()).replaceFragment(filterFragment, true, "filter_selector");
    }
}
