/*
 * Collects the views of the fragment_dialog_address_confirm layout, whose root is a ScrollView,
 * into final fields. The inflate overloads create the tree and pass its root to bind. bind looks
 * up eight children by ID in field order, stops at the first absent one, and turns that ID into
 * the exception message. The scrollView field is not looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.util.KeyboardSensitiveRelativeLayout;

public final class FragmentDialogAddressConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own KeyboardSensitiveRelativeLayout, so the layout must declare that class
   * for rlKeyboard, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KeyboardSensitiveRelativeLayout rlKeyboard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * A plain View field bound to the element with ID view; no narrower type is assumed, so any view
   * class satisfies it.
   */
  @NonNull
  public final View view;

  private FragmentDialogAddressConfirmBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConfirm, @NonNull EditText etConfirmationCode, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull KeyboardSensitiveRelativeLayout rlKeyboard,
      @NonNull ScrollView scrollView, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvRemainingTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmationCode = etConfirmationCode;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rlKeyboard = rlKeyboard;
    this.scrollView = scrollView;
    this.tvErrorMessage = tvErrorMessage;
    this.tvRemainingTime = tvRemainingTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_address_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddressConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so a break reports that exact ID; e.g. if iv_close is
    // absent, btn_confirm and et_confirmation_code are found first and the message names iv_close.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirmation_code;
      EditText etConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmationCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlKeyboard;
      KeyboardSensitiveRelativeLayout rlKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard == null) {
        break missingId;
      }

      // No lookup and no change to id here: the ScrollView field is the cast root, so it cannot be
      // missing and cannot change which ID an error reports.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed cast twice, as the root and as scrollView, so both fields hold the same
      // object.
      return new FragmentDialogAddressConfirmBinding((ScrollView) rootView, btnConfirm,
          etConfirmationCode, ivClose, progressBar, rlKeyboard, scrollView, tvErrorMessage,
          tvRemainingTime, view);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with id/
    // followed by the absent view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
