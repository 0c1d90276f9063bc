/*
 * Holds typed references to the update button and the gift RecyclerView of
 * order_edit_gift_fragment_layout, under a LinearLayout root. The three-argument inflate builds
 * the tree and defers to bind, and the one-argument form calls it with no parent and no
 * attachment. bind checks both ids and fails with the resource name of the missing view.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderEditGiftFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderUpdate;

  @NonNull
  public final RecyclerView listProductGifts;

  private OrderEditGiftFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderUpdate, @NonNull RecyclerView listProductGifts) {
    this.rootView = rootView;
    this.btnOrderUpdate = btnOrderUpdate;
    this.listProductGifts = listProductGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditGiftFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditGiftFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attachment is handled below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.order_edit_gift_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditGiftFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the code after the block knows which view was absent.
    int id;
    missingId: {
      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      // Reached only after the button was found, so a binding never holds one of these two views
      // without the other.
      id = R.id.list_product_gifts;
      RecyclerView listProductGifts = ViewBindings.findChildViewById(rootView, id);
      if (listProductGifts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new OrderEditGiftFragmentLayoutBinding((LinearLayout) rootView, btnOrderUpdate,
          listProductGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
