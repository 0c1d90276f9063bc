/*
 * Binds the checkout_payment_door layout: a LinearLayout root holding a button and a scroll view.
 * inflate builds the tree and passes its root to bind. bind finds both children by id and either
 * wraps them with the root or throws a NullPointerException naming the first id not found.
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

public final class CheckoutPaymentDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendPayment;

  @NonNull
  public final ScrollView svPaymentDoor;

  private CheckoutPaymentDoorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendPayment, @NonNull ScrollView svPaymentDoor) {
    this.rootView = rootView;
    this.btnSendPayment = btnSendPayment;
    this.svPaymentDoor = svPaymentDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the root itself, which addView then attaches on request.
    View root = inflater.inflate(R.layout.checkout_payment_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentDoorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_send_payment is checked first, so if both children are missing the error names it
      // rather than sv_payment_door.
      id = R.id.btn_send_payment;
      Button btnSendPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPayment == null) {
        break missingId;
      }

      id = R.id.sv_payment_door;
      ScrollView svPaymentDoor = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentDoor == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups; a root of another type throws
      // ClassCastException here.
      return new CheckoutPaymentDoorBinding((LinearLayout) rootView, btnSendPayment,
          svPaymentDoor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
