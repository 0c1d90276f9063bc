/*
 * Binds the ten required child views of the fragment_auth_login layout, which is rooted in a
 * LinearLayout, into final fields for direct use. inflate creates the layout and passes its root
 * to bind. bind looks up each child in a fixed order and builds the object only when all exist;
 * otherwise it throws with the resource name of the first missing view. edt_mail and tilMail are
 * also used by the forgot-password binding, but each lookup searches only beneath the root it is
 * given, so the two layouts do not interfere.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnLogin;

  /**
   * Kept with its CardView type so callers can use card-specific methods without casting.
   */
  @NonNull
  public final CardView cardFacebook;

  /**
   * Declared as a plain EditText here, unlike the CustomEditText bound under the same edt_mail id
   * in the forgot-password binding.
   */
  @NonNull
  public final EditText edtMail;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final TextView otlerLoginText;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * viewMail and viewPass are plain Views; only View methods apply to them without a cast.
   */
  @NonNull
  public final View viewMail;

  @NonNull
  public final View viewPass;

  private FragmentAuthLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgotPassword, @NonNull TextView btnLogin, @NonNull CardView cardFacebook,
      @NonNull EditText edtMail, @NonNull EditText edtPass, @NonNull TextView otlerLoginText,
      @NonNull TextInputLayout tilMail, @NonNull TextInputLayout tilPassword,
      @NonNull View viewMail, @NonNull View viewPass) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.cardFacebook = cardFacebook;
    this.edtMail = edtMail;
    this.edtPass = edtPass;
    this.otlerLoginText = otlerLoginText;
    this.tilMail = tilMail;
    this.tilPassword = tilPassword;
    this.viewMail = viewMail;
    this.viewPass = viewPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachment, when requested, happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      // Searched only beneath this rootView, so the same edt_mail id in another layout has no
      // effect on this lookup.
      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.otlerLoginText;
      TextView otlerLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otlerLoginText == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.viewMail;
      View viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      id = R.id.viewPass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the root type; another root type throws ClassCastException
      // even after all ten children were found.
      return new FragmentAuthLoginBinding((LinearLayout) rootView, btnForgotPassword, btnLogin,
          cardFacebook, edtMail, edtPass, otlerLoginText, tilMail, tilPassword, viewMail, viewPass);
    }
    // Runs only after a break and names the first missing view in lookup order, for example
    // edt_pass when btnForgotPassword through edt_mail exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
