/*
 * Holds the views of the product detail stats layout. These are four groups named beforeDate,
 * boughtCount, favCount and paymentTransfer, and each group has an Alt TextView, an ImageView and
 * a Text TextView. bind resolves all twelve children under the root and passes them to the private
 * constructor. The inflate overloads only create the view tree and hand it to bind, so every path
 * to an instance goes through the same checks.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class NewProductDetailStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforeDateAlt;

  @NonNull
  public final ImageView beforeDateImage;

  @NonNull
  public final TextView beforeDateText;

  @NonNull
  public final TextView boughtCountAlt;

  @NonNull
  public final ImageView boughtCountImage;

  @NonNull
  public final TextView boughtCountText;

  @NonNull
  public final TextView favCountAlt;

  @NonNull
  public final ImageView favCountImage;

  @NonNull
  public final TextView favCountText;

  @NonNull
  public final TextView paymentTransferAlt;

  @NonNull
  public final ImageView paymentTransferImage;

  @NonNull
  public final TextView paymentTransferText;

  /**
   * Eight parameters are TextViews and four are ImageViews, in group order. An Alt and a Text
   * argument swapped within or across groups still compiles and binds the wrong view.
   */
  private NewProductDetailStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeDateAlt, @NonNull ImageView beforeDateImage,
      @NonNull TextView beforeDateText, @NonNull TextView boughtCountAlt,
      @NonNull ImageView boughtCountImage, @NonNull TextView boughtCountText,
      @NonNull TextView favCountAlt, @NonNull ImageView favCountImage,
      @NonNull TextView favCountText, @NonNull TextView paymentTransferAlt,
      @NonNull ImageView paymentTransferImage, @NonNull TextView paymentTransferText) {
    this.rootView = rootView;
    this.beforeDateAlt = beforeDateAlt;
    this.beforeDateImage = beforeDateImage;
    this.beforeDateText = beforeDateText;
    this.boughtCountAlt = boughtCountAlt;
    this.boughtCountImage = boughtCountImage;
    this.boughtCountText = boughtCountText;
    this.favCountAlt = favCountAlt;
    this.favCountImage = favCountImage;
    this.favCountText = favCountText;
    this.paymentTransferAlt = paymentTransferAlt;
    this.paymentTransferImage = paymentTransferImage;
    this.paymentTransferText = paymentTransferText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductDetailStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductDetailStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from adding the view. The parent only
    // supplies layout params, and the explicit addView below does the attaching, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.new_product_detail_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductDetailStatsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups go group by group, Alt then Image then Text. For example, if favCountImage is
    // absent, the seven lookups before it succeed, the block exits at that check, and the
    // paymentTransfer views are never searched.
    missingId: {
      id = R.id.beforeDateAlt;
      TextView beforeDateAlt = ViewBindings.findChildViewById(rootView, id);
      if (beforeDateAlt == null) {
        break missingId;
      }

      id = R.id.beforeDateImage;
      ImageView beforeDateImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeDateImage == null) {
        break missingId;
      }

      id = R.id.beforeDateText;
      TextView beforeDateText = ViewBindings.findChildViewById(rootView, id);
      if (beforeDateText == null) {
        break missingId;
      }

      id = R.id.boughtCountAlt;
      TextView boughtCountAlt = ViewBindings.findChildViewById(rootView, id);
      if (boughtCountAlt == null) {
        break missingId;
      }

      id = R.id.boughtCountImage;
      ImageView boughtCountImage = ViewBindings.findChildViewById(rootView, id);
      if (boughtCountImage == null) {
        break missingId;
      }

      id = R.id.boughtCountText;
      TextView boughtCountText = ViewBindings.findChildViewById(rootView, id);
      if (boughtCountText == null) {
        break missingId;
      }

      id = R.id.favCountAlt;
      TextView favCountAlt = ViewBindings.findChildViewById(rootView, id);
      if (favCountAlt == null) {
        break missingId;
      }

      id = R.id.favCountImage;
      ImageView favCountImage = ViewBindings.findChildViewById(rootView, id);
      if (favCountImage == null) {
        break missingId;
      }

      id = R.id.favCountText;
      TextView favCountText = ViewBindings.findChildViewById(rootView, id);
      if (favCountText == null) {
        break missingId;
      }

      id = R.id.paymentTransferAlt;
      TextView paymentTransferAlt = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferAlt == null) {
        break missingId;
      }

      id = R.id.paymentTransferImage;
      ImageView paymentTransferImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferImage == null) {
        break missingId;
      }

      id = R.id.paymentTransferText;
      TextView paymentTransferText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferText == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout with a different top-level view
      // throws ClassCastException here rather than reaching the missing-id message.
      return new NewProductDetailStatsBinding((ConstraintLayout) rootView, beforeDateAlt,
          beforeDateImage, beforeDateText, boughtCountAlt, boughtCountImage, boughtCountText,
          favCountAlt, favCountImage, favCountText, paymentTransferAlt, paymentTransferImage,
          paymentTransferText);
    }
    // The name comes from the id of the failed lookup. With favCountImage missing, the message
    // ends with "com.velberio.supplementler:id/favCountImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
