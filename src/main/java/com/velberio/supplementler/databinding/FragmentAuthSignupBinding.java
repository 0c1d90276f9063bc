/*
 * Wraps the signup layout, R.layout.fragment_auth_signup, and gives typed, non-null references to
 * its views. A caller gets an instance from inflate, which builds the layout and passes the new
 * root to bind, or calls bind directly with a view that is already built. bind looks up thirty-one
 * child IDs in a fixed order. It calls the private constructor only when every lookup succeeds;
 * otherwise it throws, naming the first ID that was not found. The instance keeps the root and all
 * found views in final fields and never replaces them.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.util.textwatcher.BlockedSelectionEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. All views held here belong to the one hierarchy that was passed to bind.
 */
public final class FragmentAuthSignupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGenderMan;

  @NonNull
  public final TextView btnGenderWoman;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardSelectedMan;

  @NonNull
  public final CardView cardSelectedWoman;

  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPass;

  /**
   * Typed as BlockedSelectionEditText rather than plain EditText. If the layout puts a different
   * widget class under this ID, bind fails with a ClassCastException when it assigns the lookup
   * result, not with the missing-ID error.
   */
  @NonNull
  public final BlockedSelectionEditText edtPhoneNumber;

  @NonNull
  public final EditText edtSurname;

  @NonNull
  public final ImageView imgCheckTerms;

  @NonNull
  public final FrameLayout layoutCheckTerms;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView textConsentInfo;

  @NonNull
  public final TextView textConsentInfo2;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextView txtPasswordInfo;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final View viewBirthday;

  @NonNull
  public final View viewMail;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPass;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewSurname;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null. The parameters follow the same order as the lookups in bind, and each is
   * stored unchanged.
   */
  private FragmentAuthSignupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGenderMan,
      @NonNull TextView btnGenderWoman, @NonNull TextView btnSignUp, @NonNull CardView cardFacebook,
      @NonNull CardView cardSelectedMan, @NonNull CardView cardSelectedWoman,
      @NonNull EditText edtBirthday, @NonNull EditText edtMail, @NonNull EditText edtName,
      @NonNull EditText edtPass, @NonNull BlockedSelectionEditText edtPhoneNumber,
      @NonNull EditText edtSurname, @NonNull ImageView imgCheckTerms,
      @NonNull FrameLayout layoutCheckTerms, @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextView textConsentInfo, @NonNull TextView textConsentInfo2,
      @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilMail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilSurname,
      @NonNull TextView txtPasswordInfo, @NonNull TextView txtTerms, @NonNull View viewBirthday,
      @NonNull View viewMail, @NonNull View viewName, @NonNull View viewPass,
      @NonNull View viewPhone, @NonNull View viewSurname) {
    this.rootView = rootView;
    this.btnGenderMan = btnGenderMan;
    this.btnGenderWoman = btnGenderWoman;
    this.btnSignUp = btnSignUp;
    this.cardFacebook = cardFacebook;
    this.cardSelectedMan = cardSelectedMan;
    this.cardSelectedWoman = cardSelectedWoman;
    this.edtBirthday = edtBirthday;
    this.edtMail = edtMail;
    this.edtName = edtName;
    this.edtPass = edtPass;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSurname = edtSurname;
    this.imgCheckTerms = imgCheckTerms;
    this.layoutCheckTerms = layoutCheckTerms;
    this.phoneNumberLayout = phoneNumberLayout;
    this.textConsentInfo = textConsentInfo;
    this.textConsentInfo2 = textConsentInfo2;
    this.tilBirthday = tilBirthday;
    this.tilMail = tilMail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tilSurname = tilSurname;
    this.txtPasswordInfo = txtPasswordInfo;
    this.txtTerms = txtTerms;
    this.viewBirthday = viewBirthday;
    this.viewMail = viewMail;
    this.viewName = viewName;
    this.viewPass = viewPass;
    this.viewPhone = viewPhone;
    this.viewSurname = viewSurname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root get no parent-generated layout
   * params, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAuthSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below, so bind receives the layout's own root
    // rather than the parent. When a parent is given, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_auth_signup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an ID is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnGenderMan;
      // findChildViewById searches only the views under rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so this first check fails in that case. Lookups run
      // in field order, so if both btnGenderMan and txtTerms were absent, the exception names
      // btnGenderMan's ID.
      TextView btnGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMan == null) {
        break missingId;
      }

      id = R.id.btnGenderWoman;
      TextView btnGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderWoman == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardSelectedMan;
      CardView cardSelectedMan = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedMan == null) {
        break missingId;
      }

      id = R.id.cardSelectedWoman;
      CardView cardSelectedWoman = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedWoman == null) {
        break missingId;
      }

      // Several resource IDs use underscores while the fields use camel case, for example
      // edt_birthday for edtBirthday. The layout must contain the ID written here, not the field
      // name.
      id = R.id.edt_birthday;
      EditText edtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      // The generic result is cast to BlockedSelectionEditText at this assignment. A view with
      // this ID but of another class throws here instead of producing null.
      BlockedSelectionEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edt_surname;
      EditText edtSurname = ViewBindings.findChildViewById(rootView, id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.img_check_terms;
      ImageView imgCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckTerms == null) {
        break missingId;
      }

      id = R.id.layout_check_terms;
      FrameLayout layoutCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckTerms == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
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

      id = R.id.tilBirthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.txtPasswordInfo;
      TextView txtPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordInfo == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      View viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.viewMail;
      View viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      id = R.id.viewName;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewSurname;
      View viewSurname = ViewBindings.findChildViewById(rootView, id);
      if (viewSurname == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups found a view. The cast requires the layout's
      // root to be a LinearLayout; a root of another type throws ClassCastException here even
      // though every child was found.
      return new FragmentAuthSignupBinding((LinearLayout) rootView, btnGenderMan, btnGenderWoman,
          btnSignUp, cardFacebook, cardSelectedMan, cardSelectedWoman, edtBirthday, edtMail,
          edtName, edtPass, edtPhoneNumber, edtSurname, imgCheckTerms, layoutCheckTerms,
          phoneNumberLayout, textConsentInfo, textConsentInfo2, tilBirthday, tilMail, tilName,
          tilPassword, tilPhone, tilSurname, txtPasswordInfo, txtTerms, viewBirthday, viewMail,
          viewName, viewPass, viewPhone, viewSurname);
    }
    // Turns the numeric ID left by the last assignment into its full resource name, so the message
    // shows which view the layout lacks rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
