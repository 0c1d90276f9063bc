/*
 * Binds the category_list_group layout, a ConstraintLayout root with an ImageView and two
 * TextViews. Both inflate overloads end in bind, which checks the three children in order and
 * throws a NullPointerException naming the first absent id. The root itself is stored twice, as
 * rootView and as layoutCategoryListGroup.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CategoryListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  /**
   * Refers to the root view, not a separate child; bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout layoutCategoryListGroup;

  @NonNull
  public final TextView lblListHeader;

  @NonNull
  public final TextView newBadgeItem;

  private CategoryListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull ConstraintLayout layoutCategoryListGroup,
      @NonNull TextView lblListHeader, @NonNull TextView newBadgeItem) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.layoutCategoryListGroup = layoutCategoryListGroup;
    this.lblListHeader = lblListHeader;
    this.newBadgeItem = newBadgeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list_group, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListGroupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves the id of the failing view; for
      // example, lblListHeader is reported when the icon was found but the header was not.
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, and this happens before lblListHeader is searched.
      ConstraintLayout layoutCategoryListGroup = (ConstraintLayout) rootView;

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.newBadgeItem;
      TextView newBadgeItem = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeItem == null) {
        break missingId;
      }

      return new CategoryListGroupBinding((ConstraintLayout) rootView, ivGroupIcon,
          layoutCategoryListGroup, lblListHeader, newBadgeItem);
    }
    // Only reached through a break; the resource name lets the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
