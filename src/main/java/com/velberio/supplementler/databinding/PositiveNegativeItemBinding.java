/*
 * Binds one positive/negative list item: a text view and a second child kept as a plain View, both
 * under a ConstraintLayout root. inflate and bind are the only ways to build it. bind searches for
 * itemText and then view, and throws naming the first one not found.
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

public final class PositiveNegativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View view;

  private PositiveNegativeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText, @NonNull View view) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveNegativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveNegativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root comes back even when a parent is given; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.positive_negative_item, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveNegativeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Reached only if itemText was found, so when both views are missing the message names
      // itemText.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PositiveNegativeItemBinding((ConstraintLayout) rootView, itemText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
