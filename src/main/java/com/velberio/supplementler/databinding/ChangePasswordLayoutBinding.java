/*
 * Holds typed references to the change_password_layout views: a LinearLayout root with a Button,
 * three EditTexts, three TextInputLayouts and an inner LinearLayout. Both inflate overloads
 * inflate the layout and call bind, which looks up all eight children by id in a fixed order. If
 * any lookup returns null, bind stops there and throws a NullPointerException whose message
 * carries that view's resource name. Otherwise the private constructor stores every reference, and
 * the holder keeps no state beyond these final fields.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etOldpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final TextInputLayout inputLayoutOldpassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword2;

  @NonNull
  public final LinearLayout layoutOldPassword;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ChangePasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText etOldpassword,
      @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull TextInputLayout inputLayoutOldpassword, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutPassword2, @NonNull LinearLayout layoutOldPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etOldpassword = etOldpassword;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.inputLayoutOldpassword = inputLayoutOldpassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPassword2 = inputLayoutPassword2;
    this.layoutOldPassword = layoutOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so parent only supplies layout params; attaching, when asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.change_password_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order and the first null one decides the message; for example, a
      // layout lacking both et_password and inputLayout_password2 reports et_password.
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_oldpassword;
      EditText etOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      // The TextInputLayouts are found by their own ids, independently of the EditTexts above, and
      // each one must be present for bind to succeed.
      id = R.id.inputLayout_oldpassword;
      TextInputLayout inputLayoutOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOldpassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_password2;
      TextInputLayout inputLayoutPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword2 == null) {
        break missingId;
      }

      // Looked up like the other children, so bind fails if this inner container is missing, even
      // though the root is also a LinearLayout.
      id = R.id.layout_old_password;
      LinearLayout layoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPassword == null) {
        break missingId;
      }

      return new ChangePasswordLayoutBinding((LinearLayout) rootView, btnChangePassword,
          etOldpassword, etPassword, etPassword2, inputLayoutOldpassword, inputLayoutPassword,
          inputLayoutPassword2, layoutOldPassword);
    }
    // Only reached through a break, with id naming the missing view; getResourceName yields its
    // full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
