/*
 * Gives typed access to the selected-payment layout: a cancel button, two image views, a
 * description text and a header text. Inflation always ends in bind, which finds the five views in
 * field order and constructs the binding once all exist; the first one absent makes it throw with
 * that view's resource name. The public fields are final, so each stays tied to the view found at
 * bind time.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutOtomatPaymentSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind calls this, so null arguments never reach it.
   */
  private LayoutOtomatPaymentSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView img, @NonNull ImageView ivProgress,
      @NonNull TextView txtDesc, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.img = img;
    this.ivProgress = ivProgress;
    this.txtDesc = txtDesc;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtomatPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtomatPaymentSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here matters: with true the inflater would return parent rather than the new root, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_otomat_payment_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtomatPaymentSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in order; with ivProgress and txt_header both absent, id is R.id.ivProgress
    // when the block is left, and that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups were non-null; the cast needs the top view to be a
      // LinearLayout.
      return new LayoutOtomatPaymentSelectedBinding((LinearLayout) rootView, btnCancel, img,
          ivProgress, txtDesc, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
