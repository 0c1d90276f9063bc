/*
 * Wraps an inflated user_divider_layout. The one-argument inflate passes no parent; the
 * three-argument one inflates, adds the root to parent itself when asked, and hands it to bind,
 * which only rejects null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

/**
 * user_divider_layout has no child views with ids. The root is kept as a plain View, so any root
 * type is accepted.
 */
public final class UserDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UserDividerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build the root's layout params from parent while
    // still returning the root itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDividerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserDividerLayoutBinding(rootView);
  }
}
