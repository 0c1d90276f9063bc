/*
 * Binds remember_pass_layout, a LinearLayout root with five required children. The inflate
 * overloads pass the root to bind. bind checks each child and either builds the binding or throws
 * a NullPointerException naming the first ID not found. The binding only holds the view
 * references.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class RememberPassLayoutBinding implements ViewBinding {
  /**
   * LinearLayout root of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final TextView txtBackTitle;

  /**
   * Private; bind constructs instances only once every required child has been found.
   */
  private RememberPassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText edtMail,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutExit,
      @NonNull TextView txtBackTitle) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edtMail = edtMail;
    this.layoutBack = layoutBack;
    this.layoutExit = layoutExit;
    this.txtBackTitle = txtBackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so parent only supplies layout
    // parameters; the explicit add below requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.remember_pass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All five children are required; each lookup records its ID first, so the first missing one
    // is the one reported and later lookups are skipped.
    missingId: {
      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.txt_back_title;
      TextView txtBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RememberPassLayoutBinding((LinearLayout) rootView, btnResetPassword, edtMail,
          layoutBack, layoutExit, txtBackTitle);
    }
    // Converts the ID of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
