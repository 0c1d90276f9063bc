/*
 * Binds one bank info list item, a LinearLayout root holding two images, two nested LinearLayouts
 * and seven TextViews, to typed references. Either inflate overload creates the view and hands it
 * to bind, which searches for all eleven children in a fixed order and stops at the first one not
 * found. When every lookup succeeds the private constructor stores each view in a final public
 * field, so a binding either holds all eleven or is never created, and a missing id surfaces as a
 * NullPointerException carrying its resource name.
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

public final class BankInfoListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBankLogo;

  /**
   * Typed as LinearLayout, so a view under this id must be a LinearLayout or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBankInfoDetail;

  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBranchCode;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtBranchNumber;

  @NonNull
  public final TextView txtCompanyname;

  @NonNull
  public final TextView txtIbanNo;

  /**
   * Arguments follow the lookup order in bind, which is also the field declaration order.
   */
  private BankInfoListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgBankLogo, @NonNull LinearLayout layoutBankInfoDetail,
      @NonNull LinearLayout layoutBankName, @NonNull TextView txtBank,
      @NonNull TextView txtBankName, @NonNull TextView txtBranchCode,
      @NonNull TextView txtBranchName, @NonNull TextView txtBranchNumber,
      @NonNull TextView txtCompanyname, @NonNull TextView txtIbanNo) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBankLogo = imgBankLogo;
    this.layoutBankInfoDetail = layoutBankInfoDetail;
    this.layoutBankName = layoutBankName;
    this.txtBank = txtBank;
    this.txtBankName = txtBankName;
    this.txtBranchCode = txtBranchCode;
    this.txtBranchName = txtBranchName;
    this.txtBranchNumber = txtBranchNumber;
    this.txtCompanyname = txtCompanyname;
    this.txtIbanNo = txtIbanNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so no container-derived layout parameters; the
    // three-argument form with a parent and attachToParent false inflates with them but still
    // leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_info_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankInfoListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Eleven lookups run in sequence; with img_arrow and txt_iban_no both absent, id is left at
    // img_arrow and only that name appears in the message.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.layout_bank_info_detail;
      // Each lookup searches the whole tree below rootView, so the nesting of these views can
      // change without touching bind.
      LinearLayout layoutBankInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfoDetail == null) {
        break missingId;
      }

      id = R.id.layout_bank_name;
      LinearLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankName == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_branch_code;
      TextView txtBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchCode == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_branch_number;
      TextView txtBranchNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchNumber == null) {
        break missingId;
      }

      id = R.id.txt_companyname;
      TextView txtCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyname == null) {
        break missingId;
      }

      id = R.id.txt_iban_no;
      TextView txtIbanNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIbanNo == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the root cast still requires a
      // LinearLayout.
      return new BankInfoListItemLayoutBinding((LinearLayout) rootView, imgArrow, imgBankLogo,
          layoutBankInfoDetail, layoutBankName, txtBank, txtBankName, txtBranchCode, txtBranchName,
          txtBranchNumber, txtCompanyname, txtIbanNo);
    }
    // The message names the resource, so a mismatch between this class and the layout file points
    // to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
