/*
 * Wraps the inflated change-password layout in one object that holds direct, typed references to
 * its views, so callers read fields instead of looking views up by id. Either inflate overload
 * builds the view tree from R.layout.activity_change_password and passes it to bind. bind resolves
 * all eleven child ids in a fixed order and calls the private constructor only when every one is
 * found. The root is kept privately and returned by getRoot. All fields are final and set once, so
 * a binding stays tied to the tree it was built from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReplacePassword;

  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final EditText inputPassword2;

  @NonNull
  public final TextView inputPassword2Alert;

  @NonNull
  public final TextInputLayout inputTextPassword1;

  @NonNull
  public final TextInputLayout inputTextPassword2;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView textTitleChange;

  @NonNull
  public final View viewPass1;

  @NonNull
  public final View viewPass2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under rootView.
   */
  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnReplacePassword, @NonNull EditText inputPassword1,
      @NonNull EditText inputPassword2, @NonNull TextView inputPassword2Alert,
      @NonNull TextInputLayout inputTextPassword1, @NonNull TextInputLayout inputTextPassword2,
      @NonNull ImageView splashImage, @NonNull ImageView splashLogo,
      @NonNull TextView textTitleChange, @NonNull View viewPass1, @NonNull View viewPass2) {
    this.rootView = rootView;
    this.btnReplacePassword = btnReplacePassword;
    this.inputPassword1 = inputPassword1;
    this.inputPassword2 = inputPassword2;
    this.inputPassword2Alert = inputPassword2Alert;
    this.inputTextPassword1 = inputTextPassword1;
    this.inputTextPassword2 = inputTextPassword2;
    this.splashImage = splashImage;
    this.splashLogo = splashLogo;
    this.textTitleChange = textTitleChange;
    this.viewPass1 = viewPass1;
    this.viewPass2 = viewPass2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no layout params from a
    // container, and the caller must attach it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. A
    // non-null parent still lets the inflater build the root's layout params from the parent's
    // type. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block serves as a single exit. Each lookup writes its id into id before searching,
    // so a break leaves id naming exactly the view that was not found. Lookups run top to bottom,
    // so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.btnReplacePassword;
      // The generic call casts the result to the declared type. A view with this id but another
      // class therefore fails with ClassCastException rather than reaching the break.
      TextView btnReplacePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnReplacePassword == null) {
        break missingId;
      }

      id = R.id.input_password1;
      EditText inputPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword1 == null) {
        break missingId;
      }

      id = R.id.input_password2;
      EditText inputPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword2 == null) {
        break missingId;
      }

      id = R.id.input_password2_alert;
      TextView inputPassword2Alert = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword2Alert == null) {
        break missingId;
      }

      id = R.id.input_text_password1;
      TextInputLayout inputTextPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPassword1 == null) {
        break missingId;
      }

      id = R.id.input_text_password2;
      TextInputLayout inputTextPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPassword2 == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.textTitleChange;
      TextView textTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (textTitleChange == null) {
        break missingId;
      }

      id = R.id.viewPass1;
      View viewPass1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPass1 == null) {
        break missingId;
      }

      id = R.id.viewPass2;
      View viewPass2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPass2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; any other root throws
      // ClassCastException here even when every child was found.
      return new ActivityChangePasswordBinding((FrameLayout) rootView, btnReplacePassword,
          inputPassword1, inputPassword2, inputPassword2Alert, inputTextPassword1,
          inputTextPassword2, splashImage, splashLogo, textTitleChange, viewPass1, viewPass2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so a missing input_password2 is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
