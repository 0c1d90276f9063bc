/*
 * Binds the four required views of the fragment_auth_forgot_password layout, which is rooted in a
 * LinearLayout, into final fields. inflate creates the layout and passes the root to bind. bind
 * looks up btnSend, edt_mail, tilMail and viewMail in that order and throws on the first that is
 * absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as the project's CustomEditText, so the edt_mail view in this layout must be of that
   * class. Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText edtMail;

  @NonNull
  public final TextInputLayout tilMail;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMail;

  private FragmentAuthForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSend, @NonNull CustomEditText edtMail, @NonNull TextInputLayout tilMail,
      @NonNull View viewMail) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMail = edtMail;
    this.tilMail = tilMail;
    this.viewMail = viewMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params. A requested attachment
    // is done by addView below, on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_auth_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      CustomEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.viewMail;
      View viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentAuthForgotPasswordBinding((LinearLayout) rootView, btnSend, edtMail,
          tilMail, viewMail);
    }
    // Reports the first missing id by its full resource name, for example the tilMail entry when
    // btnSend and edt_mail were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
