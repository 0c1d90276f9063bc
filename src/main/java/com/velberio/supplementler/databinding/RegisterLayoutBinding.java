/*
 * Wraps the register_layout view tree so callers get typed references to its widgets instead of
 * repeated ID lookups. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up each child by ID and throws a NullPointerException if either of the two required buttons is
 * absent; otherwise it hands every reference to the private constructor. The resulting object only
 * holds these references and adds no behaviour to the views.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class RegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnFacebookLogin;

  @Nullable
  public final Button btnLogin;

  @Nullable
  public final Button btnMan;

  @NonNull
  public final Button btnRegister;

  @Nullable
  public final Button btnWoman;

  @Nullable
  public final CustomEditText edtMail;

  @Nullable
  public final CustomEditText edtName;

  @Nullable
  public final EditText edtPass;

  @Nullable
  public final EditText edtPass2;

  @Nullable
  public final CustomEditText edtSurname;

  @Nullable
  public final ImageView imgCheckTerms;

  @Nullable
  public final TextInputLayout inputLayoutPassword;

  @Nullable
  public final TextInputLayout inputLayoutPassword2;

  @Nullable
  public final FrameLayout layoutCheckTerms;

  @Nullable
  public final TextView textConsentInfo;

  @Nullable
  public final TextView textConsentInfo2;

  @Nullable
  public final TextView txtTerms;

  /**
   * Private so that instances come only from bind, which has already confirmed that the two
   * NonNull buttons exist.
   */
  private RegisterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnFacebookLogin, @Nullable Button btnLogin, @Nullable Button btnMan,
      @NonNull Button btnRegister, @Nullable Button btnWoman, @Nullable CustomEditText edtMail,
      @Nullable CustomEditText edtName, @Nullable EditText edtPass, @Nullable EditText edtPass2,
      @Nullable CustomEditText edtSurname, @Nullable ImageView imgCheckTerms,
      @Nullable TextInputLayout inputLayoutPassword, @Nullable TextInputLayout inputLayoutPassword2,
      @Nullable FrameLayout layoutCheckTerms, @Nullable TextView textConsentInfo,
      @Nullable TextView textConsentInfo2, @Nullable TextView txtTerms) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnLogin = btnLogin;
    this.btnMan = btnMan;
    this.btnRegister = btnRegister;
    this.btnWoman = btnWoman;
    this.edtMail = edtMail;
    this.edtName = edtName;
    this.edtPass = edtPass;
    this.edtPass2 = edtPass2;
    this.edtSurname = edtSurname;
    this.imgCheckTerms = imgCheckTerms;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPassword2 = inputLayoutPassword2;
    this.layoutCheckTerms = layoutCheckTerms;
    this.textConsentInfo = textConsentInfo;
    this.textConsentInfo2 = textConsentInfo2;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout
    // parameters from the parent without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.register_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so a parent
      // must be supplied whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLayoutBinding bind(@NonNull View rootView) {
    // Only the facebook login and register buttons are required; the other views may be absent.
    int id;
    // A break leaves this labeled block when a required view is not found, with id still holding
    // that view's ID for the error message below; a successful run returns from inside the block.
    missingId: {
      // The ID is stored before the lookup so that a failed lookup reports it; because this check
      // runs first, a layout missing both required buttons gets a message naming this one.
      id = R.id.btn_facebook_login;
      FrameLayout btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      // Optional lookups neither update id nor break out, so a missing view of this kind simply
      // becomes null in the binding.
      Button btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);

      Button btnMan = ViewBindings.findChildViewById(rootView, R.id.btn_man);

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      Button btnWoman = ViewBindings.findChildViewById(rootView, R.id.btn_woman);

      CustomEditText edtMail = ViewBindings.findChildViewById(rootView, R.id.edt_mail);

      CustomEditText edtName = ViewBindings.findChildViewById(rootView, R.id.edt_name);

      EditText edtPass = ViewBindings.findChildViewById(rootView, R.id.edt_pass);

      EditText edtPass2 = ViewBindings.findChildViewById(rootView, R.id.edt_pass2);

      CustomEditText edtSurname = ViewBindings.findChildViewById(rootView, R.id.edt_surname);

      ImageView imgCheckTerms = ViewBindings.findChildViewById(rootView, R.id.img_check_terms);

      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView,
          R.id.inputLayout_password);

      TextInputLayout inputLayoutPassword2 = ViewBindings.findChildViewById(rootView,
          R.id.inputLayout_password2);

      FrameLayout layoutCheckTerms = ViewBindings.findChildViewById(rootView,
          R.id.layout_check_terms);

      TextView textConsentInfo = ViewBindings.findChildViewById(rootView, R.id.text_consent_info);

      TextView textConsentInfo2 = ViewBindings.findChildViewById(rootView,
          R.id.text_consent_info_2);

      TextView txtTerms = ViewBindings.findChildViewById(rootView, R.id.txt_terms);

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, and
      // this happens only after all the lookups have run.
      return new RegisterLayoutBinding((LinearLayout) rootView, btnFacebookLogin, btnLogin, btnMan,
          btnRegister, btnWoman, edtMail, edtName, edtPass, edtPass2, edtSurname, imgCheckTerms,
          inputLayoutPassword, inputLayoutPassword2, layoutCheckTerms, textConsentInfo,
          textConsentInfo2, txtTerms);
    }
    // Converts the numeric ID left in id into its full resource name, of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding means no caller ever receives a null in
    // a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
