/*
 * Binds the rating_layout layout to its txtRatingLabel and txtScore text views. inflate builds the
 * tree and calls bind, which finds both by id, throws if either is missing, and requires a
 * LinearLayout root.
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

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRatingLabel;

  @NonNull
  public final TextView txtScore;

  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtRatingLabel,
      @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.txtRatingLabel = txtRatingLabel;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the return is the layout's own root; attaching with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // txtRatingLabel is checked before txtScore, so the label's id is reported when both are
    // absent.
    missingId: {
      id = R.id.txt_rating_label;
      TextView txtRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingLabel == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a mismatched root throws ClassCastException only
      // after both views were found.
      return new RatingLayoutBinding((LinearLayout) rootView, txtRatingLabel, txtScore);
    }
    // getResourceName turns the id kept from the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
