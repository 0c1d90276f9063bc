/*
 * Holds typed references to the eight text views of one address_list_item row, which sit below a
 * LinearLayout root. bind finds each text view in a fixed order and either builds the instance or
 * throws, naming the first id it could not find. The inflate methods inflate the layout and hand
 * the result to bind. After construction the fields never change, so callers update the row
 * through these same references.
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

public final class AddressListItemBinding implements ViewBinding {
  /**
   * Kept private, unlike the text views, and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressType;

  @NonNull
  public final TextView txtCityCounty;

  @NonNull
  public final TextView txtConfirmAddress;

  @NonNull
  public final TextView txtDeleteAddress;

  @NonNull
  public final TextView txtEditAddress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  /**
   * All eight arguments after the root share the type TextView, so their order must match the
   * parameter list exactly. A swap would compile and tie a field to the wrong text view.
   */
  private AddressListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAddress,
      @NonNull TextView txtAddressType, @NonNull TextView txtCityCounty,
      @NonNull TextView txtConfirmAddress, @NonNull TextView txtDeleteAddress,
      @NonNull TextView txtEditAddress, @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtAddressType = txtAddressType;
    this.txtCityCounty = txtCityCounty;
    this.txtConfirmAddress = txtConfirmAddress;
    this.txtDeleteAddress = txtDeleteAddress;
    this.txtEditAddress = txtEditAddress;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the next step, so
    // inflate returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all eight ids somewhere below it; the root itself is not
   * searched.
   */
  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, a row lacking txt_city_county breaks
      // with id equal to R.id.txt_city_county, and the message names that entry.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_type;
      TextView txtAddressType = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressType == null) {
        break missingId;
      }

      id = R.id.txt_city_county;
      TextView txtCityCounty = ViewBindings.findChildViewById(rootView, id);
      if (txtCityCounty == null) {
        break missingId;
      }

      id = R.id.txt_confirm_address;
      TextView txtConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmAddress == null) {
        break missingId;
      }

      id = R.id.txt_delete_address;
      TextView txtDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAddress == null) {
        break missingId;
      }

      id = R.id.txt_edit_address;
      TextView txtEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAddress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      return new AddressListItemBinding((LinearLayout) rootView, txtAddress, txtAddressType,
          txtCityCounty, txtConfirmAddress, txtDeleteAddress, txtEditAddress, txtName, txtPhone);
    }
    // Only reached through a break, so id always holds the id of the failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
