/*
 * Binds the campaign-products layout, whose LinearLayout root holds two arrow images, a
 * RecyclerView and a title TextView. inflate creates the tree from
 * landing_page_campaign_products_layout and passes it to bind. Unlike the other child fields,
 * layoutOtherCampaign is not found by id: it is the root itself, so it and rootView always refer
 * to the same object, and getRoot returns that object. bind then checks four ids in order and
 * throws NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LandingPageCampaignProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a public alias of the root, so code that reaches the root through this field or
   * through getRoot gets the same view.
   */
  @NonNull
  public final LinearLayout layoutOtherCampaign;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RecyclerView listOtherCampaignProduct;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView txtTitleProduct;

  private LandingPageCampaignProductsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOtherCampaign, @NonNull ImageView leftArrow,
      @NonNull RecyclerView listOtherCampaignProduct, @NonNull ImageView rightArrow,
      @NonNull TextView txtTitleProduct) {
    this.rootView = rootView;
    this.layoutOtherCampaign = layoutOtherCampaign;
    this.leftArrow = leftArrow;
    this.listOtherCampaignProduct = listOtherCampaignProduct;
    this.rightArrow = rightArrow;
    this.txtTitleProduct = txtTitleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageCampaignProductsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageCampaignProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_page_campaign_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageCampaignProductsLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the campaign layout.
      LinearLayout layoutOtherCampaign = (LinearLayout) rootView;

      // The arrow ids are camel case in the resources, leftArrow and rightArrow, while the other
      // two ids use underscores. A rename in the layout has to match these R.id names exactly.
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, R.id.leftArrow);
      if (leftArrow == null) {
        id = R.id.leftArrow;
        break missingId;
      }

      RecyclerView listOtherCampaignProduct = ViewBindings.findChildViewById(rootView, R.id.list_other_campaign_product);
      if (listOtherCampaignProduct == null) {
        id = R.id.list_other_campaign_product;
        break missingId;
      }

      ImageView rightArrow = ViewBindings.findChildViewById(rootView, R.id.rightArrow);
      if (rightArrow == null) {
        id = R.id.rightArrow;
        break missingId;
      }

      TextView txtTitleProduct = ViewBindings.findChildViewById(rootView, R.id.txt_title_product);
      if (txtTitleProduct == null) {
        id = R.id.txt_title_product;
        break missingId;
      }

      // The root and layoutOtherCampaign arguments receive the same view, so getRoot() ==
      // layoutOtherCampaign holds for every binding built here.
      return new LandingPageCampaignProductsLayoutBinding((LinearLayout) rootView,
          layoutOtherCampaign, leftArrow, listOtherCampaignProduct, rightArrow, txtTitleProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
