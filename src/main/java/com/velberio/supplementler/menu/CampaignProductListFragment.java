/*
 * Loads the campaign product list, turning the filter selector's checked items into a
 * comma-separated id string for GetLightPresenter.getLight. onViewCreated sends both Visilabs
 * in-app button URLs and the shared deeplink LiveData to DeeplinkRouter. loadMoreLight reads the
 * inherited attrListMain, mCategoryId and paging fields. It may reset mCategoryId and report the
 * chosen group to the category listener before it requests the page.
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

public class CampaignProductListFragment extends FilterableProductListFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (isTablet()) {
      setToolbarTitle(view, "KAMPANYALI ÜRÜNLER", true, "GERİ");
    }

    isCameFrom("");

    InAppButtonInterface buttonInterface = (url) -> {
      DeeplinkRouter.parseDeeplink(url, null, null);
    };
    Visilabs.CallAPI().setInAppButtonInterface(buttonInterface);

    // Routes a pending deeplink, then posts false to clear the flag so a later emission does not
    // route it again. If either SuppApplication field is null, the true value stays.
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
    // Makes two passes over the checked items: the first only checks whether any id not yet in
    // mCat is in the "Özellik" group, and the second builds the string. Example: mCategoryId 12,
    // checked ids 5 and 7 outside that group, listener set: mCat is cleared and mCategoryId
    // becomes -1, then the second pass gives ",5,7", which getLight trims to "5,7".
    boolean hasOzellik = false;
    brandNameInner = "";
    groupName = "Kampanyalı Ürünler";
    groupId = String.valueOf(mCategoryId);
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

      if (!hasOzellik && (getSelectedCategoryListener() != null)) {
        getSelectedCategoryListener().onCategorySelected(0, "ÜRÜN LİSTESİ");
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
            // An "Özellik" item replaces mCat with its own id and becomes mCategoryId, so ids
            // appended before it in iteration order are not sent.
            if (item.getGroupName().equals("Özellik")) {
              mCategoryId = item.getId();
              mCat = "" + mCategoryId;
              final String mBrandName = item.getName();
              if (getSelectedCategoryListener() != null) {
                // runOnUiThread runs the call at once if this is already the main thread, and
                // otherwise queues it there.
                mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    getSelectedCategoryListener().onCategorySelected(0, mBrandName);
                  }

                });
              }
            } else {
              mCat += String.format(",%d", item.getId());
            }
          }

          // Each checked name is added once with a trailing comma, e.g. "A,B,"; the prepended
          // comma lets ",A," match the first name too.
          if (item.isItemChecked() && !("," + brandNameInner).contains(String.format(",%s,", item.getName()))) {
            brandNameInner += String.format("%s,", item.getName());
          }
        }
      }
    }

    mGetLightPresenter.getLight(0, mCat, mSortOrder, mPageIndex, mPageSize, true, mMinPrice, mMaxPrice);
  }

  /**
   * Requires the grandparent fragment to be a BaseContainerFragment; any other parent chain fails
   * at the cast.
   */
  @Override
  public void replaceFilterFragment(Fragment selectedFragment) {
    ((BaseContainerFragment) getParentFragment().getParentFragment())
        .replaceFragment(selectedFragment, true, "filter_selector");
  }

  @Override
  public void getFilters() {
    if (filterSpecifications == null) {
      mPresenter.getFilters(1, 0);
    } else {
      onGetFilters(filterSpecifications);
    }
  }
}
