/*
 * Gives typed access to the views of the cart_list_item layout, whose root is a SwipeLayout. Both
 * inflate overloads end in bind. bind looks up each required child by id, stops at the first one
 * it cannot find and throws a NullPointerException naming it; otherwise it hands every view to the
 * private constructor. The object only holds these final references and keeps no other state. It
 * can also be built from an already inflated view by calling bind directly.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.velberio.supplementler.R;

public final class CartListItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores this same SwipeLayout in layoutSwipe as
   * well, so the two fields refer to one object.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final Button btnChangeGift;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Not filled by a child lookup: bind assigns the root view itself, so it is identical to
   * getRoot() and its id is never checked.
   */
  @NonNull
  public final SwipeLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutSwipeDelete;

  @NonNull
  public final ImageView productDeleteButton;

  @NonNull
  public final ImageView productIncreaseButton;

  @NonNull
  public final TextView productSubscriptionPeriod;

  @NonNull
  public final TextView productVariant;

  @NonNull
  public final LinearLayout subscriptionOrderLayout;

  @NonNull
  public final TextView textProductQuantity;

  @NonNull
  public final TextView txtProductGift;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Private, so instances only come from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private CartListItemBinding(@NonNull SwipeLayout rootView, @NonNull Button btnChangeGift,
      @NonNull FrameLayout imgLayout, @NonNull ImageView imgProduct,
      @NonNull SwipeLayout layoutSwipe, @NonNull LinearLayout layoutSwipeDelete,
      @NonNull ImageView productDeleteButton, @NonNull ImageView productIncreaseButton,
      @NonNull TextView productSubscriptionPeriod, @NonNull TextView productVariant,
      @NonNull LinearLayout subscriptionOrderLayout, @NonNull TextView textProductQuantity,
      @NonNull TextView txtProductGift, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.btnChangeGift = btnChangeGift;
    this.imgLayout = imgLayout;
    this.imgProduct = imgProduct;
    this.layoutSwipe = layoutSwipe;
    this.layoutSwipeDelete = layoutSwipeDelete;
    this.productDeleteButton = productDeleteButton;
    this.productIncreaseButton = productIncreaseButton;
    this.productSubscriptionPeriod = productSubscriptionPeriod;
    this.productVariant = productVariant;
    this.subscriptionOrderLayout = subscriptionOrderLayout;
    this.textProductQuantity = textProductQuantity;
    this.txtProductGift = txtProductGift;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it; adding is done below only on request.
    View root = inflater.inflate(R.layout.cart_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CartListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id still names the view that was
      // not found. The checks run in this fixed order and only the first missing view is reported:
      // if both img_product and txt_product_name are absent, the exception names img_product.
      id = R.id.btn_change_gift;
      Button btnChangeGift = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGift == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root is used here instead of a child lookup; this cast, like the one in the return,
      // throws ClassCastException if the root is not a SwipeLayout.
      SwipeLayout layoutSwipe = (SwipeLayout) rootView;

      id = R.id.layout_swipe_delete;
      LinearLayout layoutSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeDelete == null) {
        break missingId;
      }

      id = R.id.productDeleteButton;
      ImageView productDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (productDeleteButton == null) {
        break missingId;
      }

      id = R.id.productIncreaseButton;
      ImageView productIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (productIncreaseButton == null) {
        break missingId;
      }

      id = R.id.productSubscriptionPeriod;
      TextView productSubscriptionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (productSubscriptionPeriod == null) {
        break missingId;
      }

      id = R.id.productVariant;
      TextView productVariant = ViewBindings.findChildViewById(rootView, id);
      if (productVariant == null) {
        break missingId;
      }

      id = R.id.subscriptionOrderLayout;
      LinearLayout subscriptionOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrderLayout == null) {
        break missingId;
      }

      id = R.id.text_product_quantity;
      TextView textProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textProductQuantity == null) {
        break missingId;
      }

      id = R.id.txt_product_gift;
      TextView txtProductGift = ViewBindings.findChildViewById(rootView, id);
      if (txtProductGift == null) {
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

      // Reached only when all thirteen lookups returned non-null views.
      return new CartListItemBinding((SwipeLayout) rootView, btnChangeGift, imgLayout, imgProduct,
          layoutSwipe, layoutSwipeDelete, productDeleteButton, productIncreaseButton,
          productSubscriptionPeriod, productVariant, subscriptionOrderLayout, textProductQuantity,
          txtProductGift, txtProductName, txtProductPrice);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, for example one ending in id/txt_product_price, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
