/*
 * Binds the order_info_detail_layout resource to typed fields. inflate builds the view tree and
 * hands it to bind, which casts the root to LinearLayout and looks up eight child views by id. It
 * then passes them, with the root, to the private constructor. The root is stored twice, as
 * rootView (returned by getRoot) and as cartInfo, so both refer to the same LinearLayout. If a
 * required child is absent, bind stops at the first missing id in its lookup order and throws a
 * NullPointerException naming that id's resource. A returned binding therefore has every field
 * non-null.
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

public final class OrderInfoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child. Changes made through either field show on the other.
   */
  @NonNull
  public final LinearLayout cartInfo;

  @NonNull
  public final LinearLayout layoutOrderTotalDiscount;

  @NonNull
  public final LinearLayout layoutPaymentMethodAdditionalFee;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtOrderTotalDiscount;

  @NonNull
  public final TextView txtPaymentMethodAdditionalFee;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTitleCargo;

  private OrderInfoDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartInfo, @NonNull LinearLayout layoutOrderTotalDiscount,
      @NonNull LinearLayout layoutPaymentMethodAdditionalFee, @NonNull TextView txtOrderTotal,
      @NonNull TextView txtOrderTotalDiscount, @NonNull TextView txtPaymentMethodAdditionalFee,
      @NonNull TextView txtShipping, @NonNull TextView txtSubTotal,
      @NonNull TextView txtTitleCargo) {
    this.rootView = rootView;
    this.cartInfo = cartInfo;
    this.layoutOrderTotalDiscount = layoutOrderTotalDiscount;
    this.layoutPaymentMethodAdditionalFee = layoutPaymentMethodAdditionalFee;
    this.txtOrderTotal = txtOrderTotal;
    this.txtOrderTotalDiscount = txtOrderTotalDiscount;
    this.txtPaymentMethodAdditionalFee = txtPaymentMethodAdditionalFee;
    this.txtShipping = txtShipping;
    this.txtSubTotal = txtSubTotal;
    this.txtTitleCargo = txtTitleCargo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout_ attributes are not turned
    // into layout params. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below. This means parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_info_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // The root doubles as cartInfo, so no lookup is needed. A root that is not a LinearLayout
      // fails here with ClassCastException, before any id is checked.
      LinearLayout cartInfo = (LinearLayout) rootView;

      id = R.id.layout_orderTotalDiscount;
      LinearLayout layoutOrderTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTotalDiscount == null) {
        break missingId;
      }

      id = R.id.layout_paymentMethodAdditionalFee;
      LinearLayout layoutPaymentMethodAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodAdditionalFee == null) {
        break missingId;
      }

      id = R.id.txt_orderTotal;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txt_orderTotalDiscount;
      TextView txtOrderTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txt_paymentMethodAdditionalFee;
      TextView txtPaymentMethodAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethodAdditionalFee == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_title_cargo;
      TextView txtTitleCargo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCargo == null) {
        break missingId;
      }

      return new OrderInfoDetailLayoutBinding((LinearLayout) rootView, cartInfo,
          layoutOrderTotalDiscount, layoutPaymentMethodAdditionalFee, txtOrderTotal,
          txtOrderTotalDiscount, txtPaymentMethodAdditionalFee, txtShipping, txtSubTotal,
          txtTitleCargo);
    }
    // Example: if both layout children and txt_orderTotal are found but txt_orderTotalDiscount is
    // not, id still holds R.id.txt_orderTotalDiscount and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
