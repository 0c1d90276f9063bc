/*
 * Gives typed access to the views of the gallery_indicator_item layout. inflate builds the view
 * tree and hands it to bind, which checks that the image child is present and wraps the root card
 * and that child in an immutable holder. The root is itself the card, so rootView and cardView
 * hold the same object.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * A view binding class for the view at layout/gallery_indicator_item.xml.
 */
@SuppressWarnings("all")
public final class GalleryIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from a cast of the root instead of a lookup, because findChildViewById searches only below
   * the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgSlider;

  private GalleryIndicatorItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgSlider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgSlider = imgSlider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root rather than the parent, so bind
    // gets the card; attaching is then done by hand, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryIndicatorItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a CardView.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.imgSlider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      return new GalleryIndicatorItemBinding((CardView) rootView, cardView, imgSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
