/*
 * Shows the subscriptions screen as two swipeable pages, active and inactive, each a child
 * fragment, with tab titles supplied by a TabLayoutMediator. The binding exists only between
 * onCreateView and onDestroyView, and the pager adapter is detached before the binding is cleared.
 * initView empties the page and title lists on every view creation, so a recreated view gets no
 * duplicate pages, then wires the tabs, spaces them, selects the first page and sets up the
 * toolbar.
 */
package com.velberio.supplementler.user.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.checkout.ViewPagerAdapter
import com.velberio.supplementler.databinding.FragmentProductSubscriptionBinding
import com.velberio.supplementler.util.UtilKt
import com.google.android.material.tabs.TabLayoutMediator

open class ProductSubscriptionFragment : BaseFragment() {

    private var _binding: FragmentProductSubscriptionBinding? = null

    /**
     * Throws if read outside the view lifecycle, that is after onDestroyView and before the next
     * onCreateView.
     */
    private val binding get() = _binding!!
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private val fragments = ArrayList<Fragment>()
    private val tabsArray = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Done while the binding is still set; after the next line the binding getter would throw.
        binding.viewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
//set viewpager adapter
        tabsArray.clear()
        fragments.clear()
        viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, fragments = fragments, lifecycle)

        fragments.add(ActiveSubscriptionFragment())
        fragments.add(DeActiveSubscriptionFragment())
        tabsArray.add(getString(R.string.active_subs))
        tabsArray.add(getString(R.string.deactive_subs))
        binding.viewPager.adapter = viewPagerAdapter


        // Tab text is looked up by page position, so tabsArray must list titles in the same order
        // as fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabsArray[position]
        }.attach()

        //Tab margins
        for (i in 0 until binding.tabLayout.tabCount) {
            (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).run {
                (layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Child 0 of the TabLayout is taken as the strip that holds the tab views, and
                    // each tab gets an 8 dp end margin.
                    setMargins(0, 0, UtilKt.dpToPx(8.0), 0)
                    requestLayout()
                }
            }
        }

        binding.viewPager.setCurrentItem(0)
        //Set toolbar
        setToolbarTitle(getString(R.string.subscriptions))
    }

    private fun setToolbarTitle(titleText: String) {
        binding.toolbarSubs.run {
            toolbarTitle.text = titleText
            badgeCount.visibility = View.GONE
            basketImageButton.visibility = View.GONE
            backButton.setOnClickListener {
                onBackButtonPressed()
            }
        }
    }
}
