/*
 * Holds typed references to the point-info layout's button and close image, which sit under a
 * FrameLayout root. inflate creates the view tree and passes its root to bind. bind calls the
 * private constructor only when both views exist; otherwise it throws with the missing view's
 * resource name.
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

public final class PointInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMyPoint;

  @NonNull
  public final ImageView imgClose;

  private PointInfoLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnMyPoint,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnMyPoint = btnMyPoint;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; passing false makes inflate return the layout
    // root itself, which bind requires.
    View root = inflater.inflate(R.layout.point_info_layout, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_my_point is looked up first, so if both views are absent the exception names
    // btn_my_point.
    missingId: {
      id = R.id.btn_my_point;
      Button btnMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPoint == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PointInfoLayoutBinding((FrameLayout) rootView, btnMyPoint, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
