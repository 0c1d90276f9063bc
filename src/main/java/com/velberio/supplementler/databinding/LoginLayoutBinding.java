/*
 * Gives typed access to the login_layout views: two buttons, the btn_facebook_login FrameLayout
 * and the root itself. inflate builds the tree and passes it to bind, which looks up the three
 * children in order and throws, naming the first id it cannot find.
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

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnFacebookLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  /**
   * Refers to the root view, not a child; bind fills it with the same object as rootView.
   */
  @NonNull
  public final LinearLayout loginlayout;

  private LoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnFacebookLogin, @NonNull Button btnLogin, @NonNull Button btnRegister,
      @NonNull LinearLayout loginlayout) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.loginlayout = loginlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching, if asked, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order Facebook button, login, register; if only btn_register
      // is missing, id ends as R.id.btn_register and the exception names it.
      id = R.id.btn_facebook_login;
      FrameLayout btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, since findChildViewById searches only
      // below the root and could not return it.
      LinearLayout loginlayout = (LinearLayout) rootView;

      return new LoginLayoutBinding((LinearLayout) rootView, btnFacebookLogin, btnLogin, btnRegister,
          loginlayout);
    }
    // Reached only by a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
