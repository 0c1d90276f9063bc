/*
 * Wraps the gallery_pager_image_item layout, whose FrameLayout root holds a zoomable PhotoView and
 * a ProgressBar, in a holder whose fields are fixed once bind succeeds. inflate creates the tree
 * and delegates to bind; bind can also be called on a tree inflated elsewhere.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

import uk.co.senab.photoview.PhotoView;

/**
 * A view binding class for the view at layout/gallery_pager_image_item.xml.
 */
@SuppressWarnings("all")
public final class GalleryPagerImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imgDisplay;

  @NonNull
  public final ProgressBar progressBar;

  private GalleryPagerImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imgDisplay, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPagerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPagerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_pager_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPagerImageItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup that breaks out of the labeled block still
    // names the view that was missing. If both views are absent, only imgDisplay is reported,
    // because it is checked first.
    int id;
    missingId: {
      id = R.id.imgDisplay;
      PhotoView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a FrameLayout.
      return new GalleryPagerImageItemBinding((FrameLayout) rootView, imgDisplay, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
