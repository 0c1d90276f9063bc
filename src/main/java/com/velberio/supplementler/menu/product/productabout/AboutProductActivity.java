/*
 * Shows a product's detail sections as tabs, using a Product and an optional
 * ApiProductUsageAndIngredient that start passes as intent extras. On tablets it only hosts
 * AboutProductFragment, which builds its own tabs. On phones it adds one tab for each section that
 * has data, then attaches a pager whose adapter turns each tab's label into the matching page
 * fragment. All tabs must be added before setAdapter, because the adapter's page count is fixed
 * when it is built.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.menu.product.productFeatures.description.DescriptionTabFragment;
import com.velberio.supplementler.menu.product.productFeatures.doesNotInclude.DoesNotIncludedTabFragment;
import com.velberio.supplementler.menu.product.productFeatures.suggestion.UsageTabFragment;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.supplementler.ui.pdp.FeatureTabFragment;
import com.velberio.supplementler.util.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class AboutProductActivity extends BaseActivity {

	private String mNotIncluded;

	/**
	 * The ViewPager that will host the section contents.
	 */
	NonSwipeableViewPager viewPager;

	TabLayout tabLayout;
	Typeface font;
	Product product;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_product);
		// Both extras are read with the keys that start writes. The PRODUCT extra is required,
		// since the code below reads it unconditionally, while PRODUCT_INGR may be null.
		product = (Product) getIntent().getSerializableExtra("PRODUCT");
		ApiProductUsageAndIngredient productIngr = (ApiProductUsageAndIngredient) getIntent().getSerializableExtra("PRODUCT_INGR");
		// On tablets the section tabs are built inside AboutProductFragment instead, so this
		// branch leaves tabLayout and viewPager unset.
		if (isTablet()) {
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.about_container, AboutProductFragment.newInstance(product, productIngr))
			.commitAllowingStateLoss();
		} else{
			setToolbarTitle(getString(R.string.product_about_title), true, getString(R.string.product_detail_uppercase));
			this.tabLayout = (TabLayout)this.findViewById(R.id.tab_layout);
			// Tabs are added in a fixed order (description, feature, not-included, usage), each
			// only when its data is non-empty. For example, a product with a description and a
			// usage text but no ingredients or exclusions gets two tabs: description at position 0
			// and usage at 1.
			if (product.getFullDescription() != null && !product.getFullDescription().isEmpty()) {
				tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_desc)));
			}
			if (productIngr != null && productIngr.getProductIngredients().size() > 0) {
				tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_feature)));
			}
			if (product.getProductSpecificationsDoesNotInclude() != null && product.getProductSpecificationsDoesNotInclude().size() > 0) {
				tabLayout.addTab(tabLayout.newTab().setText(R.string.product_not_include));
				// Builds an HTML bullet list of the excluded specification names, so two names A
				// and B give "<ul><li>A</li><li>B</li></ul>".
				StringBuilder nonIncludedEnumarable = new StringBuilder("<ul>");
				for (ProductSpecification productSpecification : product.getProductSpecificationsDoesNotInclude()) {
					nonIncludedEnumarable.append("<li>" + productSpecification.getName() + "</li>");
				}
				nonIncludedEnumarable.append("</ul>");
				mNotIncluded = nonIncludedEnumarable.toString();
			}
			// The usage tab appears whenever the product has child products; otherwise at least
			// one of the starter, mid-level or professional usage values must be a non-empty
			// string.
			if (product.getChildProducts() != null && product.getChildProducts().size() > 0) {
				tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_usage)));
			} else {
				boolean showTab = false;
				if ((product.getUsage_Starter() != null && product.getUsage_Starter().getValue() != null
						&& product.getUsage_Starter().getValue().length() > 0) ||
						(product.getUsage_Midlevel() != null && product.getUsage_Midlevel().getValue() != null && product
								.getUsage_Midlevel().getValue().length() > 0) ||
						(product.getUsage_Professional() != null && product.getUsage_Professional().getValue() != null && product
								.getUsage_Professional().getValue().length() > 0)) {
					showTab = true;
				}
				if (showTab ) {
					tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.product_usage)));
				}
			}
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			viewPager = (NonSwipeableViewPager)this.findViewById(R.id.pager);
			setAdapter();
		}
		font = FontExtensionsKt.fontFromStringResId(this, R.string.font_medium);
		changeTabsFont();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void setAdapter() {
		// The tab count is captured here, so the pager shows exactly the tabs added in onCreate.
		final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		// There are at most four section tabs, so a limit of 5 keeps every page alive instead of
		// recreating it on tab changes.
		viewPager.setOffscreenPageLimit(5);
		// Swiping starts off, and selecting a tab re-enables it for every tab except the first
		// one.
		viewPager.setPagingEnabled(false);
		// This listener and the tab-selected listener below keep the tab strip and the pager in
		// step in both directions.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
				viewPager.setPagingEnabled(tab.getPosition() != 0);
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
	 * Launches this activity with the extra keys onCreate reads, passing both objects as
	 * Serializable extras.
	 */
	public static void start(Context context, Product product, ApiProductUsageAndIngredient productIngridients) {
		Intent intent = new Intent(context, AboutProductActivity.class);
		intent.putExtra("PRODUCT", product);
		intent.putExtra("PRODUCT_INGR", productIngridients);
		context.startActivity(intent);
	}

	private void changeTabsFont() {
		// On tablets the tabs live in AboutProductFragment and tabLayout is never set here
		if (tabLayout == null) {
			return;
		}
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			// Relies on the tab strip being the TabLayout's first child and each tab view holding
			// its label at child index 1; a child that is not a TextView is skipped by the
			// instanceof check.
			View tabViewChild = ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i)).getChildAt(1);
			if (tabViewChild instanceof TextView) {
				((TextView) tabViewChild).setTypeface(font);
			}
		}
	}

	/**
	 * Maps pager positions to section pages for the phone layout.
	 */
	public class PagerAdapter extends FragmentStatePagerAdapter {
		int mNumOfTabs;

		public PagerAdapter(FragmentManager fm, int NumOfTabs) {
			super(fm);
			this.mNumOfTabs = NumOfTabs;
		}

		@Override
		public Fragment getItem(int position) {

			// Pages are chosen by comparing the tab's label with the section string resources
			// rather than by position, since which tabs exist varies per product. With tabs
			// [description, usage], position 1 matches product_usage and yields a
			// UsageTabFragment. A label that matches none falls back to a description page.
			if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_desc))) {
				return new DescriptionTabFragment();
			} else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_feature))) {
				return new FeatureTabFragment();
			} else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_not_include))) {
				return new DoesNotIncludedTabFragment();
			} else if (tabLayout.getTabAt(position).getText().equals(getString(R.string.product_usage))) {
				return UsageTabFragment.newInstance(product);
			}
			return new DescriptionTabFragment();
		}

		@Override
		public int getCount() {
			return mNumOfTabs;
		}
	}

}
