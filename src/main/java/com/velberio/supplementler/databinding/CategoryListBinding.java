/*
 * Binds the category_list layout, whose LinearLayout root contains an ExpandableListView.
 * Inflation goes through bind, which looks up the list by id and throws a NullPointerException
 * carrying the resource name if it is absent. The container field is the root itself rather than a
 * separate child.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView listCategory;

  /**
   * Same object as the root: bind assigns the cast root view here, and the constructor is only
   * called from bind, so this field and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llCategoryContainer;

  private CategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listCategory, @NonNull LinearLayout llCategoryContainer) {
    this.rootView = rootView;
    this.listCategory = listCategory;
    this.llCategoryContainer = llCategoryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_category;
      ExpandableListView listCategory = ViewBindings.findChildViewById(rootView, id);
      if (listCategory == null) {
        break missingId;
      }

      // No lookup is done for this field, so its id is never checked and only list_category can be
      // reported missing.
      LinearLayout llCategoryContainer = (LinearLayout) rootView;

      return new CategoryListBinding((LinearLayout) rootView, listCategory, llCategoryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
