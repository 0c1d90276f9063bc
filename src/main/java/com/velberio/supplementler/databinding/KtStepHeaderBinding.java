/*
 * Binds the step header layout, a FrameLayout root holding an ImageView named btnFinish, two arrow
 * ImageViews, a LinearLayout and a caption TextView, all exposed as public final fields. inflate
 * builds the tree from kt_step_header and defers to bind. bind finds each of the five children by
 * id in order, and the first absent one aborts with a NullPointerException that names it. The
 * btn_finish and layout_close ids also appear in the first-step binding, with the same field
 * types, ImageView and LinearLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class KtStepHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final TextView txtCaption;

  private KtStepHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFinish,
      @NonNull ImageView imgArrowLeft, @NonNull ImageView imgArrowRight,
      @NonNull LinearLayout layoutClose, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
    this.layoutClose = layoutClose;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtStepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached by hand only when asked. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.kt_step_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStepHeaderBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, R.id.btn_finish);
      if (btnFinish == null) {
        id = R.id.btn_finish;
        break missingId;
      }

      // The two arrows are checked left then right, so a header missing both reports
      // img_arrow_left.
      ImageView imgArrowLeft = ViewBindings.findChildViewById(rootView, R.id.img_arrow_left);
      if (imgArrowLeft == null) {
        id = R.id.img_arrow_left;
        break missingId;
      }

      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, R.id.img_arrow_right);
      if (imgArrowRight == null) {
        id = R.id.img_arrow_right;
        break missingId;
      }

      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, R.id.layout_close);
      if (layoutClose == null) {
        id = R.id.layout_close;
        break missingId;
      }

      // txtCaption is looked up last, so a header whose only problem is a missing caption still
      // runs all four earlier lookups before it fails.
      TextView txtCaption = ViewBindings.findChildViewById(rootView, R.id.txt_caption);
      if (txtCaption == null) {
        id = R.id.txt_caption;
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new KtStepHeaderBinding((FrameLayout) rootView, btnFinish, imgArrowLeft, imgArrowRight,
          layoutClose, txtCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
