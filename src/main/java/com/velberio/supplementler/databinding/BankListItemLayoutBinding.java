/*
 * Holds the bank_list_item_layout root together with its arrow image, bank icon and bank name
 * views. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * three children in the order arrow, icon, name, and constructs the binding only when all of them
 * exist. The first missing view stops the search and is named in a NullPointerException.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BankListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final TextView txtBankName;

  private BankListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgBankIcon, @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBankIcon = imgBankIcon;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.bank_list_item_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can report exactly which
    // view was not found. For example, a missing img_arrow ends the search before img_bank_icon is
    // tried.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_bank_icon;
      ImageView imgBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankIcon == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BankListItemLayoutBinding((LinearLayout) rootView, imgArrow, imgBankIcon,
          txtBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
