/*
 * Binds the variant selector, a label and a RecyclerView of variants, under a ConstraintLayout
 * root. inflate builds the layout and forwards it to bind. bind checks chooseVariantLabel before
 * variantsRecyclerView and throws on the first one absent, so a returned binding always has both.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FitVariantSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseVariantLabel;

  /**
   * The list itself; this binding only holds the reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView variantsRecyclerView;

  private FitVariantSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseVariantLabel, @NonNull RecyclerView variantsRecyclerView) {
    this.rootView = rootView;
    this.chooseVariantLabel = chooseVariantLabel;
    this.variantsRecyclerView = variantsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitVariantSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitVariantSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that when
    // requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fit_variant_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitVariantSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.chooseVariantLabel;
      TextView chooseVariantLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseVariantLabel == null) {
        break missingId;
      }

      id = R.id.variantsRecyclerView;
      RecyclerView variantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantsRecyclerView == null) {
        break missingId;
      }

      return new FitVariantSelectorBinding((ConstraintLayout) rootView, chooseVariantLabel,
          variantsRecyclerView);
    }
    // If both children are missing, the message names chooseVariantLabel because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
