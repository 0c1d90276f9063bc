/*
 * Holds typed references to the views of the login form layout. Either inflate overload builds the
 * view tree from partial_login_form and passes its root to bind. bind looks up the mail field,
 * password field, logo, password input layout and remember-password text by id. It then returns a
 * binding holding those five views plus the root, or throws naming the first id it could not find.
 * All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PartialLoginFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edtMail;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final ImageView imgSuppLogo;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextView txtRememberPass;

  private PartialLoginFormBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edtMail,
      @NonNull EditText edtPass, @NonNull ImageView imgSuppLogo,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextView txtRememberPass) {
    this.rootView = rootView;
    this.edtMail = edtMail;
    this.edtPass = edtPass;
    this.imgSuppLogo = imgSuppLogo;
    this.inputLayoutPassword = inputLayoutPassword;
    this.txtRememberPass = txtRememberPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the next step instead. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.partial_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginFormBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup and breaks out on null, so lookups run in order. If
    // edt_mail is found but edt_pass is not, edt_pass is the id reported after the block.
    missingId: {
      id = R.id.edt_mail;
      CustomEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.img_supp_logo;
      ImageView imgSuppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuppLogo == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.txt_remember_pass;
      TextView txtRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new PartialLoginFormBinding((LinearLayout) rootView, edtMail, edtPass, imgSuppLogo,
          inputLayoutPassword, txtRememberPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
