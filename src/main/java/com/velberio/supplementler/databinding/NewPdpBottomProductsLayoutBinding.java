/*
 * Holds the views of the bottom products section: three RecyclerViews, their three title
 * TextViews, left and right arrow images, a title row, a shimmer container and a nested
 * ConstraintLayout. The inflate overloads funnel into bind. bind resolves all eleven children by
 * id before calling the private constructor, so every public field is set once and never null. A
 * layout that lacks any one of them throws instead of returning a partial binding.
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

public final class NewPdpBottomProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found by id under the root. It is a separate view from the
   * rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomProductsLayout;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RecyclerView recyclerViewRelatedProducts;

  @NonNull
  public final RecyclerView recyclerviewAlsoProduct;

  @NonNull
  public final RecyclerView recyclerviewOtherSizeProduct;

  @NonNull
  public final ImageView rightArrow;

  /**
   * This field is looked up through R.id.shimmer_layout. Renaming the field leaves the lookup tied
   * to the XML id.
   */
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

  /**
   * Three RecyclerView parameters sit side by side, and so do three TextView parameters. A swapped
   * argument of the same type still compiles and silently binds the wrong view to a field.
   */
  private NewPdpBottomProductsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomProductsLayout, @NonNull ImageView leftArrow,
      @NonNull RecyclerView recyclerViewRelatedProducts,
      @NonNull RecyclerView recyclerviewAlsoProduct,
      @NonNull RecyclerView recyclerviewOtherSizeProduct, @NonNull ImageView rightArrow,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout titlesLayout,
      @NonNull TextView txtAlsoBoughtProduct, @NonNull TextView txtOthersizeProduct,
      @NonNull TextView txtReleatedProduct) {
    this.rootView = rootView;
    this.bottomProductsLayout = bottomProductsLayout;
    this.leftArrow = leftArrow;
    this.recyclerViewRelatedProducts = recyclerViewRelatedProducts;
    this.recyclerviewAlsoProduct = recyclerviewAlsoProduct;
    this.recyclerviewOtherSizeProduct = recyclerviewOtherSizeProduct;
    this.rightArrow = rightArrow;
    this.shimmerLayout = shimmerLayout;
    this.titlesLayout = titlesLayout;
    this.txtAlsoBoughtProduct = txtAlsoBoughtProduct;
    this.txtOthersizeProduct = txtOthersizeProduct;
    this.txtReleatedProduct = txtReleatedProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPdpBottomProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPdpBottomProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater sizes the root from the parent's layout params but does
    // not attach it. Attaching is done only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.new_pdp_bottom_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPdpBottomProductsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The ids are tried in the listed order and the first null leaves the block. If both arrows
    // were missing, only leftArrow would be reported, since rightArrow is never looked up.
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

      id = R.id.recyclerViewRelatedProducts;
      RecyclerView recyclerViewRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelatedProducts == null) {
        break missingId;
      }

      id = R.id.recyclerviewAlsoProduct;
      RecyclerView recyclerviewAlsoProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAlsoProduct == null) {
        break missingId;
      }

      id = R.id.recyclerviewOtherSizeProduct;
      RecyclerView recyclerviewOtherSizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOtherSizeProduct == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The XML ids here and for the three text views are snake_case, while the field names are
      // camelCase. The lookup depends only on these R.id constants.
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

      // The root is cast to ConstraintLayout. A layout whose top view has another type throws
      // ClassCastException here, after all eleven children were found.
      return new NewPdpBottomProductsLayoutBinding((ConstraintLayout) rootView,
          bottomProductsLayout, leftArrow, recyclerViewRelatedProducts, recyclerviewAlsoProduct,
          recyclerviewOtherSizeProduct, rightArrow, shimmerLayout, titlesLayout,
          txtAlsoBoughtProduct, txtOthersizeProduct, txtReleatedProduct);
    }
    // id still holds the constant of the view that broke out. getResourceName turns it into a
    // readable name such as "com.velberio.supplementler:id/titlesLayout" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
