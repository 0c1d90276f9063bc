/*
 * Binds the filter toggle item, whose ConstraintLayout root holds a check box, an image and a name
 * text. inflate builds the tree from R.layout.child_filter_item_toggle and passes it to bind. bind
 * fetches the three children by id and returns the binding, or throws naming the first one it
 * cannot find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ChildFilterItemToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final ImageView filterItemImage;

  @NonNull
  public final TextView filterName;

  private ChildFilterItemToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox filterCheckBox, @NonNull ImageView filterItemImage,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterCheckBox = filterCheckBox;
    this.filterItemImage = filterItemImage;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildFilterItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params; when attachToParent is true
   * the view is added here, and parent must then be non-null.
   */
  @NonNull
  public static ChildFilterItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_filter_item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFilterItemToggleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break leaves it on the missing view. With
    // filterCheckBox present and filterItemImage absent, the message names filterItemImage and
    // filterName is never looked up.
    missingId: {
      id = R.id.filterCheckBox;
      CheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = R.id.filterItemImage;
      ImageView filterItemImage = ViewBindings.findChildViewById(rootView, id);
      if (filterItemImage == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException.
      return new ChildFilterItemToggleBinding((ConstraintLayout) rootView, filterCheckBox,
          filterItemImage, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
