/*
 * Binds one row of the combination product list: a LinearLayout root holding a product image,
 * name, rating bar, rate text, stock text and expiration date. It also holds a variant selector
 * made of a layout, a text and an arrow image. inflate builds the tree from
 * R.layout.combination_child_product_list_layout, and bind collects the nine child views by id
 * plus the root. The caller gets either every reference or an exception naming the first absent
 * id. The fields are public and final; callers fill the views and the binding only holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CombinationChildProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hasStock;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgProductVariantArrow;

  @NonNull
  public final LinearLayout layoutProductVariant;

  /**
   * The row root itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRowItem;

  @NonNull
  public final RatingBar rbProductRating;

  @NonNull
  public final TextView txtExpirationDate;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductRate;

  @NonNull
  public final TextView txtProductVariant;

  /**
   * Private; bind is the one path that builds an instance, after checking each view for null.
   */
  private CombinationChildProductListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hasStock, @NonNull ImageView imgProduct,
      @NonNull ImageView imgProductVariantArrow, @NonNull LinearLayout layoutProductVariant,
      @NonNull LinearLayout layoutRowItem, @NonNull RatingBar rbProductRating,
      @NonNull TextView txtExpirationDate, @NonNull TextView txtProductName,
      @NonNull TextView txtProductRate, @NonNull TextView txtProductVariant) {
    this.rootView = rootView;
    this.hasStock = hasStock;
    this.imgProduct = imgProduct;
    this.imgProductVariantArrow = imgProductVariantArrow;
    this.layoutProductVariant = layoutProductVariant;
    this.layoutRowItem = layoutRowItem;
    this.rbProductRating = rbProductRating;
    this.txtExpirationDate = txtExpirationDate;
    this.txtProductName = txtProductName;
    this.txtProductRate = txtProductRate;
    this.txtProductVariant = txtProductVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationChildProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, with attach forced to false; attaching
   * happens below and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CombinationChildProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combination_child_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationChildProductListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, and id holds the one in progress. For example, if has_stock
    // and img_product are found but img_product_variant_arrow is not, the break leaves id on
    // img_product_variant_arrow and the later views are not searched.
    missingId: {
      id = R.id.has_stock;
      TextView hasStock = ViewBindings.findChildViewById(rootView, id);
      if (hasStock == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_product_variant_arrow;
      ImageView imgProductVariantArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgProductVariantArrow == null) {
        break missingId;
      }

      id = R.id.layout_product_variant;
      LinearLayout layoutProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVariant == null) {
        break missingId;
      }

      // No lookup here: layoutRowItem is the root cast to LinearLayout, so it cannot be missing,
      // and a wrong root type throws ClassCastException at this step.
      LinearLayout layoutRowItem = (LinearLayout) rootView;

      id = R.id.rb_product_rating;
      RatingBar rbProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRating == null) {
        break missingId;
      }

      id = R.id.txt_expiration_date;
      TextView txtExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationDate == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_rate;
      TextView txtProductRate = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRate == null) {
        break missingId;
      }

      id = R.id.txt_product_variant;
      TextView txtProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariant == null) {
        break missingId;
      }

      return new CombinationChildProductListLayoutBinding((LinearLayout) rootView, hasStock,
          imgProduct, imgProductVariantArrow, layoutProductVariant, layoutRowItem, rbProductRating,
          txtExpirationDate, txtProductName, txtProductRate, txtProductVariant);
    }
    // The numeric id becomes its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
