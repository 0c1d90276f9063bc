/*
 * Holds direct references to the views of the fragment_child_filter_selector layout, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind searches for each required child by ID in a fixed order, wraps the included
 * toolbar in its own binding, and builds the instance through the private constructor. A missing
 * child stops the search and raises a NullPointerException naming the absent ID. All fields are
 * final and set once, so a binding reflects the view tree it was built from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FragmentChildFilterSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it through the
   * ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyFilters;

  @NonNull
  public final RecyclerView childFiltersRecyclerView;

  @NonNull
  public final ImageView clearSearch;

  /**
   * Holds the binding for the included toolbar layout rather than a bare View, so callers reach
   * the toolbar's children through its fields.
   */
  @NonNull
  public final FilterToolbarBinding filterToolbar;

  @NonNull
  public final EditText maxPrice;

  @NonNull
  public final EditText minPrice;

  @NonNull
  public final LinearLayout priceFilterLayout;

  @NonNull
  public final EditText searchFilterEditText;

  private FragmentChildFilterSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyFilters, @NonNull RecyclerView childFiltersRecyclerView,
      @NonNull ImageView clearSearch, @NonNull FilterToolbarBinding filterToolbar,
      @NonNull EditText maxPrice, @NonNull EditText minPrice,
      @NonNull LinearLayout priceFilterLayout, @NonNull EditText searchFilterEditText) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.childFiltersRecyclerView = childFiltersRecyclerView;
    this.clearSearch = clearSearch;
    this.filterToolbar = filterToolbar;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.priceFilterLayout = priceFilterLayout;
    this.searchFilterEditText = searchFilterEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildFilterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout params are not built
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildFilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches; the parent is still given so the root's
    // layout params are built for it, and attachment, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_child_filter_selector, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildFilterSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that was being
    // searched, and the code after the block turns that ID into the error message.
    missingId: {
      // id is set before each lookup so a break reports this exact view; lookups run in field
      // order, so only the first missing view is reported, e.g. with both maxPrice and minPrice
      // absent the message names maxPrice.
      id = R.id.applyFilters;
      Button applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.childFiltersRecyclerView;
      RecyclerView childFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filterToolbar;
      View filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }
      // The found view is wrapped by the toolbar layout's own binding, so the field exposes the
      // toolbar's children rather than the bare view.
      FilterToolbarBinding binding_filterToolbar = FilterToolbarBinding.bind(filterToolbar);

      id = R.id.maxPrice;
      EditText maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.minPrice;
      EditText minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.priceFilterLayout;
      LinearLayout priceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterLayout == null) {
        break missingId;
      }

      id = R.id.searchFilterEditText;
      EditText searchFilterEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new FragmentChildFilterSelectorBinding((ConstraintLayout) rootView, applyFilters,
          childFiltersRecyclerView, clearSearch, binding_filterToolbar, maxPrice, minPrice,
          priceFilterLayout, searchFilterEditText);
    }
    // Reached only by break; getResourceName gives the full package:type/entry name, so an absent
    // minPrice yields a message ending in id/minPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
