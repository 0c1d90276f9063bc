/*
 * Binds the product-page quantity component: a LinearLayout root, also exposed as quantity, with
 * decrement and increment ImageViews and a quantityText TextView. inflate reads
 * pdp_quantity_component and hands the tree to bind. bind resolves the three child ids in order
 * and builds the binding, or throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PdpQuantityComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decrement;

  @NonNull
  public final ImageView increment;

  /**
   * This is the same object as rootView, assigned from the cast root in bind rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout quantity;

  @NonNull
  public final TextView quantityText;

  private PdpQuantityComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decrement, @NonNull ImageView increment,
      @NonNull LinearLayout quantity, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.increment = increment;
    this.quantity = quantity;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpQuantityComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpQuantityComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdp_quantity_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpQuantityComponentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.decrement;
      ImageView decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // The cast runs after decrement and increment are found. A root that is not a LinearLayout
      // then throws ClassCastException before quantityText is looked up.
      LinearLayout quantity = (LinearLayout) rootView;

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      return new PdpQuantityComponentBinding((LinearLayout) rootView, decrement, increment, quantity,
          quantityText);
    }
    // For example, if decrement exists but increment does not, quantityText is never looked up and
    // the message names increment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
