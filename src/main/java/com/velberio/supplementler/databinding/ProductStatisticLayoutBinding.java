/*
 * Binds the product_statistic_layout layout to its two text views, boughtCountText and
 * favouriteCount. inflate builds the view tree and passes it to bind, which requires both ids and
 * a LinearLayout root and throws if either is missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ProductStatisticLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boughtCountText;

  @NonNull
  public final TextView favouriteCount;

  private ProductStatisticLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boughtCountText, @NonNull TextView favouriteCount) {
    this.rootView = rootView;
    this.boughtCountText = boughtCountText;
    this.favouriteCount = favouriteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_statistic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStatisticLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // boughtCountText is looked up first, so when both are missing the exception reports
    // boughtCountText.
    missingId: {
      id = R.id.boughtCountText;
      TextView boughtCountText = ViewBindings.findChildViewById(rootView, id);
      if (boughtCountText == null) {
        break missingId;
      }

      id = R.id.favouriteCount;
      TextView favouriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCount == null) {
        break missingId;
      }

      // Cast to LinearLayout after both lookups pass; a root of another class throws
      // ClassCastException here.
      return new ProductStatisticLayoutBinding((LinearLayout) rootView, boughtCountText,
          favouriteCount);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
