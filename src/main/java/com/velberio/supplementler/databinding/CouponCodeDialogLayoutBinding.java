/*
 * Gives typed access to the four views of the coupon code dialog layout: a header, an add button,
 * a code input and an error text. Both inflate methods end in bind, which can also take a view
 * inflated elsewhere. bind looks up each child by id and builds the binding only when all four
 * exist; otherwise it throws.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CouponCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCouponHeader;

  @NonNull
  public final Button btnAddCouponCode;

  @NonNull
  public final EditText edtCouponCode;

  @NonNull
  public final TextView edtError;

  private CouponCodeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCouponHeader, @NonNull Button btnAddCouponCode,
      @NonNull EditText edtCouponCode, @NonNull TextView edtError) {
    this.rootView = rootView;
    this.addCouponHeader = addCouponHeader;
    this.btnAddCouponCode = btnAddCouponCode;
    this.edtCouponCode = edtCouponCode;
    this.edtError = edtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.coupon_code_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addCouponHeader;
      // Lookups run in field order, so if several views are missing, the first one, here the
      // header, is the one reported.
      TextView addCouponHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCouponHeader == null) {
        break missingId;
      }

      id = R.id.btn_add_coupon_code;
      Button btnAddCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCouponCode == null) {
        break missingId;
      }

      id = R.id.edt_coupon_code;
      EditText edtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCouponCode == null) {
        break missingId;
      }

      id = R.id.edtError;
      TextView edtError = ViewBindings.findChildViewById(rootView, id);
      if (edtError == null) {
        break missingId;
      }

      return new CouponCodeDialogLayoutBinding((ConstraintLayout) rootView, addCouponHeader,
          btnAddCouponCode, edtCouponCode, edtError);
    }
    // id still holds the id that failed, so a missing input yields a message ending in
    // id/edt_coupon_code, prefixed with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
