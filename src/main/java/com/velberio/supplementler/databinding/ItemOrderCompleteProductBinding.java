/*
 * Ties the six child views of the item_order_complete_product layout to typed fields on a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up each child in a fixed
 * order. bind builds the object through the private constructor only after every lookup succeeds.
 * A missing child stops the lookup and raises an exception naming that id, so a returned binding
 * never holds a null view.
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

public final class ItemOrderCompleteProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout subscriptionOrderLayout;

  @NonNull
  public final TextView txtProductCount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final View viewDivider;

  private ItemOrderCompleteProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout subscriptionOrderLayout,
      @NonNull TextView txtProductCount, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.subscriptionOrderLayout = subscriptionOrderLayout;
    this.txtProductCount = txtProductCount;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params fitted to that
    // parent, while attaching is left to the addView below. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.item_order_complete_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still names the view that failed. For
    // example, if imgProduct and subscriptionOrderLayout are found but txtProductCount is not, id
    // is R.id.txtProductCount and the three later views are never searched.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.subscriptionOrderLayout;
      LinearLayout subscriptionOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrderLayout == null) {
        break missingId;
      }

      id = R.id.txtProductCount;
      TextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, because bind
      // does not check the root type before casting.
      return new ItemOrderCompleteProductBinding((ConstraintLayout) rootView, imgProduct,
          subscriptionOrderLayout, txtProductCount, txtProductName, txtProductPrice, viewDivider);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
