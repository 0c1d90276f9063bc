/*
 * Binds the filter selector screen: a container frame, a RecyclerView of filters, an included
 * toolbar and a show-products button under a ConstraintLayout root. The toolbar is not kept as a
 * plain view. bind finds its root and passes it to FilterToolbarBinding.bind, so the toolbar's own
 * children are checked as part of building this binding. Either every view across both layouts is
 * found, or construction stops with an exception.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FilterSelectorFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView filterListRecyclerView;

  /**
   * Nested binding for the included toolbar; reach the toolbar's views through this field rather
   * than searching the root again.
   */
  @NonNull
  public final FilterToolbarBinding filterToolbar;

  @NonNull
  public final Button showTheProducts;

  private FilterSelectorFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView filterListRecyclerView,
      @NonNull FilterToolbarBinding filterToolbar, @NonNull Button showTheProducts) {
    this.rootView = rootView;
    this.container = container;
    this.filterListRecyclerView = filterListRecyclerView;
    this.filterToolbar = filterToolbar;
    this.showTheProducts = showTheProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_selector_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectorFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filterListRecyclerView;
      RecyclerView filterListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterListRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterToolbar;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built below.
      View filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }
      // Runs before showTheProducts is checked. If a child inside the toolbar is missing,
      // FilterToolbarBinding.bind throws with its own message, even when showTheProducts is
      // missing too.
      FilterToolbarBinding binding_filterToolbar = FilterToolbarBinding.bind(filterToolbar);

      id = R.id.showTheProducts;
      Button showTheProducts = ViewBindings.findChildViewById(rootView, id);
      if (showTheProducts == null) {
        break missingId;
      }

      // rootView is cast here; a root that is not a ConstraintLayout throws ClassCastException.
      return new FilterSelectorFragmentLayoutBinding((ConstraintLayout) rootView, container,
          filterListRecyclerView, binding_filterToolbar, showTheProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
