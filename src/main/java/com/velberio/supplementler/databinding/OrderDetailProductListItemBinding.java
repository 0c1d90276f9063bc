/*
 * Holds typed references to the views of the order_detail_product_list_item layout. Its
 * ConstraintLayout root contains text views for the product name, price and quantity, the variant
 * option group and option value, and three more text views. inflate builds the tree and passes the
 * root to bind, or bind can be called on a view inflated elsewhere. bind resolves all references
 * once, in a fixed order, and throws rather than build a partial binding.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderDetailProductListItemBinding implements ViewBinding {
  /**
   * Same object as text1, because bind assigns the root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBasket;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  /**
   * Not a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout text1;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductQuantity;

  @NonNull
  public final TextView txtProductVariantOptiongroup;

  @NonNull
  public final TextView txtProductVariantOptionvalue;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private OrderDetailProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBasket, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull ConstraintLayout text1, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtProductQuantity,
      @NonNull TextView txtProductVariantOptiongroup, @NonNull TextView txtProductVariantOptionvalue) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.price = price;
    this.quantity = quantity;
    this.text1 = text1;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtProductQuantity = txtProductQuantity;
    this.txtProductVariantOptiongroup = txtProductVariantOptiongroup;
    this.txtProductVariantOptionvalue = txtProductVariantOptionvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, so the view
    // returned here is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.order_detail_product_list_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailProductListItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that the error path after the block can report which view
    // was missing.
    int id;
    missingId: {
      // Lookups follow declaration order. The first absent view ends the block, and its id is the
      // one reported.
      id = R.id.addToBasket;
      TextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Runs only after addToBasket, price and quantity have been found. A missing one of those is
      // reported before a root of the wrong type can raise ClassCastException here.
      ConstraintLayout text1 = (ConstraintLayout) rootView;

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_quantity;
      TextView txtProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQuantity == null) {
        break missingId;
      }

      id = R.id.txt_product_variant_optiongroup;
      TextView txtProductVariantOptiongroup = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariantOptiongroup == null) {
        break missingId;
      }

      id = R.id.txt_product_variant_optionvalue;
      TextView txtProductVariantOptionvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariantOptionvalue == null) {
        break missingId;
      }

      // The root is cast again. It already passed the same cast for text1, so this cast cannot
      // fail.
      return new OrderDetailProductListItemBinding((ConstraintLayout) rootView, addToBasket, price,
          quantity, text1, txtProductName, txtProductPrice, txtProductQuantity,
          txtProductVariantOptiongroup, txtProductVariantOptionvalue);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts the whole binding, so no field of a returned instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
