/*
 * Binds the first-step layout, a FrameLayout root holding an ImageView, a button and a
 * LinearLayout, and keeps them as public final fields. Every inflate path ends in bind, which
 * checks three ids in field order and stops at the first gap. The step header binding looks up the
 * same btn_finish and layout_close ids, so both layouts share those id names.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KtStep1LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final Button btnStartFittest;

  @NonNull
  public final LinearLayout layoutClose;

  private KtStep1LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFinish,
      @NonNull Button btnStartFittest, @NonNull LinearLayout layoutClose) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnStartFittest = btnStartFittest;
    this.layoutClose = layoutClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtStep1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the layout parameters taken from the
    // parent while leaving attachment to the flag. With the flag true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.kt_step1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStep1LayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, R.id.btn_finish);
      if (btnFinish == null) {
        id = R.id.btn_finish;
        break missingId;
      }

      Button btnStartFittest = ViewBindings.findChildViewById(rootView, R.id.btn_start_fittest);
      if (btnStartFittest == null) {
        id = R.id.btn_start_fittest;
        break missingId;
      }

      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, R.id.layout_close);
      if (layoutClose == null) {
        id = R.id.layout_close;
        break missingId;
      }

      return new KtStep1LayoutBinding((FrameLayout) rootView, btnFinish, btnStartFittest,
          layoutClose);
    }
    // The int id is turned back into its resource name so the exception text names the view. For
    // example, a layout lacking layout_close gives a message ending in that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
