/*
 * Gives typed access to the views of the main_fragment layout, which has a CoordinatorLayout root.
 * The inflate methods create the tree and pass it to bind, or bind takes a tree built elsewhere.
 * bind resolves ten children by ID in field order and throws at the first one missing. The
 * eleventh public field, mainContent, is not looked up: it is the root itself. Every instance
 * therefore has all fields set, and mainContent is the same object that getRoot returns.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.pageindicator.CirclePageIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The type of this field is CirclePageIndicator from the app's own helpers package. The lookup
   * accepts it like any framework view.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * This field holds the same view as rootView rather than a separate child, so there is no lookup
   * or null check for it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout notificationAlertLayout;

  @NonNull
  public final TextView notificationAlertText;

  /**
   * pager and pagerMainBanner are both ViewPagers, told apart only by the IDs R.id.pager and
   * R.id.pager_main_banner.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPager pagerMainBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textBannerTopLayout1;

  @NonNull
  public final LinearLayout toobarSearchPadding;

  private MainFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CirclePageIndicator indicator,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout notificationAlertLayout,
      @NonNull TextView notificationAlertText, @NonNull ViewPager pager,
      @NonNull ViewPager pagerMainBanner, @NonNull TabLayout tabLayout,
      @NonNull TextView textBannerTopLayout1, @NonNull LinearLayout toobarSearchPadding) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.mainContent = mainContent;
    this.notificationAlertLayout = notificationAlertLayout;
    this.notificationAlertText = notificationAlertText;
    this.pager = pager;
    this.pagerMainBanner = pagerMainBanner;
    this.tabLayout = tabLayout;
    this.textBannerTopLayout1 = textBannerTopLayout1;
    this.toobarSearchPadding = toobarSearchPadding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root is left detached and without parent layout params.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // shapes its layout params. Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // Requesting attachment with a null parent reaches addView on null, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a CoordinatorLayout, because it is cast twice: once for mainContent and
   * once for the root.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // child that failed. Lookups stop at the first failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. So a root of the wrong type throws
      // ClassCastException here, ahead of any missing-ID error for the later children. It also
      // leaves id unchanged, since no lookup happens.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.notificationAlertLayout;
      LinearLayout notificationAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlertLayout == null) {
        break missingId;
      }

      id = R.id.notificationAlertText;
      TextView notificationAlertText = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlertText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_main_banner;
      ViewPager pagerMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerMainBanner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textBannerTopLayout1;
      TextView textBannerTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTopLayout1 == null) {
        break missingId;
      }

      id = R.id.toobarSearchPadding;
      LinearLayout toobarSearchPadding = ViewBindings.findChildViewById(rootView, id);
      if (toobarSearchPadding == null) {
        break missingId;
      }

      // This line is reached only when all ten looked-up children exist. The root is passed twice:
      // once as rootView and once as mainContent.
      return new MainFragmentBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          indicator, mainContent, notificationAlertLayout, notificationAlertText, pager,
          pagerMainBanner, tabLayout, textBannerTopLayout1, toobarSearchPadding);
    }
    // For example, a missing tab_layout gives a message ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
