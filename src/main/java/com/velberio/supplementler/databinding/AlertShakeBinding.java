/*
 * Binds the shake alert layout, a FrameLayout root with dismiss and open buttons, to typed
 * references. inflate delegates to bind, which finds both buttons by id in turn and either returns
 * a fully populated binding or throws NullPointerException naming the first id it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * This is an accompanying class to the `alert_shake.xml` layout file.
 */
public final class AlertShakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnOpen;

  /**
   * Private so that only bind can create an instance, after confirming both buttons exist.
   */
  private AlertShakeBinding(@NonNull FrameLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnOpen) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertShakeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Reached only when btn_dismiss was found, so a failure here reports btn_open.
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new AlertShakeBinding((FrameLayout) rootView, btnDismiss, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
