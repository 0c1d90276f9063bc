/*
 * Gives typed access to the three children of the main_filter_item layout, which has a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, or bind takes an
 * existing tree. bind finds each child by ID and throws, naming the ID, if one is missing, so all
 * fields are non-null in any instance.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class MainFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView mainFilterName;

  /**
   * This field is declared as plain View and is filled from R.id.view, so any view class with that
   * ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private MainFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterCount,
      @NonNull TextView mainFilterName, @NonNull View view) {
    this.rootView = rootView;
    this.filterCount = filterCount;
    this.mainFilterName = mainFilterName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_filter_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so after a break id names the first child that could
    // not be found.
    missingId: {
      id = R.id.filterCount;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.mainFilterName;
      TextView mainFilterName = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children exist.
      return new MainFilterItemBinding((ConstraintLayout) rootView, filterCount, mainFilterName,
          view);
    }
    // For example, a missing mainFilterName produces a message ending in ":id/mainFilterName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
