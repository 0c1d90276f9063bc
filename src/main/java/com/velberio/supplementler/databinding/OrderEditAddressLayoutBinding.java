/*
 * Holds typed references to the views of order_edit_address_layout under a LinearLayout root: an
 * update button, a check image, a frame named layoutCheck and an address RecyclerView. Either
 * inflate overload inflates the layout and hands the root to bind. bind finds all four children by
 * id and builds the binding only when every one of them is present.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderEditAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderUpdate;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final FrameLayout layoutCheck;

  @NonNull
  public final RecyclerView listAddress;

  private OrderEditAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderUpdate, @NonNull ImageView imgCheck, @NonNull FrameLayout layoutCheck,
      @NonNull RecyclerView listAddress) {
    this.rootView = rootView;
    this.btnOrderUpdate = btnOrderUpdate;
    this.imgCheck = imgCheck;
    this.layoutCheck = layoutCheck;
    this.listAddress = listAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters, while attachment is left to
    // the step below. This keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.order_edit_address_layout, parent, false);
    // Requires a non-null parent when the flag is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditAddressLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Checked in this order: if several ids are missing, btn_order_update is reported first,
      // then img_check, and so on.
      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.layout_check;
      FrameLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.list_address;
      RecyclerView listAddress = ViewBindings.findChildViewById(rootView, id);
      if (listAddress == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new OrderEditAddressLayoutBinding((LinearLayout) rootView, btnOrderUpdate, imgCheck,
          layoutCheck, listAddress);
    }
    // Looks up the resource name of the failed id to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
