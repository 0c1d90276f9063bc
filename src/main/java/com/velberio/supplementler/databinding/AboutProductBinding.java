/*
 * Binds the about_product layout, whose root also serves as aboutContainer and which may or may
 * not hold a pager and a tab layout. bind makes no presence checks and has no path that throws for
 * a missing view. An absent child is simply stored as null, so callers must check pager and
 * tabLayout before using them.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.util.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class AboutProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView, not to a child. The root is never cast, so a root of
   * any View type is accepted.
   */
  @NonNull
  public final View aboutContainer;

  @Nullable
  public final NonSwipeableViewPager pager;

  @Nullable
  public final TabLayout tabLayout;

  private AboutProductBinding(@NonNull View rootView, @NonNull View aboutContainer,
      @Nullable NonSwipeableViewPager pager, @Nullable TabLayout tabLayout) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutProductBinding bind(@NonNull View rootView) {
    // The pager and tab layout are optional in this layout, so they may be null.
    View aboutContainer = rootView;

    // The lookup's generic result is cast at this assignment, so a view with id pager that is not
    // a NonSwipeableViewPager raises ClassCastException here instead of being stored as null.
    NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);

    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);

    return new AboutProductBinding(rootView, aboutContainer, pager, tabLayout);
  }
}
