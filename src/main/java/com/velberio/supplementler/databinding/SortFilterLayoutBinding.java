/*
 * Binds sort_filter_layout, holding its LinearLayout root and the filter and sort FrameLayouts.
 * Either inflate overload passes the new view to bind. bind requires both buttons under the root
 * and throws with the first missing id's resource name, so a returned binding never holds a null
 * field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds sort_filter_layout, the sort and filter buttons above a product list.
 */
public final class SortFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final FrameLayout btnSort;

  private SortFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnFilter,
      @NonNull FrameLayout btnSort) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; adding to it happens
    // afterwards and only for a true attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_filter, then btn_sort. Any null exits this block with id naming the view that
    // failed, e.g. btn_sort when only the sort button is absent.
    missingId: {
      id = R.id.btn_filter;
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      FrameLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new SortFilterLayoutBinding((LinearLayout) rootView, btnFilter, btnSort);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
