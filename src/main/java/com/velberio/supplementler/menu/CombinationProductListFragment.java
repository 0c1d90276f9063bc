/*
 * Loads the combination-suggestion product list from a starting category set in beforeFirstLoad,
 * adding the filter selector's checked item ids to a comma-separated string passed to
 * GetLightPresenter.getLight. It follows the same two-pass selection as the campaign list, but
 * reports to the category listener with index 3 and strips a leading comma as it goes. It also
 * stores the collected names in groupName. onViewCreated routes in-app button URLs and pending
 * deeplinks through DeeplinkRouter.
 */
package com.velberio.supplementler.menu;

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

public class CombinationProductListFragment extends FilterableProductListFragment {
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (isTablet()) {
      setToolbarTitle(view, "KOMBİN ÖNERİLERİ", true, "GERİ");
    }

    InAppButtonInterface buttonInterface = (url) -> {
      DeeplinkRouter.parseDeeplink(url, null, null);
    };
    Visilabs.CallAPI().setInAppButtonInterface(buttonInterface);

    // Posting false after routing stops the same deeplink from being handled again on the next
    // emission.
    DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), isDeeplink -> {
      if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && isDeeplink) {
        DeeplinkRouter.route(this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
      }
    });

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
  public boolean showToolBar() {
    return false;
  }

  @Override
  public boolean fromViewPager() {
    return !isTablet();
  }

  @Override
  public boolean filterHasSpecificCategory() {
    return false;
  }

  @Override
  public void loadMoreLight(int type, int displayOrder) {
    boolean hasOzellik = false;
    brandNameInner = "";
    String mCat = String.valueOf(mCategoryId);

    if (attrListMain != null) {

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

          if (item.getGroupName().equals("Özellik")) {
            hasOzellik = true;
          }
        }
      }

      // When no new "Özellik" id is checked, the starting category is dropped (mCategoryId -1,
      // mCat empty) and the listener gets the generic list title. Without a listener, the category
      // id stays first in mCat.
      if (!hasOzellik && (getSelectedCategoryListener() != null)) {
        getSelectedCategoryListener().onCategorySelected(3, "ÜRÜN LİSTESİ");
        mCategoryId = -1;
        mCat = "";
      }

      for (ProductSpecification specification : attrListMain) {
        for (ProductSpecification item : specification.getItemList()) {
          if (!item.isItemChecked()) {
            continue;
          }

          /**
           * Ids already present in mCat are not added again.
           */
          if (!(mCat + ",").contains(String.format(",%d,", item.getId()))) {
            // An "Özellik" item restarts mCat from its own id and makes it mCategoryId, while
            // other items append ",id". Here the listener is called directly, on whatever thread
            // runs this method.
            if (item.getGroupName().equals("Özellik")) {
              mCategoryId = item.getId();
              mCat = "" + mCategoryId;
              String mBrandName = item.getName();
              if (getSelectedCategoryListener() != null) {
                getSelectedCategoryListener().onCategorySelected(3, mBrandName);
              }
            } else {
              mCat += String.format(",%d", item.getId());
            }
          }

          if (item.isItemChecked() && !("," + brandNameInner).contains(String.format(",%s,", item.getName()))) {
            brandNameInner += String.format("%s,", item.getName());
          }

          // After a reset, the first appended id leaves a leading comma. Stripping it turns ",5"
          // into "5", which becomes "5,7" once id 7 is added.
          if (mCat != "" && mCat.charAt(0) == ',') {
            // remove ','
            mCat = mCat.replaceFirst(",", "");
          }
        }
      }
    }

    // groupName becomes the trailing-comma name list, e.g. "A,B,", and groupId the final
    // mCategoryId, which may be -1.
    groupName = brandNameInner;
    groupId = String.valueOf(mCategoryId);

    mGetLightPresenter.getLight(0, mCat, mSortOrder, mPageIndex, mPageSize, true, mMinPrice, mMaxPrice);

  }

  @Override
  public void beforeFirstLoad(View view) {
    // Only the "vit" flavor starts from 1283; every other value, including null, starts from 1214.
    if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
      mCategoryId = 1283;
    } else {
      mCategoryId = 1214;
    }
  }

  @Override
  public void getFilters() {
    // Filters are requested with (1, 0) only while none are held; otherwise the held list goes
    // straight to onGetFilters.
    if (filterSpecifications == null) {
      mPresenter.getFilters(1, 0);
    } else {
      onGetFilters(filterSpecifications);
    }
  }

  @Override
  public void replaceFilterFragment(Fragment selectedFragment) {
    ((BaseContainerFragment) getParentFragment().getParentFragment())
        .replaceFragment(selectedFragment, true, "filter_selector");
  }
}
