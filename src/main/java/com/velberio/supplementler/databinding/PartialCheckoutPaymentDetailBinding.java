/*
 * Holds the two views of the partial_checkout_payment_detail layout, whose root must be a
 * LinearLayout. Both inflate overloads create the root unattached, optionally add it to the
 * parent, and pass it to bind. bind finds layout_order_info and then list_cart, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.ui.NonScrollableListView;

public final class PartialCheckoutPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutOrderInfo;

  @NonNull
  public final NonScrollableListView listCart;

  private PartialCheckoutPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutOrderInfo, @NonNull NonScrollableListView listCart) {
    this.rootView = rootView;
    this.layoutOrderInfo = layoutOrderInfo;
    this.listCart = listCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCheckoutPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCheckoutPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.partial_checkout_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCheckoutPaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_order_info;
      FrameLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.list_cart;
      NonScrollableListView listCart = ViewBindings.findChildViewById(rootView, id);
      if (listCart == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PartialCheckoutPaymentDetailBinding((LinearLayout) rootView, layoutOrderInfo,
          listCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
