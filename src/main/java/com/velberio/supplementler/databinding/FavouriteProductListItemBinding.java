/*
 * Holds typed references to the views of one favourite-product row, so callers can set its image,
 * badge, texts and add-to-basket label without searching the tree again. A caller gets an instance
 * from inflate, which builds the row layout and hands the new tree to bind, or calls bind directly
 * on a tree that already exists. bind resolves each child id in turn and either returns a fully
 * populated binding or throws, so every public field is non-null once an instance exists.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FavouriteProductListItemBinding implements ViewBinding {
  /**
   * Root of the row: the same object that bind received and that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBasket;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutRowItem;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final TextView txtProductDesc;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Private, so instances come only from bind after all of the required views have been found.
   */
  private FavouriteProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBasket, @NonNull ImageView imgProduct,
      @NonNull ConstraintLayout layoutRowItem, @NonNull ImageView productBadge,
      @NonNull TextView txtProductDesc, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.imgProduct = imgProduct;
    this.layoutRowItem = layoutRowItem;
    this.productBadge = productBadge;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the root layout
    // params from the parent without adding it. Adding happens in the next step only when asked,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.favourite_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.addToBasket;
      TextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root view itself serves as this field; if the root is not a ConstraintLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout layoutRowItem = (ConstraintLayout) rootView;

      id = R.id.productBadge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.txt_product_desc;
      TextView txtProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDesc == null) {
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

      return new FavouriteProductListItemBinding((ConstraintLayout) rootView, addToBasket, imgProduct,
          layoutRowItem, productBadge, txtProductDesc, txtProductName, txtProductPrice);
    }
    // Reached only through a break, so id holds the first absent id in checking order; with both
    // txt_product_name and txt_product_price missing, the message names txt_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
