/*
 * Builds the tabbed product detail sections as a fragment, which the activity hosts on tablets.
 * Product and ingredient data arrive as arguments from newInstance and are read in onCreate.
 * onCreateView then adds one tab for each section that has data, preceded by a combination tab
 * when a combination product is shown on a tablet, and wires a pager whose adapter turns tab
 * labels into pages. The combination page is cached in a field so
 * notifyCombinationChildrenFragment can refresh the live instance, and setChildList has to be
 * called before that page is first created for the list to reach it.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.menu.product.combination.CombinationChildrenFragment;
import com.velberio.supplementler.menu.product.productFeatures.description.DescriptionTabFragment;
import com.velberio.supplementler.menu.product.productFeatures.doesNotInclude.DoesNotIncludedTabFragment;
import com.velberio.supplementler.menu.product.productFeatures.suggestion.UsageTabFragment;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.CartModal;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.ui.pdp.FeatureTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AboutProductFragment extends BaseFragment {

    private String mNotIncluded;
    private Product mProduct;
    private ApiProductUsageAndIngredient mUsageAndIngredient;
    private PagerAdapter mPagerAdapter;
    /**
     * A single instance is reused for the combination tab: it is set by getItem on first creation
     * and replaced in instantiateItem by whatever instance the pager actually attaches.
     */
    private CombinationChildrenFragment mCombinationChildrenFragment;
    /**
     * Handed to the combination page only when getItem first creates it, so a later setChildList
     * call does not update an existing page.
     */
    private ArrayList<CartModal> mChildList;


    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager viewPager;

    TabLayout tabLayout;

    /**
     * Stores both objects as Serializable arguments under the same keys the activity uses for its
     * extras; a null productIng is allowed.
     */
    public static AboutProductFragment newInstance(Product product, ApiProductUsageAndIngredient productIng) {
        AboutProductFragment fragment = new AboutProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        args.putSerializable("PRODUCT_INGR", productIng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mProduct stays null, and onCreateView reads it unconditionally, so the
        // fragment needs to be created through newInstance.
        if (getArguments() != null) {
            mProduct = (Product) getArguments().getSerializable("PRODUCT");
            mUsageAndIngredient = (ApiProductUsageAndIngredient) getArguments().getSerializable("PRODUCT_INGR");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_product, container, false);
        setToolbarTitle(view, getString(R.string.product_about_title), true, getString(R.string.product_detail_uppercase));
        tabLayout = view.findViewById(R.id.tab_layout);
        // The combination tab is added before all others, so on a tablet with a combination
        // product it sits at position 0, which notifyCombinationChildrenFragment depends on.
        if (isTablet() && mProduct.isCombination()) {
            tabLayout.addTab(tabLayout.newTab().setText("KOMB\u0130NASYONDA NELER VAR"));
        }
        // The remaining tabs follow the same rules and order as the phone layout in
        // AboutProductActivity: description, feature, not-included, then usage.
        if (mProduct.getFullDescription() != null && !mProduct.getFullDescription().isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_desc)));
        }
        if (mUsageAndIngredient != null && mUsageAndIngredient.getProductIngredients().size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_feature)));
        }
        if (mProduct.getProductSpecificationsDoesNotInclude() != null && mProduct.getProductSpecificationsDoesNotInclude().size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.product_not_include));
            // The excluded names become an HTML list, with one <li> per specification.
            StringBuilder nonIncludedEnumarable = new StringBuilder("<ul>");
            for (ProductSpecification productSpecification : mProduct.getProductSpecificationsDoesNotInclude()) {
                nonIncludedEnumarable.append("<li>" + productSpecification.getName() + "</li>");
            }
            nonIncludedEnumarable.append("</ul>");
            mNotIncluded = nonIncludedEnumarable.toString();
        }

        // Child products alone are enough for a usage tab; without them, at least one of the three
        // usage values must be a non-empty string.
        if (mProduct.getChildProducts() != null && mProduct.getChildProducts().size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_usage)));
        } else {
            boolean showTab = false;
            if ((mProduct.getUsage_Starter() != null && mProduct.getUsage_Starter().getValue() != null
                    && mProduct.getUsage_Starter().getValue().length() > 0) ||
                    (mProduct.getUsage_Midlevel() != null && mProduct.getUsage_Midlevel().getValue() != null && mProduct
                            .getUsage_Midlevel().getValue().length() > 0) ||
                    (mProduct.getUsage_Professional() != null && mProduct.getUsage_Professional().getValue() != null && mProduct
                            .getUsage_Professional().getValue().length() > 0)) {
                showTab = true;
            }
            if (showTab) {
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_usage)));
            }
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = view.findViewById(R.id.pager);
        setAdapter();
        return view;
    }

    private void setAdapter() {
        // The child fragment manager ties the pages to this fragment's lifecycle, and the page
        // count is fixed to the tabs added so far.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(mPagerAdapter);
        // Keeps tab selection and pager position in step both ways; unlike in the activity,
        // swiping is not restricted here.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Opens AboutProductActivity, not this fragment, with the same extras that the activity's own
     * start passes.
     */
    public static void start(Context context, Product product, ApiProductUsageAndIngredient productIngridients) {
        Intent intent = new Intent(context, AboutProductActivity.class);
        intent.putExtra("PRODUCT", product);
        intent.putExtra("PRODUCT_INGR", productIngridients);
        context.startActivity(intent);
    }

    public void setChildList(ArrayList<CartModal> childs) {
        this.mChildList = childs;
    }

    /**
     * Tablet styling hides the toolbar, puts the tabs in fixed mode on a bordered background, and
     * colors labels dark gray when normal and in the bright app color when selected.
     */
    @Override
    public void setupTabletView(View parentView) {
        hideToolBar(parentView);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundResource(R.drawable.border_product_list);
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.mdtp_dark_gray), ContextCompat.getColor(getActivity(), R.color.bright_app_color));

    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // Resolves each page from its tab's label, as the activity's adapter does, so shifted
            // positions still map to the right section; unmatched labels fall back to a
            // description page.
            if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_desc))) {
                return new DescriptionTabFragment();
            } else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_feature))) {
                return new FeatureTabFragment();
            } else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_not_include))) {
                return new DoesNotIncludedTabFragment();
            } else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_usage))) {
                return UsageTabFragment.newInstance(mProduct);
            } else if (tabLayout.getTabAt(position).getText().equals("KOMB\u0130NASYONDA NELER VAR")) {
                // The combination page is built once with the product and the current child list,
                // and the same instance is returned on later calls.
                if (mCombinationChildrenFragment == null) {
                    mCombinationChildrenFragment = CombinationChildrenFragment.newInstance(mProduct);
                    mCombinationChildrenFragment.setChildList(mChildList);
                }
                return mCombinationChildrenFragment;
            }
            return new DescriptionTabFragment();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Keep the page actually shown, which may be a restored instance.
            if (item instanceof CombinationChildrenFragment) {
                mCombinationChildrenFragment = (CombinationChildrenFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    public void notifyCombinationChildrenFragment() {
        // getItem(0) returns the cached page when the first tab is the combination tab, so
        // notifyAdapter reaches that instance. For any other first tab, getItem builds a new page
        // that fails the instanceof check, and nothing is notified.
        if (mPagerAdapter != null && mPagerAdapter.getItem(0) instanceof CombinationChildrenFragment) {
            ((CombinationChildrenFragment) mPagerAdapter.getItem(0)).notifyAdapter();
        }
    }
}
