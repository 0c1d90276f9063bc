/*
 * Binds the sallagonder_tutorial_layout views, a Button and an ImageView under a FrameLayout root,
 * to typed fields. Both inflate methods inflate without attaching, add the root to the parent
 * themselves when asked, and hand the root to bind. bind is the only path to the private
 * constructor and throws if either child is missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SallagonderTutorialLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ImageView imgTutorial;

  private SallagonderTutorialLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDismiss, @NonNull ImageView imgTutorial) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.imgTutorial = imgTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SallagonderTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SallagonderTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the FrameLayout root instead of the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sallagonder_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SallagonderTutorialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If btn_dismiss is missing, id still holds its value at the break, so the error names it and
    // img_tutorial is never looked up.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.img_tutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new SallagonderTutorialLayoutBinding((FrameLayout) rootView, btnDismiss, imgTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
