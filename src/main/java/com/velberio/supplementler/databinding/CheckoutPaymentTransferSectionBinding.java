/*
 * Binds the views of the checkout_payment_transfer_section layout: two text views, two image
 * views, a FrameLayout container and three plain views, all required. inflate builds the layout
 * and passes its root to bind. bind looks up the eight children in a fixed order, then either
 * builds the binding or throws an exception naming the first id that is absent. The binding keeps
 * these references for the life of that one view tree.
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

public final class CheckoutPaymentTransferSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandPaymentTransfer;

  /**
   * Only the presence of this container is checked here; whatever it holds is not bound by this
   * class.
   */
  @NonNull
  public final FrameLayout paymentTransferContainer;

  @NonNull
  public final TextView paymentTransferExplain;

  @NonNull
  public final ImageView paymentTransferImage;

  @NonNull
  public final TextView paymentTransferName;

  /**
   * These three fields are typed as plain View, so only View members such as visibility or click
   * listeners can be used without a cast.
   */
  @NonNull
  public final View topViewPaymentTransfer;

  @NonNull
  public final View viewPaymentTransferBottom;

  @NonNull
  public final View viewPaymentTransferTop;

  private CheckoutPaymentTransferSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandPaymentTransfer, @NonNull FrameLayout paymentTransferContainer,
      @NonNull TextView paymentTransferExplain, @NonNull ImageView paymentTransferImage,
      @NonNull TextView paymentTransferName, @NonNull View topViewPaymentTransfer,
      @NonNull View viewPaymentTransferBottom, @NonNull View viewPaymentTransferTop) {
    this.rootView = rootView;
    this.expandPaymentTransfer = expandPaymentTransfer;
    this.paymentTransferContainer = paymentTransferContainer;
    this.paymentTransferExplain = paymentTransferExplain;
    this.paymentTransferImage = paymentTransferImage;
    this.paymentTransferName = paymentTransferName;
    this.topViewPaymentTransfer = topViewPaymentTransfer;
    this.viewPaymentTransferBottom = viewPaymentTransferBottom;
    this.viewPaymentTransferTop = viewPaymentTransferTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentTransferSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentTransferSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs.
    // When parent is non-null, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.checkout_payment_transfer_section, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentTransferSectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.expandPaymentTransfer;
      ImageView expandPaymentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (expandPaymentTransfer == null) {
        break missingId;
      }

      id = R.id.paymentTransferContainer;
      FrameLayout paymentTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferContainer == null) {
        break missingId;
      }

      id = R.id.paymentTransferExplain;
      TextView paymentTransferExplain = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferExplain == null) {
        break missingId;
      }

      id = R.id.paymentTransferImage;
      ImageView paymentTransferImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferImage == null) {
        break missingId;
      }

      id = R.id.paymentTransferName;
      TextView paymentTransferName = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransferName == null) {
        break missingId;
      }

      id = R.id.topViewPaymentTransfer;
      View topViewPaymentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (topViewPaymentTransfer == null) {
        break missingId;
      }

      id = R.id.viewPaymentTransferBottom;
      View viewPaymentTransferBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentTransferBottom == null) {
        break missingId;
      }

      id = R.id.viewPaymentTransferTop;
      View viewPaymentTransferTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentTransferTop == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new CheckoutPaymentTransferSectionBinding((ConstraintLayout) rootView,
          expandPaymentTransfer, paymentTransferContainer, paymentTransferExplain,
          paymentTransferImage, paymentTransferName, topViewPaymentTransfer,
          viewPaymentTransferBottom, viewPaymentTransferTop);
    }
    // getResourceName gives a readable package:type/entry name, for example ending in
    // id/paymentTransferName, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
