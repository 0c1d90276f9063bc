/*
 * Brand browsing screen with featured, all and gear tabs; the gear tab is shown only when
 * SUPP_FLAVOR is "vit". On view creation it asks CategoryListPresenter for brands, and the results
 * arrive through BrandCallback into two lists that only grow. The featured tab is shown once
 * featured brands arrive. A tab tap rebuilds the adapter from those lists with a filter and
 * restyles the tab labels. A brand tap stores the brand as selected and opens its product list:
 * through the main activity on tablets, otherwise in the grandparent container. Pending deeplinks
 * are also routed while the view is alive.
 */
package com.velberio.supplementler.menu.brand;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.menu.category.CategoryListPresenter;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.util.DeeplinkRouter;
import com.visilabs.Visilabs;
import com.visilabs.inApp.InAppButtonInterface;

import java.util.ArrayList;
import java.util.List;

public class BrandListFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, CategoryListPresenter.BrandCallback {

    ListView list_brand;
    private BrandArrayAdapter adapter;
    /**
     * brandList is filled by onGetBrands and featuredBrandList by onGetFeaturedBrands. Both are
     * recreated in onCreateView.
     */
    ArrayList<ProductSpecification> brandList;
    ArrayList<ProductSpecification> featuredBrandList;

    TextView txt_brand_featured;
    TextView txt_brand_all;
    TextView txt_brand_gear;

    private CategoryListPresenter mCategoryListPresenter;

    Typeface typefaceBold, typefaceReg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fonts are loaded once and reused each time the tab labels are restyled.
        typefaceBold = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_bold);
        typefaceReg = FontExtensionsKt.fontFromStringResId(requireContext(), R.string.font_medium);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.brand_list_layout, container, false);
        initFilter(root);

        // The lists must exist before startRequest below, so the callbacks have somewhere to add
        // items.
        brandList = new ArrayList<>();
        featuredBrandList = new ArrayList<>();
        list_brand = root.findViewById(R.id.brand_list);
        list_brand.setOnItemClickListener(this);

        mCategoryListPresenter = new CategoryListPresenter(this);
        startRequest();

        InAppButtonInterface inAppButtonInterface = deeplink -> {
            DeeplinkRouter.parseDeeplink(deeplink, null, null);
        };
        Visilabs.CallAPI().setInAppButtonInterface(inAppButtonInterface);
        // A deeplink is routed only when parameter, product data and a true flag are all present.
        // Posting false afterwards stops it from being routed again.
        DeeplinkRouter.INSTANCE.getDeeplinkObserver().observe(getViewLifecycleOwner(), isOpenDeepLink -> {
            if (SuppApplication.deeplinkParam != null && SuppApplication.deeplinkGetProductDto != null) {
                if (isOpenDeepLink) {
                    DeeplinkRouter.route(this, SuppApplication.deeplinkParam, SuppApplication.deeplinkGetProductDto);
                    DeeplinkRouter.INSTANCE.getDeeplinkObserver().postValue(false);
                }
            }
        });

        return root;
    }

    private void initFilter(View root) {
        txt_brand_featured = root.findViewById(R.id.txt_brand_featured);
        txt_brand_all = root.findViewById(R.id.txt_brand_all);
        txt_brand_gear = root.findViewById(R.id.txt_brand_gear);
        // The gear tab is only hidden; its click listener is still set below.
        if (!"vit".equals(SuppApplication.SUPP_FLAVOR))
            txt_brand_gear.setVisibility(View.GONE);
        txt_brand_featured.setOnClickListener(this);
        txt_brand_all.setOnClickListener(this);
        txt_brand_gear.setOnClickListener(this);
    }

    private void startRequest() {
        mCategoryListPresenter.getBrands();
    }

    @Override
    public void onGetBrands(List<ProductSpecification> productSpecifications) {
        // Items are appended without clearing, and the adapter is not refreshed here. The all and
        // gear tabs show these brands only on their next tap.
        if (productSpecifications != null) {
            for (ProductSpecification item : productSpecifications) {
                brandList.add(item);
            }
        }
    }

    @Override
    public void onGetFeaturedBrands(List<ProductSpecification> productSpecifications) {
        if (productSpecifications != null) {
            for (ProductSpecification item : productSpecifications) {
                featuredBrandList.add(item);
            }
            // Only a non-null featured result switches the list to the featured tab.
            setAdapter(1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is the one last installed by setAdapter, so the position indexes the list of
        // the tab now shown.
        ProductSpecification selectedBrand = adapter.getItem(position);
        mUserHelper.setSelectedBrand(selectedBrand);
        BrandDetailProductListFragment fragment = BrandDetailProductListFragment.newInstance(selectedBrand);
        // Tablets close the left menu and swap the home content. Phones push the fragment two
        // container levels up.
        if (isTablet()) {
            ((SuppMainActivity) getActivity()).hideLeftMenu();
            ((SuppMainActivity) getActivity()).replaceHomeFragment(fragment);
        } else {
            ((BaseContainerFragment) getParentFragment().getParentFragment()).replaceFragment(fragment, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_brand_featured:
                setAdapter(1);
                break;
            case R.id.txt_brand_all:
                setAdapter(0);
                break;
            case R.id.txt_brand_gear:
                setAdapter(2);
                break;
        }
    }

    // 0: all brands, 1: featured brands, 2: gear brands
    private void setAdapter(int id) {
        // A new list is built on every call. An id other than 0, 1 or 2 restyles nothing and
        // installs an empty list.
        ArrayList<ProductSpecification> shownBrands = new ArrayList<>();

        if (id == 0) {
            txt_brand_all.setTypeface(typefaceBold);
            txt_brand_featured.setTypeface(typefaceReg);
            txt_brand_gear.setTypeface(typefaceReg);

            txt_brand_all.setTextColor(mActivity.getResources().getColor(R.color.tab_selected_color));
            txt_brand_featured.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));
            txt_brand_gear.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));

            for (int i = 0; i < brandList.size(); i++) {
                shownBrands.add(brandList.get(i));
            }

        } else if (id == 1) {
            txt_brand_all.setTypeface(typefaceReg);
            txt_brand_featured.setTypeface(typefaceBold);
            txt_brand_gear.setTypeface(typefaceReg);

            txt_brand_all.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));
            txt_brand_featured.setTextColor(mActivity.getResources().getColor(R.color.tab_selected_color));
            txt_brand_gear.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));

            for (int i = 0; i < featuredBrandList.size(); i++) {
                // Only items flagged as featured are kept, even though they come from the featured
                // response.
                if (featuredBrandList.get(i).isIsFeatured()) {
                    shownBrands.add(featuredBrandList.get(i));
                }
            }
        } else if (id == 2) {
            txt_brand_all.setTypeface(typefaceReg);
            txt_brand_featured.setTypeface(typefaceReg);
            txt_brand_gear.setTypeface(typefaceBold);

            txt_brand_all.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));
            txt_brand_featured.setTextColor(mActivity.getResources().getColor(R.color.brand_list_header_text_color));
            txt_brand_gear.setTextColor(mActivity.getResources().getColor(R.color.tab_selected_color));

            for (int i = 0; i < brandList.size(); i++) {
                // Gear brands are picked from the full brand list by their flag, not fetched
                // separately.
                if (brandList.get(i).isGearBrand()) {
                    shownBrands.add(brandList.get(i));
                }
            }
        }

        // The new adapter replaces the old one, which is the one onItemClick reads.
        adapter = new BrandArrayAdapter(getActivity(), shownBrands);
        list_brand.setAdapter(adapter);
    }
}
