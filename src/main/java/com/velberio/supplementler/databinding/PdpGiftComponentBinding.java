/*
 * Binds the product-page gift component: a LinearLayout root, also exposed as giftSelector,
 * holding an ImageView and a TextView. bind looks up giftImage and giftText by id and builds the
 * binding only if both exist. Otherwise it throws with the resource name of the first missing id.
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

public final class PdpGiftComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout giftSelector;

  @NonNull
  public final TextView giftText;

  private PdpGiftComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage,
      @NonNull LinearLayout giftSelector, @NonNull TextView giftText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftSelector = giftSelector;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpGiftComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpGiftComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching goes through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pdp_gift_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpGiftComponentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // The cast comes after the giftImage check. If giftImage is missing, the missing-id
      // exception is thrown; otherwise a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout giftSelector = (LinearLayout) rootView;

      id = R.id.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      return new PdpGiftComponentBinding((LinearLayout) rootView, giftImage, giftSelector, giftText);
    }
    // For example, if giftImage exists but giftText does not, the message names giftText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
