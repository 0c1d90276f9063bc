/*
 * Shows a three-tab order-history screen, where each tab is an OrderHistoryFragment page inside a
 * ViewPager. onCreate sets the layout and toolbar and loads two fonts, then settingTab adds the
 * tabs, makes the first label bold and calls setAdapter. setAdapter links the pager and the tabs
 * in both directions. A swipe selects the matching tab, and a tab tap moves the pager, so
 * onTabSelected reapplies the fonts either way and only the current label stays bold. The fonts
 * must be loaded before settingTab because changeTabsFont reads them.
 */
package com.velberio.supplementler.automat.history

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseActivity
import com.google.android.material.tabs.TabLayout

class OrderHistoryActivity : BaseActivity() {

    private var typefaceBold: Typeface? = null
    private var typefaceBook: Typeface? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var adapter: PagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otomat_transaction_history)
        setToolbarTitle("ALIŞVERİŞ GEÇMİŞİ", true, "")

        // Loaded before settingTab, because changeTabsFont(0) there already applies these fields.
        typefaceBold = ResourcesCompat.getFont(this, R.font.forza_bold)

        typefaceBook = ResourcesCompat.getFont(this, R.font.forza_book)
        settingTab()
    }

    private fun settingTab() {
        tabLayout = findViewById(R.id.tab_layout)!!

        tabLayout.addTab(tabLayout.newTab().setText("Tüm Zamanlar"))
        tabLayout.addTab(tabLayout.newTab().setText("Bu Ay"))
        tabLayout.addTab(tabLayout.newTab().setText("Geçen Ay"))
        // Tab 0 is the one selected at start, so its label is bolded before any selection event
        // arrives.
        changeTabsFont(0)
        setAdapter()
    }


    /**
     * Walks the TabLayout's child views instead of the Tab objects and gives the label at pos the
     * bold face and every other label the book face. For example, with pos 2 and three tabs, tabs
     * 0 and 1 get the book face and tab 2 gets the bold face.
     */
    private fun changeTabsFont(pos : Int) {
        Log.d("tabpos", pos.toString())
        val tabsCount = tabLayout.tabCount
        for (j in 0..tabsCount - 1) {
            // Assumes the TabLayout's first child is the strip that holds one LinearLayout per
            // tab, and the cast throws if that view tree differs.
            val vg = tabLayout.getChildAt(0) as ViewGroup
            val vgTab = vg.getChildAt(j) as LinearLayout
            // the tab's label sits at index 1, after the icon view
            val tabViewChild = vgTab.getChildAt(1)
            if (tabViewChild is TextView) {
                if(j==pos) {
                    tabViewChild.typeface = typefaceBold
                } else {
                    tabViewChild.typeface = typefaceBook
                }
                // Adds 3dp of extra line spacing, converted to pixels for the screen density, with
                // a multiplier of 1. At density 2.0 this adds 6px.
                tabViewChild.setLineSpacing(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    resources.displayMetrics
                ), 1f)
            }
        }


    }

    private fun setAdapter() {
        viewPager = findViewById<View>(R.id.pager) as ViewPager
        adapter = PagerAdapter(supportFragmentManager, tabLayout.tabCount)
        // With only three pages, a limit of 3 keeps every page's fragment alive, so its loaded
        // list and paging state survive tab switches.
        viewPager.offscreenPageLimit=3
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Page-to-tab sync comes from the listener above, and tab-to-page sync comes from here.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager.currentItem = tab.position
                changeTabsFont(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

    /**
     * Builds a new fragment for a position and passes the tab index in its arguments.
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * when none exists yet for that position. POSITION_NONE makes the pager rebuild pages whenever
     * notifyDataSetChanged is called.
     */
    class PagerAdapter(fm: FragmentManager, internal var mNumOfTabs: Int) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val fragment = OrderHistoryFragment()
            val args = Bundle()
            args.putInt(OrderHistoryFragment.KEY_POSITION, position)
            fragment.arguments = args
            return fragment
        }

        override fun getCount(): Int {
            return mNumOfTabs
        }

        override fun getItemPosition(item: Any): Int {
            return POSITION_NONE
        }
    }
}
