/*
 * Inflates the fragment_select_basket_gift_item layout and binds its single required child,
 * productRecyclerView, next to the ConstraintLayout root. inflate creates the tree and passes the
 * root to bind. bind checks that the list view exists before building the object.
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

public final class FragmentSelectBasketGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  private FragmentSelectBasketGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBasketGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, and the root is added to parent only when
   * attachToParent is true. A true flag therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectBasketGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_basket_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBasketGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so a break always means productRecyclerView was missing, and
    // the exception below names it.
    missingId: {
      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be of that class or a
      // ClassCastException follows.
      return new FragmentSelectBasketGiftItemBinding((ConstraintLayout) rootView, productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
