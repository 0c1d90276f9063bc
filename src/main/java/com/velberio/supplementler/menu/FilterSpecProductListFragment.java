/*
 * Shows products for a filter-spec list passed in as a JSON GetProductDto, and re-queries it
 * through GetLightPresenter.getLightForDeepParam as the user changes filters. onCreate parses the
 * argument and keeps its original spec list. Before each request, loadMoreLight writes the checked
 * ids, price range, sort order and paging into that same DTO, falling back to the original list
 * when nothing is checked. getFilters either loads filters for the opening category or opens
 * FilterSelectorFragment, and onDestroy clears the shared spec filter in FilterObject.
 */
package com.velberio.supplementler.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.FilterableProductListFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.menu.filter.FilterObject;
import com.velberio.supplementler.menu.filter.FilterSelectorFragment;
import com.velberio.supplementler.network.coreapi.GetProductDto;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.google.gson.Gson;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.util.HashMap;

public class FilterSpecProductListFragment extends FilterableProductListFragment {

  GetProductDto mGetProductDto;
  // The filterSpecsList the list was opened with.
  String mBaseSpecs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // BUNDLE ---- RETRIEVE DATA FROM ACTIVITY/FRAGMENT
    if (getArguments() != null) {
      // A missing argument leaves mGetProductDto and mBaseSpecs null; loadMoreLight then creates
      // an empty DTO, and getFilters uses category 0.
      String getProductDtoStr = getArguments().getString("GET-PRODUCT-DTO");
      if (getProductDtoStr != null) {
        mGetProductDto = new Gson().fromJson(getProductDtoStr, GetProductDto.class);
        mBaseSpecs = mGetProductDto.getFilterSpecsList();
      }
    }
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
  public boolean fromViewPager() {
    return false;
  }

  @Override
  public boolean filterHasSpecificCategory() {
    return false;
  }

  @Override
  public boolean showToolBar() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setToolbarTitle(view, "", true, "ANASAYFA");

    InAppButtonInterface buttonInterface = (url) -> {
      DeeplinkRouter.parseDeeplink(url, null, null);
    };
    Visilabs.CallAPI().setInAppButtonInterface(buttonInterface);

    // Routes only when both SuppApplication fields are set and the flag is true, then posts false
    // so the deeplink is handled once.
    DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), isDeeplink -> {
      if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && isDeeplink) {
        DeeplinkRouter.route(this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
      }
    });
  }

  @Override
  public void loadMoreLight(int type, int displayOrder) {

    // The DTO is reused across pages and filter changes, so fields set earlier, such as the price
    // range, stay until they are overwritten.
    if (mGetProductDto == null) {
      mGetProductDto = new GetProductDto();
    }

    if (attrListMain != null) {

      String mCat = "";
      // Unlike the category-based lists, there is no starting id: checked ids are collected in
      // order without duplicates. For example, 3, 9 and 3 again give ",3,9", which is trimmed to
      // "3,9".
      for (ProductSpecification specification : attrListMain) {
        for (ProductSpecification item : specification.getItemList()) {
          if (!item.isItemChecked()) {
            continue;
          }

          /**
           * Ids already present in mCat are skipped.
           */
          if ((mCat + ",").contains(String.format(",%d,", item.getId()))) {
            continue;
          }

          mCat += String.format(",%d", item.getId());
        }
      }

      if (mCat.startsWith(",")) {
        mCat = mCat.substring(1);
      }

      // With nothing checked (or the selection cleared), the list it was opened with is used.
      mGetProductDto.setFilterSpecsList(mCat.isEmpty() ? mBaseSpecs : mCat);
    }

    // The selector's price range ("" until a filter is applied; an empty max has no upper bound).
    if (!mMinPrice.isEmpty()) {
      // If the max fails to parse, the min has already been set; if the min fails, neither
      // changes. Either way the request is still sent.
      try {
        mGetProductDto.setPriceMin(Integer.valueOf(mMinPrice));
        mGetProductDto.setPriceMax(mMaxPrice.isEmpty() ? null : Integer.valueOf(mMaxPrice));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    mGetProductDto.setDisplayOrder(mSortOrder);
    mGetProductDto.setPageIndex(mPageIndex);
    mGetProductDto.setPageSize(mPageSize);
    mGetProductDto.setShowDetails(true);

    // getLightForDeepParam forwards every DTO field, so the id, category, keywords and other
    // values from the opening argument go out with each page.
    mGetLightPresenter.getLightForDeepParam(mGetProductDto);
  }

  @Override
  public void getFilters() {
    if (filterSpecifications == null) {
      // With neither held specifications nor selector items, filters are loaded for the category
      // id parsed from the spec list. A list such as "3,9" fails to parse, so the id falls back to
      // 0.
      if (attrListMain == null) {
        int categoryId = 0;
        try {
          if (mGetProductDto != null) {
            categoryId = Integer.parseInt(mGetProductDto.getFilterSpecsList());
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        MenuPresenter menuPresenter = new MenuPresenter(this);
        menuPresenter.getFilters(1, categoryId);
      } else {
        // The selector is shown in the container, or in R.id.content_main outside one.
        FilterSelectorFragment selectedFragment = new FilterSelectorFragment()
            .newInstance(this, attrListMain, null, "filter_spec", null);
        replaceFilterFragment(selectedFragment);
      }

    } else {
      onGetFilters(filterSpecifications);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void replaceFilterFragment(Fragment selectedFragment) {
    // Only the direct parent is checked here, whereas the campaign and combination lists cast the
    // grandparent.
    if (getParentFragment() instanceof BaseContainerFragment) {
      ((BaseContainerFragment) getParentFragment())
          .replaceFragment(selectedFragment, true, "filter_selector");
    } else {
      replaceFragment(selectedFragment, R.id.content_main, true, null);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Resetting the singleton's spec filter on destroy keeps this screen's selections from
    // carrying into the next filtered list.
    FilterObject.INSTANCE.setSpecFilter(new HashMap<>());
  }
}
