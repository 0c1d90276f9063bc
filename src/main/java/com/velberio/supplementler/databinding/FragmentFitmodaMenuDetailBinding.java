/*
 * Binds the fragment_fitmoda_menu_detail layout: a ConstraintLayout with a TabLayout, a ViewPager2
 * and an included toolbar. The inflate overloads pass the inflated root to bind. bind looks up the
 * three children in that order, wraps the toolbar view in ToolbarBinding, and builds the instance.
 * The first absent child stops the search, and its ID is reported in a NullPointerException. The
 * tabs and pager are exposed side by side; nothing here links them.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velberio.supplementler.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFitmodaMenuDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout menuDetailTabs;

  @NonNull
  public final ViewPager2 menuDetailViewPager2;

  /**
   * Holds the toolbar's own binding rather than its view, so callers reach the toolbar's children
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private FragmentFitmodaMenuDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout menuDetailTabs, @NonNull ViewPager2 menuDetailViewPager2,
      @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.menuDetailTabs = menuDetailTabs;
    this.menuDetailViewPager2 = menuDetailViewPager2;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitmodaMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitmodaMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_fitmoda_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitmodaMenuDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tabs are checked first, then the pager, then the toolbar, so if all three are absent only
      // menuDetailTabs is named.
      id = R.id.menuDetailTabs;
      TabLayout menuDetailTabs = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailTabs == null) {
        break missingId;
      }

      id = R.id.menuDetailViewPager2;
      ViewPager2 menuDetailViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailViewPager2 == null) {
        break missingId;
      }

      id = R.id.toolbarWithTitle;
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      // ToolbarBinding.bind is called only once the toolbar view is found, so a missing toolbar is
      // reported by this method's own message.
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentFitmodaMenuDetailBinding((ConstraintLayout) rootView, menuDetailTabs,
          menuDetailViewPager2, binding_toolbarWithTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
