/*
 * Binds the landing page layout. inflate builds the view tree from
 * R.layout.landing_page_fragment_layout and hands its root to bind. bind looks up six required
 * children by id and either returns a binding holding them or throws, naming the first one it
 * could not find. The views found at campaignDetails and toolBar are each passed to their own
 * binding class, so callers reach their inner views through those nested objects.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LandingPageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CampaignDetailsItemBinding campaignDetails;

  @NonNull
  public final ConstraintLayout landingPageLayout;

  @NonNull
  public final RelativeLayout layoutProductsList;

  @NonNull
  public final ToolbarProductDetailBinding toolBar;

  @NonNull
  public final TextView txtEmptyProductList;

  @NonNull
  public final WebView webView;

  private LandingPageFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CampaignDetailsItemBinding campaignDetails,
      @NonNull ConstraintLayout landingPageLayout,
      @NonNull RelativeLayout layoutProductsList, @NonNull ToolbarProductDetailBinding toolBar,
      @NonNull TextView txtEmptyProductList, @NonNull WebView webView) {
    this.rootView = rootView;
    this.campaignDetails = campaignDetails;
    this.landingPageLayout = landingPageLayout;
    this.layoutProductsList = layoutProductsList;
    this.toolBar = toolBar;
    this.txtEmptyProductList = txtEmptyProductList;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand afterwards lets parent still
    // supply layout params, while bind always receives the layout's own root rather than parent.
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.landing_page_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // first view that was missing; the views after it are never looked up.
    missingId: {
      id = R.id.campaignDetails;
      View campaignDetails = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetails == null) {
        break missingId;
      }
      // The nested binding is built straight away, before the remaining lookups, so any exception
      // from CampaignDetailsItemBinding.bind surfaces ahead of a missing view further down.
      CampaignDetailsItemBinding binding_campaignDetails = CampaignDetailsItemBinding.bind(campaignDetails);

      id = R.id.landingPageLayout;
      ConstraintLayout landingPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingPageLayout == null) {
        break missingId;
      }

      id = R.id.layout_products_list;
      RelativeLayout layoutProductsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductsList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarProductDetailBinding binding_toolBar = ToolbarProductDetailBinding.bind(toolBar);

      id = R.id.txt_empty_product_list;
      TextView txtEmptyProductList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyProductList == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new LandingPageFragmentLayoutBinding((ConstraintLayout) rootView,
          binding_campaignDetails, landingPageLayout, layoutProductsList, binding_toolBar,
          txtEmptyProductList, webView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolBar gives
    // a message ending in "id/toolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
