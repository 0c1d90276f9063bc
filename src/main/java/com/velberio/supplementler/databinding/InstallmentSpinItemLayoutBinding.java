/*
 * Holds typed references to the installment_spin_item_layout views: an arrow image and three text
 * views under a LinearLayout root. inflate creates the tree and then relies on bind, which checks
 * the four children one after another. bind either builds the holder with all of them or stops at
 * the first absent one and throws. The fields are final and set only in the private constructor,
 * so all of a holder's fields come from the same root passed to bind.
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

/**
 * A view binding class for the view at layout/installment_spin_item_layout.xml.
 */
@SuppressWarnings("all")
public final class InstallmentSpinItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInstallmentArrow;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtInstallmentAmount;

  @NonNull
  public final TextView txtTotal;

  private InstallmentSpinItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInstallmentArrow, @NonNull TextView txtInstallment,
      @NonNull TextView txtInstallmentAmount, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgInstallmentArrow = imgInstallmentArrow;
    this.txtInstallment = txtInstallment;
    this.txtInstallmentAmount = txtInstallmentAmount;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentSpinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no parent layout params are derived and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentSpinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.installment_spin_item_layout, parent, false);
    // parent is marked @Nullable but is dereferenced here, so a null parent with attachToParent
    // true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentSpinItemLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order: arrow, installment text, amount text, total text. If, say,
    // txt_installment_amount is absent, the block is left with id equal to
    // R.id.txt_installment_amount, and txt_total is never searched.
    int id;
    missingId: {
      id = R.id.img_installment_arrow;
      ImageView imgInstallmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgInstallmentArrow == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_installment_amount;
      TextView txtInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new InstallmentSpinItemLayoutBinding((LinearLayout) rootView, imgInstallmentArrow,
          txtInstallment, txtInstallmentAmount, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
