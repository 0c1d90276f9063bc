/*
 * Binds orderedit_product_quantity_item_layout to nine typed child views of a LinearLayout root: a
 * product image, name, price and quantity text, the minus and plus FrameLayouts, two container
 * layouts and a plain View named line. inflate builds the tree and passes it to bind, which finds
 * each id in a fixed order, then casts the root and fills the private constructor. The first id
 * not found halts the lookups and is named in a NullPointerException, so a returned binding has
 * all fields set.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrdereditProductQuantityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutCartItem;

  @NonNull
  public final FrameLayout layoutMinus;

  @NonNull
  public final FrameLayout layoutPlus;

  @NonNull
  public final LinearLayout layoutQuantitiy;

  /**
   * Held as a plain View because bind asks for no subtype; any widget carrying this id satisfies
   * the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtProdQuantity;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  private OrdereditProductQuantityItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout layoutCartItem,
      @NonNull FrameLayout layoutMinus, @NonNull FrameLayout layoutPlus,
      @NonNull LinearLayout layoutQuantitiy, @NonNull View line, @NonNull TextView txtProdQuantity,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layoutCartItem = layoutCartItem;
    this.layoutMinus = layoutMinus;
    this.layoutPlus = layoutPlus;
    this.layoutQuantitiy = layoutQuantitiy;
    this.line = line;
    this.txtProdQuantity = txtProdQuantity;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdereditProductQuantityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdereditProductQuantityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields layout params suited to that parent,
    // while insertion is left to the caller or to the addView below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.orderedit_product_quantity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdereditProductQuantityItemLayoutBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress. After a break it still holds that id, which the
    // exception below turns into a resource name.
    int id;
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_cart_item;
      LinearLayout layoutCartItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartItem == null) {
        break missingId;
      }

      id = R.id.layout_minus;
      FrameLayout layoutMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinus == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      FrameLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_quantitiy;
      LinearLayout layoutQuantitiy = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantitiy == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_prod_quantity;
      TextView txtProdQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtProdQuantity == null) {
        break missingId;
      }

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

      // The root cast to LinearLayout runs only after all nine lookups pass, so a wrong root type
      // is reported as ClassCastException here, not as a missing id.
      return new OrdereditProductQuantityItemLayoutBinding((LinearLayout) rootView, imgProduct,
          layoutCartItem, layoutMinus, layoutPlus, layoutQuantitiy, line, txtProdQuantity,
          txtProductName, txtProductPrice);
    }
    // Example: if layout_quantitiy is absent while the five ids before it resolve, id equals
    // R.id.layout_quantitiy and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
