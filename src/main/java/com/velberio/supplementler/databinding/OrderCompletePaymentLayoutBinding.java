/*
 * Holds typed references to the views of the order_complete_payment_layout resource: a
 * LinearLayout root plus the rows and text views for the additional fee, the customer and payment
 * discounts, the subtotal, the order total and cargo. Either inflate overload inflates the layout
 * and hands the root to bind. Code can also call bind directly on a view that is already inflated.
 * bind resolves every reference once, so later code reads final fields instead of searching the
 * view tree again. The fields are set only by the private constructor, which only bind calls.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderCompletePaymentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the same object as cartInfo, because bind stores the root view in
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout cartInfo;

  @NonNull
  public final LinearLayout layoutAdditionalFee;

  @NonNull
  public final LinearLayout layoutCustomerDiscount;

  @NonNull
  public final LinearLayout layoutPaymentDiscount;

  @NonNull
  public final TextView txtAdditionalFee;

  @NonNull
  public final TextView txtCustomerDiscount;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtPaymentDiscount;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtSummaryCargo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private OrderCompletePaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartInfo, @NonNull LinearLayout layoutAdditionalFee,
      @NonNull LinearLayout layoutCustomerDiscount, @NonNull LinearLayout layoutPaymentDiscount,
      @NonNull TextView txtAdditionalFee, @NonNull TextView txtCustomerDiscount,
      @NonNull TextView txtOrderTotal, @NonNull TextView txtPaymentDiscount,
      @NonNull TextView txtSubTotal, @NonNull TextView txtSummaryCargo) {
    this.rootView = rootView;
    this.cartInfo = cartInfo;
    this.layoutAdditionalFee = layoutAdditionalFee;
    this.layoutCustomerDiscount = layoutCustomerDiscount;
    this.layoutPaymentDiscount = layoutPaymentDiscount;
    this.txtAdditionalFee = txtAdditionalFee;
    this.txtCustomerDiscount = txtCustomerDiscount;
    this.txtOrderTotal = txtOrderTotal;
    this.txtPaymentDiscount = txtPaymentDiscount;
    this.txtSubTotal = txtSubTotal;
    this.txtSummaryCargo = txtSummaryCargo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is kept off here and done by hand below, so the view returned is the inflated root
    // rather than the parent, which bind would reject.
    View root = inflater.inflate(R.layout.order_complete_payment_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the error path after it. The return inside is
    // reached only when every lookup succeeded.
    missingId: {
      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout cartInfo = (LinearLayout) rootView;

      // Lookups run in this fixed order. If several views are absent, the first one in this
      // sequence is the one reported.
      id = R.id.layout_additional_fee;
      LinearLayout layoutAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalFee == null) {
        break missingId;
      }

      id = R.id.layout_customer_discount;
      LinearLayout layoutCustomerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerDiscount == null) {
        break missingId;
      }

      id = R.id.layout_payment_discount;
      LinearLayout layoutPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.txt_additional_fee;
      TextView txtAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalFee == null) {
        break missingId;
      }

      id = R.id.txt_customer_discount;
      TextView txtCustomerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerDiscount == null) {
        break missingId;
      }

      id = R.id.txt_order_total;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txt_payment_discount;
      TextView txtPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_cargo;
      TextView txtSummaryCargo = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryCargo == null) {
        break missingId;
      }

      return new OrderCompletePaymentLayoutBinding((LinearLayout) rootView, cartInfo,
          layoutAdditionalFee, layoutCustomerDiscount, layoutPaymentDiscount, txtAdditionalFee,
          txtCustomerDiscount, txtOrderTotal, txtPaymentDiscount, txtSubTotal, txtSummaryCargo);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry resource name, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means no caller ever receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
