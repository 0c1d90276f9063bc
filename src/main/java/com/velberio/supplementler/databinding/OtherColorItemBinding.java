/*
 * Gives typed access to one colour-option item, with a ConstraintLayout root holding a text label,
 * an image view and a frame layout. inflate builds the item layout and hands its root to bind,
 * while bind can also be called on a view inflated elsewhere. bind looks each child up once and
 * throws naming the first missing id, so every field of a constructed binding is non-null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OtherColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FrameLayout productImageLayout;

  private OtherColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorText,
      @NonNull ImageView productImage, @NonNull FrameLayout productImageLayout) {
    this.rootView = rootView;
    this.colorText = colorText;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout parameters suited to it; the row is
    // attached by the addView below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.other_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherColorItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups run in the order colorText, productImage, productImageLayout; if both of the last
    // two are missing, the exception names productImage, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      FrameLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // for any other root type.
      return new OtherColorItemBinding((ConstraintLayout) rootView, colorText, productImage,
          productImageLayout);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
