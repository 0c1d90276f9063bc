/*
 * Binds the product_detail_bottom_products_layout layout: inflate builds the view tree from the
 * resource, bind resolves eleven child views by id, and the private constructor stores them in
 * public final fields. All eleven are required, so either the whole set is found or bind throws
 * naming the first missing id. The root is cast to ConstraintLayout, which is also the type
 * getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is non-null after construction, because the constructor is reached only once all
 * eleven lookups have succeeded.
 */
public final class ProductDetailBottomProductsLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which bind gets by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomProductsLayout;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewAlsoProduct;

  @NonNull
  public final RecyclerView recyclerviewOthersizeProduct;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout titlesLayout;

  @NonNull
  public final TextView txtAlsoBoughtProduct;

  @NonNull
  public final TextView txtOthersizeProduct;

  @NonNull
  public final TextView txtReleatedProduct;

  private ProductDetailBottomProductsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomProductsLayout, @NonNull ImageView leftArrow,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewAlsoProduct,
      @NonNull RecyclerView recyclerviewOthersizeProduct, @NonNull ImageView rightArrow,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout titlesLayout,
      @NonNull TextView txtAlsoBoughtProduct, @NonNull TextView txtOthersizeProduct,
      @NonNull TextView txtReleatedProduct) {
    this.rootView = rootView;
    this.bottomProductsLayout = bottomProductsLayout;
    this.leftArrow = leftArrow;
    this.recyclerview = recyclerview;
    this.recyclerviewAlsoProduct = recyclerviewAlsoProduct;
    this.recyclerviewOthersizeProduct = recyclerviewOthersizeProduct;
    this.rightArrow = rightArrow;
    this.shimmerLayout = shimmerLayout;
    this.titlesLayout = titlesLayout;
    this.txtAlsoBoughtProduct = txtAlsoBoughtProduct;
    this.txtOthersizeProduct = txtOthersizeProduct;
    this.txtReleatedProduct = txtReleatedProduct;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBottomProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes get no container-specific params
    // until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBottomProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes the root's layout params,
    // and attaching is done separately so the method still returns the layout's root.
    View root = inflater.inflate(R.layout.product_detail_bottom_products_layout, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBottomProductsLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order, so when several views are missing only the first in this
    // sequence is reported; with both leftArrow and rightArrow absent, the message names
    // leftArrow.
    missingId: {
      id = R.id.bottomProductsLayout;
      ConstraintLayout bottomProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomProductsLayout == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_also_product;
      RecyclerView recyclerviewAlsoProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAlsoProduct == null) {
        break missingId;
      }

      id = R.id.recyclerview_othersize_product;
      RecyclerView recyclerviewOthersizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOthersizeProduct == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.titlesLayout;
      LinearLayout titlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlesLayout == null) {
        break missingId;
      }

      id = R.id.txt_also_bought_product;
      TextView txtAlsoBoughtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAlsoBoughtProduct == null) {
        break missingId;
      }

      id = R.id.txt_othersize_product;
      TextView txtOthersizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtOthersizeProduct == null) {
        break missingId;
      }

      id = R.id.txt_releated_product;
      TextView txtReleatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtReleatedProduct == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of another class surfaces as
      // ClassCastException, not as the missing-view error.
      return new ProductDetailBottomProductsLayoutBinding((ConstraintLayout) rootView,
          bottomProductsLayout, leftArrow, recyclerview, recyclerviewAlsoProduct,
          recyclerviewOthersizeProduct, rightArrow, shimmerLayout, titlesLayout,
          txtAlsoBoughtProduct, txtOthersizeProduct, txtReleatedProduct);
    }
    // getResourceName converts the numeric id left by the break into its package:type/entry form,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
