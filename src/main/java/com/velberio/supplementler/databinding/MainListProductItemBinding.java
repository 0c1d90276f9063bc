/*
 * Holds typed references to the views of the main_list_product_item layout so callers need no
 * repeated id lookups. Instances come only from bind, either on an existing view tree or through
 * inflate, which inflates the layout and then calls bind. bind looks up each id under the root in
 * a fixed order and throws on the first lookup that returns null. The two flash-sale sub-layouts
 * are found as plain views and handed to their own binding classes. Every field is final and set
 * once in the private constructor.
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

public final class MainListProductItemBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot; lytMainListProductItem holds this same object,
   * because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBasket;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView discountPercentage;

  /**
   * Wraps the view found under flashSaleBadge in FlashSaleBadgeHomePageBinding, so callers reach
   * that sub-layout through its binding rather than through a plain View.
   */
  @NonNull
  public final FlashSaleBadgeHomePageBinding flashSaleBadge;

  @NonNull
  public final FlashSaleListItemBinding flashSaleItem;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutRowItem;

  /**
   * Same object as rootView, exposed publicly as a ConstraintLayout; it is taken from the root,
   * not looked up by id.
   */
  @NonNull
  public final ConstraintLayout lytMainListProductItem;

  @NonNull
  public final LinearLayout lytVariantDiscount;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final ImageView subscriptionBadge;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtVariantDiscountRate;

  @NonNull
  public final ImageView viewAnimation;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument; the constructor itself checks nothing.
   */
  private MainListProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBasket, @NonNull TextView commentCount,
      @NonNull TextView discountPercentage, @NonNull FlashSaleBadgeHomePageBinding flashSaleBadge,
      @NonNull FlashSaleListItemBinding flashSaleItem, @NonNull ImageView imgBadge,
      @NonNull ImageView imgProduct, @NonNull LinearLayout layoutRowItem,
      @NonNull ConstraintLayout lytMainListProductItem, @NonNull LinearLayout lytVariantDiscount,
      @NonNull ImageView productBadge, @NonNull RatingBar rbProductRating,
      @NonNull ImageView subscriptionBadge, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtVariantDiscountRate,
      @NonNull ImageView viewAnimation) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.commentCount = commentCount;
    this.discountPercentage = discountPercentage;
    this.flashSaleBadge = flashSaleBadge;
    this.flashSaleItem = flashSaleItem;
    this.imgBadge = imgBadge;
    this.imgProduct = imgProduct;
    this.layoutRowItem = layoutRowItem;
    this.lytMainListProductItem = lytMainListProductItem;
    this.lytVariantDiscount = lytVariantDiscount;
    this.productBadge = productBadge;
    this.rbProductRating = rbProductRating;
    this.subscriptionBadge = subscriptionBadge;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtVariantDiscountRate = txtVariantDiscountRate;
    this.viewAnimation = viewAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element produce no
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static MainListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so that inflate returns the item root
    // rather than parent, which is what bind needs; parent still supplies the LayoutParams. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_list_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts throw ClassCastException. Example: if every
   * view exists except rb_product_rating, the lookups pass through productBadge, id becomes
   * R.id.rb_product_rating, the null check breaks out, and the message ends with
   * id/rb_product_rating. When several ids are missing, only the earliest one in this order is
   * reported.
   */
  @NonNull
  public static MainListProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the view being checked when the code
      // after the block runs.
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

      id = R.id.discountPercentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.flashSaleBadge;
      // Found as a plain View because the nested binding class works out the inner types; its bind
      // runs only once the view is known to exist.
      View flashSaleBadge = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleBadge == null) {
        break missingId;
      }
      FlashSaleBadgeHomePageBinding binding_flashSaleBadge = FlashSaleBadgeHomePageBinding.bind(flashSaleBadge);

      id = R.id.flashSaleItem;
      View flashSaleItem = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleItem == null) {
        break missingId;
      }
      FlashSaleListItemBinding binding_flashSaleItem = FlashSaleListItemBinding.bind(flashSaleItem);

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

      // The root is cast instead of searched for, so this entry has no id and can never cause the
      // break.
      ConstraintLayout lytMainListProductItem = (ConstraintLayout) rootView;

      id = R.id.lytVariantDiscount;
      LinearLayout lytVariantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytVariantDiscount == null) {
        break missingId;
      }

      id = R.id.productBadge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.rb_product_rating;
      RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRating == null) {
        break missingId;
      }

      id = R.id.subscriptionBadge;
      ImageView subscriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBadge == null) {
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

      id = R.id.txtVariantDiscountRate;
      TextView txtVariantDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (txtVariantDiscountRate == null) {
        break missingId;
      }

      id = R.id.viewAnimation;
      ImageView viewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation == null) {
        break missingId;
      }

      return new MainListProductItemBinding((ConstraintLayout) rootView, addToBasket, commentCount,
          discountPercentage, binding_flashSaleBadge, binding_flashSaleItem, imgBadge, imgProduct,
          layoutRowItem, lytMainListProductItem, lytVariantDiscount, productBadge, rbProductRating,
          subscriptionBadge, txtProductName, txtProductPrice, txtVariantDiscountRate, viewAnimation);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form of the id, and
    // the method throws rather than return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
