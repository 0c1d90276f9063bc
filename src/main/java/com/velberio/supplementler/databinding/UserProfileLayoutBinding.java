/*
 * Holds typed references to the children of the user_profile_layout layout so that callers can
 * read and update the form without repeated id lookups. A caller either inflates the layout with
 * one of the inflate methods or passes an already inflated root to bind. Both routes end in bind,
 * which finds each required child by id, wraps the two included sub-layouts in their own binding
 * objects, and hands everything to the private constructor. If any child is absent, bind throws
 * instead of returning a partly filled object, so every public field of a returned instance is
 * non-null. All fields are final, so an instance never changes after construction.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UserProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, and that cast runs only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is set once from the lookup in bind and is non-null on any
   * instance that bind returns.
   */
  @NonNull
  public final Button btnMan;

  @NonNull
  public final Button btnWoman;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final TextInputEditText etFirstname;

  @NonNull
  public final TextInputEditText etLastname;

  @NonNull
  public final AutoCompleteTextView etPhoneNumber;

  @NonNull
  public final ImageView imgCheckCall;

  @NonNull
  public final ImageView imgCheckMail;

  @NonNull
  public final ImageView imgCheckSms;

  @NonNull
  public final ImageView imgCheckTerms;

  @NonNull
  public final FrameLayout layoutCheckCall;

  @NonNull
  public final FrameLayout layoutCheckMail;

  @NonNull
  public final FrameLayout layoutCheckSms;

  @NonNull
  public final FrameLayout layoutCheckTerms;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  /**
   * This field holds a binding object for an included sub-layout rather than a plain view, so the
   * children of that sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final UserDividerLayoutBinding phoneNumberView;

  @NonNull
  public final TextView textConsentInfo;

  @NonNull
  public final TextView textRegisterConsentInfo;

  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final Button updateUser;

  /**
   * This field is a second included sub-layout, exposed through its own binding class in the same
   * way as phoneNumberView.
   */
  @NonNull
  public final EmailVerificationLayoutUserPageBinding verification;

  /**
   * The constructor is private, so instances come only from bind, which null-checks every argument
   * before calling it. The arguments are stored exactly as given.
   */
  private UserProfileLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnMan,
      @NonNull Button btnWoman, @NonNull TextView deleteAccount, @NonNull AutoCompleteTextView etEmail,
      @NonNull TextInputEditText etFirstname, @NonNull TextInputEditText etLastname,
      @NonNull AutoCompleteTextView etPhoneNumber, @NonNull ImageView imgCheckCall,
      @NonNull ImageView imgCheckMail, @NonNull ImageView imgCheckSms, @NonNull ImageView imgCheckTerms,
      @NonNull FrameLayout layoutCheckCall, @NonNull FrameLayout layoutCheckMail,
      @NonNull FrameLayout layoutCheckSms, @NonNull FrameLayout layoutCheckTerms,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull UserDividerLayoutBinding phoneNumberView,
      @NonNull TextView textConsentInfo, @NonNull TextView textRegisterConsentInfo,
      @NonNull TextView txtBirthDate, @NonNull TextView txtTerms, @NonNull Button updateUser,
      @NonNull EmailVerificationLayoutUserPageBinding verification) {
    this.rootView = rootView;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.deleteAccount = deleteAccount;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etPhoneNumber = etPhoneNumber;
    this.imgCheckCall = imgCheckCall;
    this.imgCheckMail = imgCheckMail;
    this.imgCheckSms = imgCheckSms;
    this.imgCheckTerms = imgCheckTerms;
    this.layoutCheckCall = layoutCheckCall;
    this.layoutCheckMail = layoutCheckMail;
    this.layoutCheckSms = layoutCheckSms;
    this.layoutCheckTerms = layoutCheckTerms;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberView = phoneNumberView;
    this.textConsentInfo = textConsentInfo;
    this.textRegisterConsentInfo = textRegisterConsentInfo;
    this.txtBirthDate = txtBirthDate;
    this.txtTerms = txtTerms;
    this.updateUser = updateUser;
    this.verification = verification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent to take layout
   * parameters from, and the result is left detached.
   */
  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attachToRoot false, so it returns the inflated layout
   * itself rather than the parent, which is what bind must receive. The root is then added by hand
   * when attachToParent is true. Passing true together with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is absent, so only the
   * earliest missing id in that order is reported. For example, a layout lacking both et_email and
   * txt_terms fails naming et_email, because et_email is checked first.
   */
  @NonNull
  public static UserProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnMan;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when no descendant carries the id or when the root is not a ViewGroup, and that null is
      // the only thing that triggers a break.
      Button btnMan = ViewBindings.findChildViewById(rootView, id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btnWoman;
      Button btnWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnWoman == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.et_email;
      AutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      TextInputEditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      TextInputEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AutoCompleteTextView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_check_call;
      ImageView imgCheckCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCall == null) {
        break missingId;
      }

      id = R.id.img_check_mail;
      ImageView imgCheckMail = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckMail == null) {
        break missingId;
      }

      id = R.id.img_check_sms;
      ImageView imgCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckSms == null) {
        break missingId;
      }

      id = R.id.img_check_terms;
      ImageView imgCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckTerms == null) {
        break missingId;
      }

      id = R.id.layout_check_call;
      FrameLayout layoutCheckCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckCall == null) {
        break missingId;
      }

      id = R.id.layout_check_mail;
      FrameLayout layoutCheckMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckMail == null) {
        break missingId;
      }

      id = R.id.layout_check_sms;
      FrameLayout layoutCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSms == null) {
        break missingId;
      }

      id = R.id.layout_check_terms;
      FrameLayout layoutCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckTerms == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      // This lookup is kept as a plain View because the id marks an included layout. The null
      // check comes first so that the sub-binding is never built from null.
      View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }
      // Whatever UserDividerLayoutBinding.bind requires of the included children is enforced here,
      // before the lookups that follow.
      UserDividerLayoutBinding binding_phoneNumberView = UserDividerLayoutBinding.bind(phoneNumberView);

      id = R.id.text_consent_info;
      TextView textConsentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textConsentInfo == null) {
        break missingId;
      }

      id = R.id.text_register_consent_info;
      TextView textRegisterConsentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterConsentInfo == null) {
        break missingId;
      }

      id = R.id.txt_birthDate;
      TextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.updateUser;
      Button updateUser = ViewBindings.findChildViewById(rootView, id);
      if (updateUser == null) {
        break missingId;
      }

      id = R.id.verification;
      View verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }
      // The second included layout is wrapped the same way, after its own null check.
      EmailVerificationLayoutUserPageBinding binding_verification = EmailVerificationLayoutUserPageBinding.bind(verification);

      // This line is reached only when all lookups succeeded. The cast of the root to LinearLayout
      // is the last check, so a root of the wrong type fails with ClassCastException here.
      return new UserProfileLayoutBinding((LinearLayout) rootView, btnMan, btnWoman, deleteAccount,
          etEmail, etFirstname, etLastname, etPhoneNumber, imgCheckCall, imgCheckMail, imgCheckSms,
          imgCheckTerms, layoutCheckCall, layoutCheckMail, layoutCheckSms, layoutCheckTerms,
          phoneNumberLayout, binding_phoneNumberView, textConsentInfo, textRegisterConsentInfo,
          txtBirthDate, txtTerms, updateUser, binding_verification);
    }
    // This line is reached only through a break. At that point id still holds the resource id of
    // the first missing view, which getResourceName turns into its full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception, so a caller
    // binding a layout that may lack these ids must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
