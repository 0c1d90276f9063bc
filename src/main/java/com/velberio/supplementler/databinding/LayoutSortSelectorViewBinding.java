/*
 * Gives typed access to the sort-selector layout, whose single bound view is a SortSelectorView.
 * inflate builds the tree and bind looks that view up by id, returning a binding when it exists
 * and otherwise throwing with the id's resource name.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.menu.SortSelectorView;

public final class LayoutSortSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortSelectorView lvSort;

  private LayoutSortSelectorViewBinding(@NonNull LinearLayout rootView,
      @NonNull SortSelectorView lvSort) {
    this.rootView = rootView;
    this.lvSort = lvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root so bind searches it; attaching follows only
    // if asked.
    View root = inflater.inflate(R.layout.layout_sort_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortSelectorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break can only ever report lv_sort.
    missingId: {
      id = R.id.lv_sort;
      SortSelectorView lvSort = ViewBindings.findChildViewById(rootView, id);
      if (lvSort == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutSortSelectorViewBinding((LinearLayout) rootView, lvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
