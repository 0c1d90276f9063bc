/*
 * Holds typed references to the views of one order_edit_gifts_list_item_layout item under a
 * LinearLayout root: a change button, a product image, a plain View named line, and product name
 * and type text views. inflate produces the tree and calls bind. bind looks each view up by id in
 * a fixed order and builds the binding only when all five are found.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderEditGiftsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductType;

  private OrderEditGiftsListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChange, @NonNull ImageView imgProduct, @NonNull View line,
      @NonNull TextView txtProductName, @NonNull TextView txtProductType) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.imgProduct = imgProduct;
    this.line = line;
    this.txtProductName = txtProductName;
    this.txtProductType = txtProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditGiftsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditGiftsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call and is performed below instead, so the view returned
    // is the item root.
    View root = inflater.inflate(R.layout.order_edit_gifts_list_item_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditGiftsListItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // Requested as View, so a widget of any type with this id satisfies the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_type;
      TextView txtProductType = ViewBindings.findChildViewById(rootView, id);
      if (txtProductType == null) {
        break missingId;
      }

      // Casts the root only after all five lookups have succeeded. A non-LinearLayout root throws
      // ClassCastException here.
      return new OrderEditGiftsListItemLayoutBinding((LinearLayout) rootView, btnChange, imgProduct,
          line, txtProductName, txtProductType);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
