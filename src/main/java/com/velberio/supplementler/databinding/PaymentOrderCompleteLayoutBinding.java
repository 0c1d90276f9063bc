/*
 * Binds the order-complete summary layout. Its LinearLayout root doubles as the cartInfo container
 * and holds three LinearLayout rows for the fee and the two discounts, plus seven TextViews for
 * subtotal, total, discounts, fee and cargo text. inflate reads payment_order_complete_layout and
 * passes the tree to bind. bind checks ten child ids in order and either builds the binding or
 * throws with the resource name of the first missing one. cartInfo and the private rootView refer
 * to the same object, so changes made through either affect one view.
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

public final class PaymentOrderCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both, so cartInfo has no id
   * lookup of its own.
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

  @NonNull
  public final TextView txtTitleCargo;

  private PaymentOrderCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartInfo, @NonNull LinearLayout layoutAdditionalFee,
      @NonNull LinearLayout layoutCustomerDiscount, @NonNull LinearLayout layoutPaymentDiscount,
      @NonNull TextView txtAdditionalFee, @NonNull TextView txtCustomerDiscount,
      @NonNull TextView txtOrderTotal, @NonNull TextView txtPaymentDiscount,
      @NonNull TextView txtSubTotal, @NonNull TextView txtSummaryCargo,
      @NonNull TextView txtTitleCargo) {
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
    this.txtTitleCargo = txtTitleCargo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOrderCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOrderCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_order_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOrderCompleteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup. A layout whose root is not a LinearLayout therefore
      // throws ClassCastException at once and never reaches the missing-id message.
      LinearLayout cartInfo = (LinearLayout) rootView;

      // The ten required ids are checked from layout_additional_fee through txt_title_cargo, and
      // the first absent one decides which id is reported. For example, a missing txt_sub_total is
      // reported even if txt_title_cargo is also gone.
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

      id = R.id.txt_title_cargo;
      TextView txtTitleCargo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCargo == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as cartInfo, so getRoot and the cartInfo
      // field return the same view.
      return new PaymentOrderCompleteLayoutBinding((LinearLayout) rootView, cartInfo,
          layoutAdditionalFee, layoutCustomerDiscount, layoutPaymentDiscount, txtAdditionalFee,
          txtCustomerDiscount, txtOrderTotal, txtPaymentDiscount, txtSubTotal, txtSummaryCargo,
          txtTitleCargo);
    }
    // The numeric id is turned into its resource name so the exception text identifies which entry
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
