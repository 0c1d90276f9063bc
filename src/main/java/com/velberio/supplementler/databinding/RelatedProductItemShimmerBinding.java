/*
 * Binds related_product_item_shimmer and expects the same five child IDs, with the same types, as
 * the related product item binding, but resolves them against its own layout. inflate builds the
 * tree and passes the root to bind. bind requires each view, constructs the binding when all are
 * found, and otherwise throws with the name of the first missing ID.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class RelatedProductItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutRowItem;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Private; bind is the only caller and passes only references it has checked against null.
   */
  private RelatedProductItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBadge, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutRowItem, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgProduct = imgProduct;
    this.layoutRowItem = layoutRowItem;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedProductItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedProductItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach, so the view is added to parent at most once, by the
    // explicit call below; attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.related_product_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its ID in id before checking for null. For
    // example, if img_badge is present but img_product is not, the block exits at the second check
    // and the message names img_product.
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_row_item;
      LinearLayout layoutRowItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowItem == null) {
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

      // Casting the root throws ClassCastException when the layout root is anything other than a
      // ConstraintLayout.
      return new RelatedProductItemShimmerBinding((ConstraintLayout) rootView, imgBadge, imgProduct,
          layoutRowItem, txtProductName, txtProductPrice);
    }
    // Resolves the integer ID kept in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
