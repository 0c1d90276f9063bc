/*
 * Binds the credit card payment section layout to typed references for eight of its children: two
 * text views, two image views, a FrameLayout container and three plain views. Both inflate
 * overloads end in bind. bind checks the children in alphabetical field order, stops at the first
 * one that is absent, and builds the instance only after all eight are found.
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

public final class CheckoutCreditCardSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditCartExplain;

  @NonNull
  public final ImageView creditCartImage;

  @NonNull
  public final TextView creditCartName;

  @NonNull
  public final ImageView expandCreditCart;

  /**
   * Typed as a FrameLayout, so callers get ViewGroup operations such as addView on it; none of its
   * children are looked up by this binding.
   */
  @NonNull
  public final FrameLayout paymentByCreditCardContainer;

  /**
   * This field and the two below are plain Views that offer only generic View operations, such as
   * visibility changes.
   */
  @NonNull
  public final View topViewCreditCard;

  @NonNull
  public final View viewCreditCartBottom;

  @NonNull
  public final View viewCreditCartTop;

  private CheckoutCreditCardSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditCartExplain, @NonNull ImageView creditCartImage,
      @NonNull TextView creditCartName, @NonNull ImageView expandCreditCart,
      @NonNull FrameLayout paymentByCreditCardContainer, @NonNull View topViewCreditCard,
      @NonNull View viewCreditCartBottom, @NonNull View viewCreditCartTop) {
    this.rootView = rootView;
    this.creditCartExplain = creditCartExplain;
    this.creditCartImage = creditCartImage;
    this.creditCartName = creditCartName;
    this.expandCreditCart = expandCreditCart;
    this.paymentByCreditCardContainer = paymentByCreditCardContainer;
    this.topViewCreditCard = topViewCreditCard;
    this.viewCreditCartBottom = viewCreditCartBottom;
    this.viewCreditCartTop = viewCreditCartTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditCardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditCardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_credit_card_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditCardSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // that carries one of these ids would not satisfy its lookup.
      id = R.id.creditCartExplain;
      TextView creditCartExplain = ViewBindings.findChildViewById(rootView, id);
      if (creditCartExplain == null) {
        break missingId;
      }

      id = R.id.creditCartImage;
      ImageView creditCartImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCartImage == null) {
        break missingId;
      }

      id = R.id.creditCartName;
      TextView creditCartName = ViewBindings.findChildViewById(rootView, id);
      if (creditCartName == null) {
        break missingId;
      }

      id = R.id.expandCreditCart;
      ImageView expandCreditCart = ViewBindings.findChildViewById(rootView, id);
      if (expandCreditCart == null) {
        break missingId;
      }

      id = R.id.paymentByCreditCardContainer;
      FrameLayout paymentByCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentByCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.topViewCreditCard;
      View topViewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (topViewCreditCard == null) {
        break missingId;
      }

      id = R.id.viewCreditCartBottom;
      View viewCreditCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCartBottom == null) {
        break missingId;
      }

      // If only this last view is absent, the seven earlier checks pass, id is
      // R.id.viewCreditCartTop at the break, and the exception message ends in
      // id/viewCreditCartTop.
      id = R.id.viewCreditCartTop;
      View viewCreditCartTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCartTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type passed
      // to bind fails with a ClassCastException instead of the missing-view error.
      return new CheckoutCreditCardSectionBinding((ConstraintLayout) rootView, creditCartExplain,
          creditCartImage, creditCartName, expandCreditCart, paymentByCreditCardContainer,
          topViewCreditCard, viewCreditCartBottom, viewCreditCartTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
