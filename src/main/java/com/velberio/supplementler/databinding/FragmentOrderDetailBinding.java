/*
 * Binds the fragment_order_detail layout: a ConstraintLayout with a RecyclerView and an included
 * toolbar. The inflate overloads pass the inflated root to bind. bind finds rvOrderDetail, then
 * the toolbar view, wraps the toolbar in ToolbarBinding, and stores both with the root. The first
 * absent child ends the search with a NullPointerException naming its ID.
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

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrderDetail;

  /**
   * The toolbar's own binding, the same type FragmentFitmodaMenuDetailBinding uses for its
   * toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarOrderDetail;

  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrderDetail, @NonNull ToolbarBinding toolbarOrderDetail) {
    this.rootView = rootView;
    this.rvOrderDetail = rvOrderDetail;
    this.toolbarOrderDetail = toolbarOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOrderDetail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      // Looked up after rvOrderDetail, so if both are missing the list's ID is the one reported.
      id = R.id.toolbarOrderDetail;
      View toolbarOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderDetail == null) {
        break missingId;
      }
      // Wrapped only after the toolbar view is found, so callers get the toolbar's children
      // through its binding.
      ToolbarBinding binding_toolbarOrderDetail = ToolbarBinding.bind(toolbarOrderDetail);

      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, rvOrderDetail,
          binding_toolbarOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
