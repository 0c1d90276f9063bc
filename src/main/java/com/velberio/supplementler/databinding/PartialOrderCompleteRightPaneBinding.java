/*
 * Binds a right pane that shows an order info container plus billing and shipping addresses with
 * their types. As with other container-based bindings, inflate adds the
 * partial_order_complete_right_pane views straight into the given parent and binds that parent.
 * getRoot therefore returns the caller's container. bind resolves the five child views by id and
 * throws naming the first one missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialOrderCompleteRightPaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutOrderInfo;

  @NonNull
  public final TextView txtBillingAddress;

  @NonNull
  public final TextView txtBillingAddressType;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtShippingAddressType;

  private PartialOrderCompleteRightPaneBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutOrderInfo, @NonNull TextView txtBillingAddress,
      @NonNull TextView txtBillingAddressType, @NonNull TextView txtShippingAddress,
      @NonNull TextView txtShippingAddressType) {
    this.rootView = rootView;
    this.layoutOrderInfo = layoutOrderInfo;
    this.txtBillingAddress = txtBillingAddress;
    this.txtBillingAddressType = txtBillingAddressType;
    this.txtShippingAddress = txtShippingAddress;
    this.txtShippingAddressType = txtShippingAddressType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a container: the layout's views are added to parent, and parent itself becomes the
   * binding root. No form without a parent exists, so null is rejected before inflating.
   */
  @NonNull
  public static PartialOrderCompleteRightPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent; the returned view is ignored
    // because bind works on parent.
    inflater.inflate(R.layout.partial_order_complete_right_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static PartialOrderCompleteRightPaneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The five lookups stop at the first null. If txt_billing_address_type is absent, id still
    // holds that value when the block ends, so the exception names it and the two shipping lookups
    // are skipped.
    missingId: {
      id = R.id.layout_order_info;
      FrameLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.txt_billing_address;
      TextView txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress == null) {
        break missingId;
      }

      id = R.id.txt_billing_address_type;
      TextView txtBillingAddressType = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddressType == null) {
        break missingId;
      }

      id = R.id.txt_shipping_address;
      TextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      id = R.id.txt_shipping_address_type;
      TextView txtShippingAddressType = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddressType == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container passed by inflate or directly to bind
      // is accepted without a cast.
      return new PartialOrderCompleteRightPaneBinding(rootView, layoutOrderInfo, txtBillingAddress,
          txtBillingAddressType, txtShippingAddress, txtShippingAddressType);
    }
    // Reached only after a break; the resource name form such as
    // com.velberio.supplementler:id/layout_order_info identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
