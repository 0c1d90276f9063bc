/*
 * Binds R.layout.layout_home_banner_text_slash, a layout that is a single TextView with no child
 * fields, so the binding offers that view only through getRoot.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class LayoutHomeBannerTextSlashBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHomeBannerTextSlashBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerTextSlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerTextSlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, since only the addView branch uses it.
    View root = inflater.inflate(R.layout.layout_home_banner_text_slash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerTextSlashBinding bind(@NonNull View rootView) {
    // Guards the argument explicitly, throwing NullPointerException with the message "rootView";
    // the cast below throws ClassCastException for a non-TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeBannerTextSlashBinding((TextView) rootView);
  }
}
