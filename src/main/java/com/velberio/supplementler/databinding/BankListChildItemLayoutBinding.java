/*
 * Wraps the inflated bank_list_child_item_layout view tree and keeps direct references to seven
 * named child views, so callers avoid repeated lookups. There are two ways to get an instance:
 * call either inflate overload, which inflates the layout and hands its root to bind, or call bind
 * on a root that is already inflated. bind looks up each child in a fixed order and builds the
 * object only when every one is found. Otherwise it throws, naming the first missing ID. All
 * fields are final and are set once in the private constructor.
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

public final class BankListChildItemLayoutBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. bind casts the given root to LinearLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final LinearLayout layoutBankDetail;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtBranchCode;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtIban;

  private BankListChildItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBankIcon, @NonNull LinearLayout layoutBankDetail,
      @NonNull TextView txtAccountName, @NonNull TextView txtAccountNo,
      @NonNull TextView txtBranchCode, @NonNull TextView txtBranchName, @NonNull TextView txtIban) {
    this.rootView = rootView;
    this.imgBankIcon = imgBankIcon;
    this.layoutBankDetail = layoutBankDetail;
    this.txtAccountName = txtAccountName;
    this.txtAccountNo = txtAccountNo;
    this.txtBranchCode = txtBranchCode;
    this.txtBranchName = txtBranchName;
    this.txtIban = txtIban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the returned View is the layout
    // root itself rather than the parent. Attaching is done separately below, and when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bank_list_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this labeled block,
    // id still names the missing view. For example, if txt_branch_code is absent, the message
    // reports that ID, and txt_branch_name and txt_iban are never searched.
    missingId: {
      id = R.id.img_bank_icon;
      ImageView imgBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankIcon == null) {
        break missingId;
      }

      id = R.id.layout_bank_detail;
      LinearLayout layoutBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankDetail == null) {
        break missingId;
      }

      id = R.id.txt_account_name;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txt_account_no;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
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

      id = R.id.txt_iban;
      TextView txtIban = ViewBindings.findChildViewById(rootView, id);
      if (txtIban == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so the constructor receives only non-null
      // views.
      return new BankListChildItemLayoutBinding((LinearLayout) rootView, imgBankIcon,
          layoutBankDetail, txtAccountName, txtAccountNo, txtBranchCode, txtBranchName, txtIban);
    }
    // The return inside the block means this line runs only after a break. It turns the stored
    // numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
