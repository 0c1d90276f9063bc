/*
 * Binds about_us_layout: a LinearLayout root that is also exposed as mainContent, a ViewPager with
 * its TabLayout, and an app-version text. bind resolves the three children in the fixed order
 * pager, tab_layout, txt_app_version and throws on the first one missing, so a returned instance
 * has every field set. inflate is the usual entry point, while bind serves views that already
 * exist.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.google.android.material.tabs.TabLayout;

public final class AboutUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtAppVersion;

  private AboutUsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContent,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContent is the root itself cast to LinearLayout, so it needs no lookup and can never
      // trigger the missing-id path. A root of another class throws ClassCastException before any
      // search runs.
      LinearLayout mainContent = (LinearLayout) rootView;

      // From here on, id holds the id currently being searched. For example, if pager is found but
      // tab_layout is not, the block exits with id equal to R.id.tab_layout and the message names
      // that view.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // rootView is cast again here, so mainContent and getRoot refer to the same object.
      return new AboutUsLayoutBinding((LinearLayout) rootView, mainContent, pager, tabLayout,
          txtAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
