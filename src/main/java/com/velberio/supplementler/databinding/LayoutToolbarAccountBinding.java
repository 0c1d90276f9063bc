/*
 * Wraps the account toolbar layout, whose top LinearLayout is also exposed as llAccount. inflate
 * builds the tree and bind wraps it without searching for children, since the bound view is the
 * root itself.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class LayoutToolbarAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  private LayoutToolbarAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccount) {
    this.rootView = rootView;
    this.llAccount = llAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAccountBinding bind(@NonNull View rootView) {
    // Only a null root is checked here; no child lookups exist that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llAccount and the root are the same object, so getRoot() == llAccount; the cast throws
    // ClassCastException if the top view is not a LinearLayout.
    LinearLayout llAccount = (LinearLayout) rootView;

    return new LayoutToolbarAccountBinding((LinearLayout) rootView, llAccount);
  }
}
