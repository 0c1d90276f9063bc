/*
 * Binds the menu screen, a RecyclerView of categories and an included toolbar, under a
 * ConstraintLayout root. bind finds the RecyclerView, then finds the toolbar's root and wraps it
 * through ToolbarBinding.bind. It keeps the resulting nested binding rather than the raw view, and
 * throws on the first id not found.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FitmodaMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesItems;

  /**
   * Built by ToolbarBinding.bind from the view whose id is toolbarWithoutBack.
   */
  @NonNull
  public final ToolbarBinding toolbarWithoutBack;

  private FitmodaMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesItems, @NonNull ToolbarBinding toolbarWithoutBack) {
    this.rootView = rootView;
    this.categoriesItems = categoriesItems;
    this.toolbarWithoutBack = toolbarWithoutBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmodaMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmodaMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitmoda_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmodaMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.categoriesItems;
      RecyclerView categoriesItems = ViewBindings.findChildViewById(rootView, id);
      if (categoriesItems == null) {
        break missingId;
      }

      id = R.id.toolbarWithoutBack;
      // Kept as a plain View because it is only handed to ToolbarBinding.bind after the null
      // check.
      View toolbarWithoutBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithoutBack == null) {
        break missingId;
      }
      // Runs only after the id lookup succeeded, so ToolbarBinding.bind always receives a non-null
      // view.
      ToolbarBinding binding_toolbarWithoutBack = ToolbarBinding.bind(toolbarWithoutBack);

      return new FitmodaMenuFragmentBinding((ConstraintLayout) rootView, categoriesItems,
          binding_toolbarWithoutBack);
    }
    // If categoriesItems and toolbarWithoutBack are both absent, the message names
    // categoriesItems, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
