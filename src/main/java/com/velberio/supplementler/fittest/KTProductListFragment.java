/*
 * Product list shown at the end of the fit test, filtered by the comma separated specification id
 * string built by the final step. The string arrives through newInstance and is restored from the
 * arguments in onCreate. loadMoreLight merges any filter items checked in attrListMain into the
 * string before asking mGetLightPresenter for a page. getFilters opens the filter selector when
 * attributes are loaded, and otherwise asks MenuPresenter to load them. Visilabs in-app button
 * taps and pending deeplinks are routed through DeeplinkRouter.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.FilterableProductListFragment;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.menu.MenuPresenter;
import com.velberio.supplementler.menu.filter.FilterSelectorFragment;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

public class KTProductListFragment extends FilterableProductListFragment {
    String mFilterSpecsList;


    public static KTProductListFragment newInstance(String filterList){
        KTProductListFragment f = new KTProductListFragment();
        // Kept in this field and in the arguments bundle so it survives recreation.
        f.mFilterSpecsList = filterList;
        Bundle args = new Bundle();
        args.putString("filterList", filterList);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mFilterSpecsList = getArguments().getString("filterList", mFilterSpecsList);
    }
    @Override
    public boolean showFilter() {
        return true;
    }

    @Override
    public boolean filterHasSpecificCategory() {
        return false;
    }

    @Override
    public void replaceFilterFragment(Fragment f) {
        // Filter screens replace this list in content_main, the same container the fit test steps
        // use.
        replaceFragment(f, R.id.content_main, true, null);
    }

    //region Life Cycle
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(view, "ÜRÜN LİSTESİ", true, "KİŞİSEL TAVSİYE");
        View layout_info = view.findViewById(R.id.layout_fittest_productlist_info);
        layout_info.setVisibility(View.GONE);

        // Button strings from Visilabs in-app messages are handed to DeeplinkRouter.parseDeeplink
        // with no extra arguments.
        InAppButtonInterface customHandler = s -> DeeplinkRouter.INSTANCE.parseDeeplink(s, null, null);

        Visilabs.CallAPI().setInAppButtonInterface(customHandler);

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // true value routes the deeplink stored on SuppApplication only when both its parameter
        // and product data are present, and then posts false so the same deeplink is not routed
        // again.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), b -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null && b) {
                DeeplinkRouter.INSTANCE.route(KTProductListFragment.this, SuppApplication .deeplinkParam, SuppApplication.deeplinkGetProductDto);
                DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    //endregion

    @Override
    public boolean showToolBar() {
        return true;
    }

    @Override
    public boolean showFitTestInfo() {
        return true;
    }

    // Kısmi Liste Yüklerken gelir
    @Override
    public void loadMoreLight(int currentItem, int moreCount) {
        // A local copy is edited so the field keeps the base string from the final step, and each
        // call adds the currently checked filters on top of it.
        String mFilterSpecsList = this.mFilterSpecsList;
        String AfMapTitle = "";
        if (attrListMain != null) {
            for (ProductSpecification item : attrListMain) {
                for (ProductSpecification child : item.getItemList()) {
                    if (child.isItemChecked()) {
                        // Each checked id is appended as ",id" unless that id is already in the list.
                        if(!("," + mFilterSpecsList + ",").contains( String.format(",%d,", child.getId())))
                            mFilterSpecsList += String.format(",%d", child.getId());
                    }
                    if (child.isItemChecked()) {
                        if(!AfMapTitle.contains( String.format("%s,", child.getName()) ))
                            AfMapTitle += String.format("%s,", child.getName());
                    }
                }
            }
            if (mFilterSpecsList != "") {
                // Example: base "12,7," with checked ids 5 and 7 becomes "12,7,,5", because
                // ",12,7,," already contains ",7,"; the steps below turn this into "12,7,5". A
                // leading comma appears when the base is empty and an id was appended.
                if(mFilterSpecsList.charAt(0) == ',')
                    mFilterSpecsList = mFilterSpecsList.replaceFirst(",", "");

                if (mFilterSpecsList.endsWith(","))
                    mFilterSpecsList = mFilterSpecsList.substring(0, mFilterSpecsList.length() - 1);

                // Doubled commas come from a base string ending in a comma followed by an appended
                // ",id".
                mFilterSpecsList = mFilterSpecsList.replace(",,", ",");
            }
        }
        // Sort order, page and price bounds come from fields of the base class; when attrListMain
        // is null, the base string is sent unmodified.
        mGetLightPresenter.getLight(0, mFilterSpecsList, mSortOrder, mPageIndex,
                mPageSize, true, mMinPrice, mMaxPrice);
    }

    @Override
    public boolean fromViewPager() {
        return false;
    }

    @Override
    public void getFilters() {
        if (attrListMain != null) {
            // Attributes that are already loaded go straight to FilterSelectorFragment, which is
            // given this fragment and the tag "KTProductList".
            replaceFragment(new FilterSelectorFragment().newInstance(this, attrListMain, null, "KTProductList", null),
                    R.id.content_main, true, null);
        }
        else {
            int specificCategoryId = 0;
            try {
                // The id string parses as a category id only when it holds a single number; "12"
                // gives 12, while "12,7" or null throws, the trace is printed, and 0 is passed.
                specificCategoryId = Integer.parseInt(mFilterSpecsList);
            }
            catch (NumberFormatException e){
                e.printStackTrace();
            }
            new MenuPresenter(this).getFilters(1, specificCategoryId);
        }
    }

}
