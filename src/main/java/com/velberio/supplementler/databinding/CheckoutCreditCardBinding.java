/*
 * Binds the credit card checkout layout, whose root is a LinearLayout, and exposes its
 * send-payment button and its scroll view. Both inflate overloads end in bind, so a freshly
 * inflated layout and a view supplied by the caller go through the same lookup. bind resolves the
 * two children in declaration order, stops at the first one that is absent, and builds the
 * instance only when both are found.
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

public final class CheckoutCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendPayment;

  @NonNull
  public final ScrollView svPaymentCreditCard;

  private CheckoutCreditCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendPayment,
      @NonNull ScrollView svPaymentCreditCard) {
    this.rootView = rootView;
    this.btnSendPayment = btnSendPayment;
    this.svPaymentCreditCard = svPaymentCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the returned
    // root is detached and has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send_payment;
      // findChildViewById searches below rootView, not rootView itself, so a root that carries
      // this id does not count as the button.
      Button btnSendPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPayment == null) {
        break missingId;
      }

      id = R.id.sv_payment_credit_card;
      ScrollView svPaymentCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (svPaymentCreditCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of another type passed to bind
      // fails here with a ClassCastException rather than the missing-view error.
      return new CheckoutCreditCardBinding((LinearLayout) rootView, btnSendPayment,
          svPaymentCreditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
