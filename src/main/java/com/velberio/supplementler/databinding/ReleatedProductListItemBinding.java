/*
 * Binds releated_product_list_item, whose eight views are all required: seven are looked up as
 * children, and one is the root itself. Inflation hands the root to bind, which checks the views
 * in order and stops at the first one missing. If all are present, bind builds the binding, and
 * the root then fills two fields. No state is kept beyond these view references.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ReleatedProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBasket;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Refers to the same object as rootView, since bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRowItem;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * layoutRowItem.
   */
  private ReleatedProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBasket, @NonNull TextView commentCount,
      @NonNull ImageView imgProduct, @NonNull LinearLayout itemLayout,
      @NonNull ConstraintLayout layoutRowItem, @NonNull RatingBar rbProductRating,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.commentCount = commentCount;
    this.imgProduct = imgProduct;
    this.itemLayout = itemLayout;
    this.layoutRowItem = layoutRowItem;
    this.rbProductRating = rbProductRating;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleatedProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleatedProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; the optional attach is done below and
    // throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.releated_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleatedProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so a break out of this block leaves id naming the first
    // missing child; lookups after it do not run.
    missingId: {
      id = R.id.addToBasket;
      TextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root view itself is the row item layout.
      ConstraintLayout layoutRowItem = (ConstraintLayout) rootView;

      // layoutRowItem came from a cast, not a lookup, so it needs no null check and never updates
      // id; if the root is not a ConstraintLayout, that cast throws ClassCastException before the
      // rating bar is looked up.
      id = R.id.rb_product_rating;
      RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRating == null) {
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

      // The root has already been cast once for layoutRowItem, so a root of the wrong type fails
      // earlier and this cast cannot fail.
      return new ReleatedProductListItemBinding((ConstraintLayout) rootView, addToBasket,
          commentCount, imgProduct, itemLayout, layoutRowItem, rbProductRating, txtProductName,
          txtProductPrice);
    }
    // Maps the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
