/*
 * Shows one menu model's subcategories as tabs over a ViewPager2, with one page per subcategory,
 * and opens on the page whose id_2 equals the selected category id. newInstance puts the model and
 * id into the arguments, and onCreate reads them back. onViewCreated then builds the tabs, the
 * pages and the titles from them. The toolbar title follows the current page: it is set once for
 * the selected subcategory, and again from the tab's text on every page change.
 */
package com.velberio.supplementler.menu.fitmoda

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.checkout.ViewPagerAdapter
import com.velberio.supplementler.databinding.FragmentFitmodaMenuDetailBinding
import com.velberio.supplementler.menu.brand.BrandListFragment
import com.google.android.material.tabs.TabLayoutMediator

class FitmodaMenuDetailFragment : BaseFragment() {
    private var _binding: FragmentFitmodaMenuDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var selectedMenuId: Int? = null
    private val fragments = arrayListOf<Fragment>()
    private val tabsArray = arrayListOf<String>()
    private lateinit var fragmentPagerAdapter: ViewPagerAdapter
    private var menuDetailItems: MenuModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a cast.
            menuDetailItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("menu_detail_items", MenuModel::class.java)
            } else {
                arguments?.getSerializable("menu_detail_items") as MenuModel?
            }

            // Bundle.getInt returns 0 when the key is missing.
            selectedMenuId = arguments?.getInt("selected_category")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFitmodaMenuDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment, and so these lists, outlives its view. Clearing keeps a recreated view
        // from repeating pages and titles.
        tabsArray.clear()
        fragments.clear()

        // Created before the pages are added; the pager gets it only after the loop below has
        // filled fragments.
        fragmentPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments, lifecycle)
        var selectedIndex = -1

        menuDetailItems?.subCategories?.forEach {
            binding.menuDetailTabs.addTab(binding.menuDetailTabs.newTab()
                .setText(it.name)
                .setTag(it.id_2))
            // A subcategory with id_2 of -1 gets a BrandListFragment page; every other subcategory
            // gets a detail page built from it.
            if (it.id_2 != -1) {
                fragments.add(FitmodaMenuDetailItemFragment.newInstance(it))
            } else {
                fragments.add(BrandListFragment())
            }

            // tabsArray is indexed by page position. It gets one entry per subcategory, so it
            // lines up with fragments.
            tabsArray.add(it.name ?: "")
        }

        binding.menuDetailViewPager2.adapter = fragmentPagerAdapter
        // attach() fills the tabs from the pager's pages and names each one from tabsArray at the
        // same position.
        TabLayoutMediator(binding.menuDetailTabs, binding.menuDetailViewPager2)
        { tab, position ->

            tab.text = tabsArray[position]
        }.attach()

        // indexOfFirst yields -1 when nothing matches. For ids [5, 8, 9] with selected id 8 it
        // gives 1, so the second page opens without animation.
        menuDetailItems?.subCategories?.let { subCategories ->
            selectedIndex = subCategories.indexOfFirst { it.id_2 == selectedMenuId }
            binding.menuDetailViewPager2.setCurrentItem(selectedIndex, false)
        }

        // Title for the page first shown; it is empty when no subcategory matches the selected id.
        setToolbarTitle(
            binding.root,
            menuDetailItems?.subCategories?.firstOrNull { it.id_2 == selectedMenuId }?.name ?: "",
            true,
            ""
        )

        // Later page changes, by swipe or by tab tap, replace the title with that tab's text.
        binding.menuDetailViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setToolbarTitle(
                    binding.root,
                    binding.menuDetailTabs.getTabAt(position)?.text.toString(),
                    true,
                    ""
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held while the fragment lives on.
        _binding = null
    }

    companion object {
        /**
         * Packs the model and the selected id into arguments so onCreate can read them, also after
         * the fragment is recreated.
         */
        fun newInstance(menuModel: MenuModel?, menuId: Int): Fragment {
            val fragment = FitmodaMenuDetailFragment()
            fragment.arguments = bundleOf(
                "selected_category" to menuId,
                "menu_detail_items" to menuModel
            )

            return fragment
        }
    }
}
