/*
 * Wraps the container layout, whose FrameLayout root is the only view it exposes. inflate builds
 * it from R.layout.container_fragment. bind needs no child lookups: it checks for null and stores
 * the root twice.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class ContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot, taken from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout containerFramelayout;

  private ContainerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFramelayout) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only affects layout params during inflation; attaching happens here and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFragmentBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only NullPointerException bind raises, and it
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerFramelayout = (FrameLayout) rootView;

    return new ContainerFragmentBinding((FrameLayout) rootView, containerFramelayout);
  }
}
