/*
 * Shows one tab per topic over a ViewPager whose pages are AboutUsDetailFragment instances, plus
 * the installed app's version name. Topics come from the fragment arguments read in onCreate.
 * onCreateView adds the tabs, then setAdapter sizes the pager from the tab count and links tabs
 * and pager in both directions. changeTabsFont marks the selected tab bold and the rest medium.
 * Tabs must exist before setAdapter reads their count and before changeTabsFont walks their views.
 */
package com.velberio.supplementler.user.aboutus;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.network.coreapi.ApiTopic;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    PagerAdapter adapter;
    List<ApiTopic> topics = new ArrayList<>();
    /**
     * The bold face is for the selected tab and the other, loaded from the medium font resource,
     * for the rest; both are loaded once in onCreate.
     */
    Typeface typefaceBold,typefaceReg;
    /**
     * Topics are kept in arguments, so a fragment re-created by the system still has them.
     */
    public static AboutUsFragment newInstance(List<ApiTopic> topics) {
        AboutUsFragment fragment = new AboutUsFragment();
        Bundle args = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever List type the caller
        // passed.
        args.putSerializable("TOPICS", new ArrayList<>(topics));
        fragment.setArguments(args);
        return fragment;
    }

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance.
        topics = (List<ApiTopic>) requireArguments().getSerializable("TOPICS");
        typefaceBold = FontExtensionsKt.fontFromStringResId(requireContext(),R.string.font_bold);
        typefaceReg = FontExtensionsKt.fontFromStringResId(requireContext(),R.string.font_medium);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView =  inflater.inflate(R.layout.about_us_layout, container, false);

        setToolbarTitle(rootView, "HAKKIMIZDA", true, "BİLGİLERİM");

        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        viewPager = rootView.findViewById(R.id.pager);

        // Tab i holds the title of topic i, and pager page i shows the same topic, so indexes in
        // both line up.
        for (int i=0;i<topics.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(topics.get(i).getMenuTitle()));
        }


        TextView txt_version = rootView.findViewById(R.id.txt_app_version);
        String versionName = "";
        // The version text stays an empty string if the package lookup fails.
        try {
           versionName= mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        txt_version.setText(versionName);


        setAdapter();
        // Tab 0 is the page shown first, so it starts bold.
        changeTabsFont(0);
        return  rootView;
    }

    /**
     * Walks the TabLayout's own view tree: child 0 is the strip holding one LinearLayout per tab,
     * and child 1 of each is taken as the label when it is a TextView. With pos 2 and three tabs,
     * tabs 0 and 1 get the regular face and tab 2 the bold one. Every label also gets 3dp of extra
     * line spacing, converted to pixels for the screen density.
     */
    private void changeTabsFont(int pos) {

        Log.d("tabpos",pos+"");
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            View tabChildsAt = ((LinearLayout)tab).getChildAt(1);

            if (tabChildsAt instanceof TextView) {
                TextView tabTextView = (TextView) tabChildsAt;

                if(i == pos){
                    tabTextView.setTypeface(typefaceBold);
                }else{
                    tabTextView.setTypeface(typefaceReg);
                }

                 float px = TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_DIP, 3f,
                         getResources().getDisplayMetrics()
                 );
                tabTextView.setLineSpacing(px, 1f);
            }
        }
    }

    private void setAdapter() {
        // getCount reads topics.size() rather than the tab count passed here; the two are equal
        // because one tab was added per topic.
        adapter = new PagerAdapter(getChildFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab, which in turn fires onTabSelected below;
        // tapping a tab moves the pager the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                changeTabsFont(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setupTabletView(View rootView) {
        hideToolBar(rootView);
    }

    /**
     * Inner class, so getItem and getCount read the enclosing fragment's topics list.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

           return AboutUsDetailFragment.newInstance(topics.get(position));

        }

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }


}
