/*
 * Binds the product_detail layout to typed view references: inflate builds the view tree from the
 * layout resource, then bind finds each view by id and passes them to the private constructor.
 * Three views, imgBadge, indicator and pagerProductImage, must be present or bind throws. The
 * other six are stored as null when not found; two of them are included sections wrapped in their
 * own binding types. Callers read the public final fields and getRoot.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.pageindicator.CirclePageIndicator;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBadge;

  /**
   * Null when the included section is absent, rather than a binding with empty fields.
   */
  @Nullable
  public final PartialProductDetailAddButtonsBinding incAddToBasket;

  @Nullable
  public final ToolbarBinding incToolbar;

  @NonNull
  public final CirclePageIndicator indicator;

  @Nullable
  public final RelativeLayout layoutAboutProductFragment;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager pagerProductImage;

  @Nullable
  public final ImageView productBadge;

  @Nullable
  public final ImageView viewAnimation;

  private ProductDetailBinding(@NonNull View rootView, @NonNull ImageView imgBadge,
      @Nullable PartialProductDetailAddButtonsBinding incAddToBasket,
      @Nullable ToolbarBinding incToolbar, @NonNull CirclePageIndicator indicator,
      @Nullable RelativeLayout layoutAboutProductFragment, @Nullable NestedScrollView nestedScrollView,
      @NonNull ViewPager pagerProductImage, @Nullable ImageView productBadge,
      @Nullable ImageView viewAnimation) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.incAddToBasket = incAddToBasket;
    this.incToolbar = incToolbar;
    this.indicator = indicator;
    this.layoutAboutProductFragment = layoutAboutProductFragment;
    this.nestedScrollView = nestedScrollView;
    this.pagerProductImage = pagerProductImage;
    this.productBadge = productBadge;
    this.viewAnimation = viewAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned root is the layout's own top view; a given
    // parent only supplies its layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the failed view: if indicator
    // is null, id is R.id.indicator and the message names indicator.
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      // Optional lookups also overwrite id but never break, which does no harm because each
      // required check sets id again first.
      id = R.id.inc_add_to_basket;
      View incAddToBasket = ViewBindings.findChildViewById(rootView, id);
      PartialProductDetailAddButtonsBinding binding_incAddToBasket;
      if (incAddToBasket != null) {
        binding_incAddToBasket = PartialProductDetailAddButtonsBinding.bind(incAddToBasket);
      } else {
        binding_incAddToBasket = null;
      }

      id = R.id.inc_toolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarBinding binding_incToolbar;
      if (incToolbar != null) {
        binding_incToolbar = ToolbarBinding.bind(incToolbar);
      } else {
        binding_incToolbar = null;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_about_product_fragment;
      RelativeLayout layoutAboutProductFragment = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pager_product_image;
      ViewPager pagerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerProductImage == null) {
        break missingId;
      }

      id = R.id.productBadge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewAnimation;
      ImageView viewAnimation = ViewBindings.findChildViewById(rootView, id);

      return new ProductDetailBinding(rootView, imgBadge, binding_incAddToBasket, binding_incToolbar,
          indicator, layoutAboutProductFragment, nestedScrollView, pagerProductImage, productBadge,
          viewAnimation);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
