/*
 * Holds typed references to the add-to-cart and add-to-wish buttons and to their enclosing frame.
 * The inflate overloads create the tree from partial_product_detail_add_buttons and hand the root
 * to bind. bind looks up the two buttons by id. The frame field is the root view itself, so
 * layoutAddButtons and getRoot() refer to the same object.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialProductDetailAddButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final Button btnAddToWish;

  @NonNull
  public final FrameLayout layoutAddButtons;

  private PartialProductDetailAddButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddCart, @NonNull Button btnAddToWish,
      @NonNull FrameLayout layoutAddButtons) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnAddToWish = btnAddToWish;
    this.layoutAddButtons = layoutAddButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialProductDetailAddButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialProductDetailAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens below when the flag
    // is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.partial_product_detail_add_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialProductDetailAddButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Only the two buttons are looked up; a missing btn_add_cart stops the block before
    // btn_addToWish is checked, and the exception names btn_add_cart.
    missingId: {
      id = R.id.btn_add_cart;
      Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_addToWish;
      Button btnAddToWish = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWish == null) {
        break missingId;
      }

      // The frame is taken from the root by a cast rather than a lookup. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout layoutAddButtons = (FrameLayout) rootView;

      return new PartialProductDetailAddButtonsBinding((FrameLayout) rootView, btnAddCart,
          btnAddToWish, layoutAddButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
