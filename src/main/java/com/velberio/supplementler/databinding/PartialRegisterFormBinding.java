/*
 * Holds typed references to the views of the partial_register_form layout, whose root must be a
 * LinearLayout. Both inflate methods create the layout detached, optionally add it to a parent,
 * and pass it to bind. bind checks each required id in order and throws on the first one missing;
 * otherwise it casts the root and stores everything through the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PartialRegisterFormBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a view of any other type fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMan;

  @NonNull
  public final Button btnWoman;

  @NonNull
  public final CustomEditText edtMail;

  @NonNull
  public final CustomEditText edtName;

  /**
   * The two password fields have different declared types, TextInputEditText and EditText, so the
   * layout must use a compatible class under each id.
   */
  @NonNull
  public final TextInputEditText edtPass;

  @NonNull
  public final EditText edtPass2;

  @NonNull
  public final CustomEditText edtSurname;

  @NonNull
  public final ImageView imgCheckTerms;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword2;

  @NonNull
  public final FrameLayout layoutCheckTerms;

  @NonNull
  public final TextView textConsentInfo;

  @NonNull
  public final TextView textConsentInfo2;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private PartialRegisterFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnMan,
      @NonNull Button btnWoman, @NonNull CustomEditText edtMail, @NonNull CustomEditText edtName,
      @NonNull TextInputEditText edtPass, @NonNull EditText edtPass2,
      @NonNull CustomEditText edtSurname, @NonNull ImageView imgCheckTerms,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutPassword2,
      @NonNull FrameLayout layoutCheckTerms, @NonNull TextView textConsentInfo,
      @NonNull TextView textConsentInfo2, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnMan = btnMan;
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
  public static PartialRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.partial_register_form, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root itself, not the parent, so getRoot returns the LinearLayout from
    // this layout even after it is attached.
    return bind(root);
  }

  @NonNull
  public static PartialRegisterFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block to the throw below; success leaves through the return
    // at its end.
    missingId: {
      // Lookup order decides which id the error names: with btn_man and txt_terms both absent,
      // only btn_man is reported.
      id = R.id.btn_man;
      Button btnMan = ViewBindings.findChildViewById(rootView, id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btn_woman;
      Button btnWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnWoman == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      CustomEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      CustomEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      TextInputEditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edt_pass2;
      EditText edtPass2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPass2 == null) {
        break missingId;
      }

      id = R.id.edt_surname;
      CustomEditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.img_check_terms;
      ImageView imgCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckTerms == null) {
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

      id = R.id.layout_check_terms;
      FrameLayout layoutCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckTerms == null) {
        break missingId;
      }

      id = R.id.text_consent_info;
      TextView textConsentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textConsentInfo == null) {
        break missingId;
      }

      id = R.id.text_consent_info_2;
      TextView textConsentInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textConsentInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast runs only once every lookup has succeeded, so a missing id is reported before a
      // wrong root type.
      return new PartialRegisterFormBinding((LinearLayout) rootView, btnMan, btnWoman, edtMail,
          edtName, edtPass, edtPass2, edtSurname, imgCheckTerms, inputLayoutPassword,
          inputLayoutPassword2, layoutCheckTerms, textConsentInfo, textConsentInfo2, txtTerms);
    }
    // id still holds the last value assigned, which is the id whose lookup failed; the label and
    // this String share a name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
