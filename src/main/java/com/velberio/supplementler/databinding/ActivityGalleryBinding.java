/*
 * Binds the gallery layout: a ConstraintLayout root holding a ViewPager, a RecyclerView and an
 * included toolbar. bind looks up the pager, the list and the toolbar view in that order. It then
 * wraps the toolbar view in its own ToolbarGalleryBinding, so the toolbar's children are reached
 * through the toolbar field rather than directly. A missing view stops the lookup and is reported
 * by id in a NullPointerException.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pagerGallery;

  @NonNull
  public final RecyclerView recyclerViewImageGallery;

  /**
   * A nested binding for the included toolbar, built by ToolbarGalleryBinding.bind from the view
   * with id toolbar.
   */
  @NonNull
  public final ToolbarGalleryBinding toolbar;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager pagerGallery, @NonNull RecyclerView recyclerViewImageGallery,
      @NonNull ToolbarGalleryBinding toolbar) {
    this.rootView = rootView;
    this.pagerGallery = pagerGallery;
    this.recyclerViewImageGallery = recyclerViewImageGallery;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pager_gallery;
      ViewPager pagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (pagerGallery == null) {
        break missingId;
      }

      id = R.id.recyclerViewImageGallery;
      RecyclerView recyclerViewImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and passed on whole to the nested bind; no type is checked at this
      // point.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is outside the break path, so it leaves this method
      // unchanged rather than producing the message below.
      ToolbarGalleryBinding binding_toolbar = ToolbarGalleryBinding.bind(toolbar);

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, pagerGallery,
          recyclerViewImageGallery, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
