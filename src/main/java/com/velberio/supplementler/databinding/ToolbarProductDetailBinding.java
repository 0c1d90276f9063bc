/*
 * Wraps the inflated toolbar_product_detail layout and keeps typed references to its five child
 * views, so each is looked up by id only once. The inflate overloads build the view tree and pass
 * its root to bind. bind can also wrap a view tree inflated elsewhere. bind finds each child below
 * the root and only then calls the private constructor, so a missing id throws and never yields a
 * binding with a null field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds toolbar_product_detail: back button, title, and the basket button with its badge.
 */
public final class ToolbarProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; a caller adds this view to a hierarchy or sets it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ImageView basketImageButton;

  @NonNull
  public final FrameLayout basketImageWithBadge;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ToolbarProductDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView badgeCount, @NonNull ImageView basketImageButton,
      @NonNull FrameLayout basketImageWithBadge, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.badgeCount = badgeCount;
    this.basketImageButton = basketImageButton;
    this.basketImageWithBadge = basketImageWithBadge;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is passed only so the root's layout params
    // are generated for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.toolbar_product_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      // findChildViewById searches the views below rootView, so each id may sit at any depth under
      // it.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.badgeCount;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.basketImageButton;
      ImageView basketImageButton = ViewBindings.findChildViewById(rootView, id);
      if (basketImageButton == null) {
        break missingId;
      }

      id = R.id.basketImageWithBadge;
      FrameLayout basketImageWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (basketImageWithBadge == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new ToolbarProductDetailBinding((LinearLayout) rootView, backButton, badgeCount,
          basketImageButton, basketImageWithBadge, toolbarTitle);
    }
    // getResourceName turns the int id into its full name, such as
    // com.velberio.supplementler:id/badgeCount, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
