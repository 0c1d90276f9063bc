/*
 * Binds the product_detail_score_item layout: inflate builds it from its resource, and bind
 * resolves the circular progress indicator and two text views by id. All three are required, so
 * bind either returns a full binding or throws naming the first missing id, and it casts the root
 * to ConstraintLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProductDetailScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView progressText;

  private ProductDetailScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator, @NonNull TextView label,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.label = label;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the item's own root; the parent, if any, only sets
    // its layout params before the optional addView.
    View root = inflater.inflate(R.layout.product_detail_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailScoreItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run circularIndicator, label, progressText; whichever is first missing is the one
    // the id variable names at the break.
    missingId: {
      id = R.id.circularIndicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups pass.
      return new ProductDetailScoreItemBinding((ConstraintLayout) rootView, circularIndicator,
          label, progressText);
    }
    // getResourceName maps the id to package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
