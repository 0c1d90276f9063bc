/*
 * Holds typed references to the views of a bank information panel: an icon, a detail container and
 * text views for account name, account number, branch code, branch name, IBAN and a warning. The
 * inflate overloads create the tree from partial_order_complete_bankinfo and hand its root to
 * bind. bind resolves the eight child views by id and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first id it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialOrderCompleteBankinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final TextView txtWarn;

  private PartialOrderCompleteBankinfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBankIcon, @NonNull LinearLayout layoutBankDetail,
      @NonNull TextView txtAccountName, @NonNull TextView txtAccountNo,
      @NonNull TextView txtBranchCode, @NonNull TextView txtBranchName, @NonNull TextView txtIban,
      @NonNull TextView txtWarn) {
    this.rootView = rootView;
    this.imgBankIcon = imgBankIcon;
    this.layoutBankDetail = layoutBankDetail;
    this.txtAccountName = txtAccountName;
    this.txtAccountNo = txtAccountNo;
    this.txtBranchCode = txtBranchCode;
    this.txtBranchName = txtBranchName;
    this.txtIban = txtIban;
    this.txtWarn = txtWarn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOrderCompleteBankinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOrderCompleteBankinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params while attachment stays under the flag
    // below. attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.partial_order_complete_bankinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOrderCompleteBankinfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block exits early on the first null lookup, leaving id at that view. If
    // img_bank_icon through txt_branch_name resolve but txt_iban does not, the exception names
    // txt_iban and txt_warn is never looked up.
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

      id = R.id.txt_warn;
      TextView txtWarn = ViewBindings.findChildViewById(rootView, id);
      if (txtWarn == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException
      // instead of the missing-view exception.
      return new PartialOrderCompleteBankinfoBinding((FrameLayout) rootView, imgBankIcon,
          layoutBankDetail, txtAccountName, txtAccountNo, txtBranchCode, txtBranchName, txtIban,
          txtWarn);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable form such
    // as com.velberio.supplementler:id/txt_iban for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
