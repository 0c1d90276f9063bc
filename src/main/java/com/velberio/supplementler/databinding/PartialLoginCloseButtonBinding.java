/*
 * Holds the FrameLayout root of the partial_login_close_button layout and the btn_finish view
 * inside it. inflate creates the root unattached, optionally adds it to the parent, and passes it
 * to bind. bind finds btn_finish and reuses the root itself as layoutTop.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialLoginCloseButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  /**
   * This is the same object as the root, so getRoot() and layoutTop refer to one view.
   */
  @NonNull
  public final FrameLayout layoutTop;

  private PartialLoginCloseButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnFinish, @NonNull FrameLayout layoutTop) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.partial_login_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginCloseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, so it must be a FrameLayout or this cast
      // throws ClassCastException after btn_finish was already found.
      FrameLayout layoutTop = (FrameLayout) rootView;

      return new PartialLoginCloseButtonBinding((FrameLayout) rootView, btnFinish, layoutTop);
    }
    // Reached only when btn_finish is absent, since it is the one id searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
