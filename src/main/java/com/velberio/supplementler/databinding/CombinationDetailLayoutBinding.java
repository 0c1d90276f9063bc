/*
 * Binds the combination detail screen: a RelativeLayout root with a sort and filter section and a
 * RecyclerView for the product list. bind finds the filter section by id and wraps it in its own
 * SortFilterLayoutBinding, then finds the RecyclerView, throwing with the first missing id.
 * inflate supplies the tree from R.layout.combination_detail_layout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CombinationDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; it wraps the view that bind found under filter_layout.
   */
  @NonNull
  public final SortFilterLayoutBinding filterLayout;

  @NonNull
  public final RecyclerView productListview;

  private CombinationDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SortFilterLayoutBinding filterLayout, @NonNull RecyclerView productListview) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.productListview = productListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so parent only provides layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.combination_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.filter_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as the filter view is found, before product_listview
      // is checked.
      SortFilterLayoutBinding binding_filterLayout = SortFilterLayoutBinding.bind(filterLayout);

      id = R.id.product_listview;
      RecyclerView productListview = ViewBindings.findChildViewById(rootView, id);
      if (productListview == null) {
        break missingId;
      }

      return new CombinationDetailLayoutBinding((RelativeLayout) rootView, binding_filterLayout,
          productListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
