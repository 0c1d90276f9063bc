/*
 * Holds the root and three views of the partial_login_buttons layout, whose root must be a
 * LinearLayout. The inflate overloads build the root unattached, add it to the parent only on
 * request, and hand it to bind. bind looks up btn_facebook_login, btn_register and loginButton in
 * that order, and throws a NullPointerException naming the first one absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialLoginButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, unlike the two Button fields, so the view with this id must be a
   * FrameLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnFacebookLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button loginButton;

  private PartialLoginButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnFacebookLogin, @NonNull Button btnRegister,
      @NonNull Button loginButton) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnRegister = btnRegister;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Attaching happens separately below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.partial_login_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_facebook_login;
      FrameLayout btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all three lookups succeed; any other root type
      // throws ClassCastException here.
      return new PartialLoginButtonsBinding((LinearLayout) rootView, btnFacebookLogin, btnRegister,
          loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
