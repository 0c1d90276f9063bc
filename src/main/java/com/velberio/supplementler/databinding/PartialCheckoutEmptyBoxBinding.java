/*
 * Binds the partial_checkout_empty_box layout, whose root is a NestedScrollView, to typed view
 * fields. Unlike the other bindings here, inflate first creates the view tree detached and only
 * then may add it to a parent. bind both casts the root and looks up eight children by id before
 * it builds the unchanging binding object.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialCheckoutEmptyBoxBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar bestSellerProgress;

  @NonNull
  public final Button btnStartShopping;

  @NonNull
  public final RecyclerView emptyBasketBestSellerRV;

  @NonNull
  public final TextView emptyBasketBestSellerTitle;

  @NonNull
  public final ImageView emptyBasketImage;

  @NonNull
  public final TextView emptyBasketText;

  @NonNull
  public final TextView emptyBasketTitle;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root
   * instead of searching for it.
   */
  @NonNull
  public final NestedScrollView layoutEmptyBox;

  @NonNull
  public final View view;

  private PartialCheckoutEmptyBoxBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar bestSellerProgress, @NonNull Button btnStartShopping,
      @NonNull RecyclerView emptyBasketBestSellerRV, @NonNull TextView emptyBasketBestSellerTitle,
      @NonNull ImageView emptyBasketImage, @NonNull TextView emptyBasketText,
      @NonNull TextView emptyBasketTitle, @NonNull NestedScrollView layoutEmptyBox,
      @NonNull View view) {
    this.rootView = rootView;
    this.bestSellerProgress = bestSellerProgress;
    this.btnStartShopping = btnStartShopping;
    this.emptyBasketBestSellerRV = emptyBasketBestSellerRV;
    this.emptyBasketBestSellerTitle = emptyBasketBestSellerTitle;
    this.emptyBasketImage = emptyBasketImage;
    this.emptyBasketText = emptyBasketText;
    this.emptyBasketTitle = emptyBasketTitle;
    this.layoutEmptyBox = layoutEmptyBox;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCheckoutEmptyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCheckoutEmptyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to build layout
    // params for the root; attaching is done separately below. If attachToParent is true while
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.partial_checkout_empty_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCheckoutEmptyBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bestSellerProgress;
      ProgressBar bestSellerProgress = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerProgress == null) {
        break missingId;
      }

      id = R.id.btn_start_shopping;
      Button btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.emptyBasketBestSellerRV;
      RecyclerView emptyBasketBestSellerRV = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketBestSellerRV == null) {
        break missingId;
      }

      id = R.id.emptyBasketBestSellerTitle;
      TextView emptyBasketBestSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketBestSellerTitle == null) {
        break missingId;
      }

      id = R.id.emptyBasketImage;
      ImageView emptyBasketImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketImage == null) {
        break missingId;
      }

      id = R.id.emptyBasketText;
      TextView emptyBasketText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketText == null) {
        break missingId;
      }

      id = R.id.emptyBasketTitle;
      TextView emptyBasketTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketTitle == null) {
        break missingId;
      }

      // This cast runs only after the seven lookups above succeed. A root that is not a
      // NestedScrollView therefore surfaces as ClassCastException only when those children exist;
      // otherwise the missing-id error comes first.
      NestedScrollView layoutEmptyBox = (NestedScrollView) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast repeats the one above, so the rootView field and layoutEmptyBox hold the same
      // NestedScrollView.
      return new PartialCheckoutEmptyBoxBinding((NestedScrollView) rootView, bestSellerProgress,
          btnStartShopping, emptyBasketBestSellerRV, emptyBasketBestSellerTitle, emptyBasketImage,
          emptyBasketText, emptyBasketTitle, layoutEmptyBox, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
