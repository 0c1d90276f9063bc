/*
 * Shows a tabbed detail screen in which a TabLayout with five tabs drives a ViewPager whose pages
 * come from the inner PagerAdapter. The adapter picks each page fragment by matching the tab's
 * current text, so the titles added in onCreateView must exist before setAdapter runs. The opening
 * tab comes from the "item" argument read in onCreate and is selected once both listeners are
 * wired. Child list fragments that report a category call onCategorySelected, which rewrites that
 * tab's title in upper case.
 */
package com.velberio.supplementler.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.base.ui.FilterableProductListFragment;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.home.HomeProductListFragment;
import com.velberio.supplementler.menu.brand.BrandListFragment;
import com.velberio.supplementler.menu.category.CategoryListFragment;
import com.velberio.supplementler.menu.targets.TargetListFragment;
import com.google.android.material.tabs.TabLayout;

public class MenuDetailFragment extends BaseFragment implements FilterableProductListFragment.SelectedCategoryListener {

    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tab position to open on; it must lie in 0..4 because getTabAt returns null outside the five
     * tabs added in onCreateView.
     */
    int selectedItem = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the "item" key is missing, so the first tab is the fallback, but
        // the fragment must be given an arguments bundle.
        selectedItem = getArguments().getInt("item");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.menu_detail_layout, container, false);

        setToolbarTitle(view, "ALT KATEGORİLER", true, "KATEGORİLER");

        tabLayout = view.findViewById(R.id.tab_layout);


        // Tab order fixes the positions that selectedItem and MenuFragment's row positions index
        // into, and each title is later matched as text in PagerAdapter.getItem.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_campaign_product_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_category_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_marka_title)));
        // The fourth tab's title depends on SUPP_FLAVOR, and whichever title lands here decides
        // which getItem case, if any, builds page 3.
        if ("vit".equals(SuppApplication.SUPP_FLAVOR))
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_kombinasyonlar_title_supp)));
        else
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_kombinasyonlar_title_vit)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_hedef_title)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = view.findViewById(R.id.pager);
        // Must run after the tabs are added, because the adapter takes its page count from
        // getTabCount and reads tab text in getItem.
        setAdapter();
        return view;
    }

    /**
     * The index must be a valid tab position. A page that is rebuilt after its title changes is
     * matched against the new upper-cased text in getItem.
     */
    public void changeTabsText(int i, String title) {

        tabLayout.getTabAt(i).setText(title.toUpperCase());
    }


    private void setAdapter() {

        // The page count is fixed here at five, so tabs added afterwards get no page.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swiping the pager moves the tab indicator, and the listener below handles the opposite
        // direction, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());


                if (tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 4 || tab.getPosition() == 0) {

                } else if (tab.getPosition() == 3) {

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // This runs after the listener is attached, so selecting a tab moves the pager through
        // onTabSelected. For 0 the first tab is already selected and the pager already shows page
        // 0.
        tabLayout.getTabAt(selectedItem).select();


    }


    @Override
    public void onCategorySelected(int index, String categoryName) {
        // The index sent by the child fragment is used directly as a tab position.
        changeTabsText(index, categoryName);
    }

    @Override
    public void setupTabletView(View view) {

        // Tablet layouts hide both the tab strip and the toolbar, so the page shown starts from
        // selectedItem.
        tabLayout.setVisibility(View.GONE);
        hideToolBar(view);
    }

    /**
     * Builds page fragments from tab titles rather than positions.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Keying on the title keeps pages aligned with their titles even if tab order changes.
            // Text that matches no case gets a HomeProductListFragment.
            String strTag = tabLayout.getTabAt(position).getText().toString();
            switch (strTag) {
                case "MARKALAR":
                    return new BrandListFragment();
                case "KAMPANYALI \u00dcR\u00dcNLER": {
                    CampaignProductListFragment campaignProductListFragment = new CampaignProductListFragment();
                    // The campaign and combination pages get this fragment as listener, so a
                    // category they pick renames their own tab through onCategorySelected.
                    campaignProductListFragment.setSelectedCategoryListener(MenuDetailFragment.this);
                    return campaignProductListFragment;
                }

                case "KATEGOR\u0130LER":
                    return new CategoryListFragment();

                case "KOMB\u0130NASYONLAR":
                case "KOMB\u0130N \u00d6NER\u0130LER\u0130": {
                    CombinationProductListFragment combinationProductListFragment = new CombinationProductListFragment();
                    combinationProductListFragment.setSelectedCategoryListener(MenuDetailFragment.this);
                    return combinationProductListFragment;
                }

                case "HEDEF\u0130NE G\u00d6RE":
                case "SORUNUNA G\u00d6RE":
                    return new TargetListFragment();
                default:
                    // The position is passed as both int arguments, together with an empty string.
                    return HomeProductListFragment.newInstance(position, position, "");
            }

        }


        @Override
        public int getCount() {
            // This count is taken at construction and does not follow later tab changes.
            return mNumOfTabs;
        }
    }
}
