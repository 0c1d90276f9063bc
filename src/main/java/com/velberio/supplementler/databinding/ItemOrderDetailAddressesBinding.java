/*
 * Gives typed access to the two TextViews of the item_order_detail_addresses layout, whose root
 * must be a CardView. Both inflate methods hand the new root to bind. bind finds txtBillingAddress
 * and then txtShipmentAddress, and throws an exception naming the first id it cannot find, so a
 * returned binding holds no null view.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ItemOrderDetailAddressesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtBillingAddress;

  @NonNull
  public final TextView txtShipmentAddress;

  private ItemOrderDetailAddressesBinding(@NonNull CardView rootView,
      @NonNull TextView txtBillingAddress, @NonNull TextView txtShipmentAddress) {
    this.rootView = rootView;
    this.txtBillingAddress = txtBillingAddress;
    this.txtShipmentAddress = txtShipmentAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAddressesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched. If txtBillingAddress is found but txtShipmentAddress is
    // not, the break leaves id at R.id.txtShipmentAddress for the message below.
    missingId: {
      id = R.id.txtBillingAddress;
      TextView txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress == null) {
        break missingId;
      }

      id = R.id.txtShipmentAddress;
      TextView txtShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentAddress == null) {
        break missingId;
      }

      return new ItemOrderDetailAddressesBinding((CardView) rootView, txtBillingAddress,
          txtShipmentAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
