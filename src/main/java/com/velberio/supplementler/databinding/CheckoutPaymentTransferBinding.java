/*
 * Binds the checkout_payment_transfer layout, a LinearLayout root with a send button and a scroll
 * view. bind takes the root itself as one field and finds the two children by id, throwing a
 * NullPointerException naming the first one missing. inflate feeds it the newly inflated root.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutPaymentTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPaymentByTransferFragment;

  @NonNull
  public final Button btnSendPayment;

  @NonNull
  public final ScrollView svPaymentTransfer;

  private CheckoutPaymentTransferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPaymentByTransferFragment, @NonNull Button btnSendPayment,
      @NonNull ScrollView svPaymentTransfer) {
    this.rootView = rootView;
    this.activityPaymentByTransferFragment = activityPaymentByTransferFragment;
    this.btnSendPayment = btnSendPayment;
    this.svPaymentTransfer = svPaymentTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.checkout_payment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This field is the root itself, not a looked-up child, so it and rootView hold the same
      // object. The cast runs before any lookup, so a non-LinearLayout root throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout activityPaymentByTransferFragment = (LinearLayout) rootView;

      // btn_send_payment is checked before sv_payment_transfer, so it is the name reported when
      // both are missing.
      id = R.id.btn_send_payment;
      Button btnSendPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPayment == null) {
        break missingId;
      }

      id = R.id.sv_payment_transfer;
      ScrollView svPaymentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentTransfer == null) {
        break missingId;
      }

      return new CheckoutPaymentTransferBinding((LinearLayout) rootView,
          activityPaymentByTransferFragment, btnSendPayment, svPaymentTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
