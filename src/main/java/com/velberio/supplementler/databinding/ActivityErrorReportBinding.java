/*
 * Binds the error report layout: a FrameLayout root with a button, three paint images, three frame
 * sections and two text views. inflate creates the tree, and bind checks nine child ids in order
 * before building the binding. The first missing id ends the lookup and is reported in a
 * NullPointerException. The root is exposed twice, through getRoot() and through
 * activityErrorReport, and both point to the same FrameLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ActivityErrorReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself and never looks it up among
   * the children.
   */
  @NonNull
  public final FrameLayout activityErrorReport;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgPaintBlack;

  @NonNull
  public final ImageView imgPaintRed;

  @NonNull
  public final ImageView imgPaintYellow;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutPaint;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtDismiss;

  /**
   * Private; only bind supplies the arguments, after every lookup has succeeded.
   */
  private ActivityErrorReportBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityErrorReport, @NonNull Button btnNext,
      @NonNull ImageView imgPaintBlack, @NonNull ImageView imgPaintRed,
      @NonNull ImageView imgPaintYellow, @NonNull FrameLayout layoutBottom,
      @NonNull FrameLayout layoutPaint, @NonNull FrameLayout layoutTop, @NonNull TextView txtClear,
      @NonNull TextView txtDismiss) {
    this.rootView = rootView;
    this.activityErrorReport = activityErrorReport;
    this.btnNext = btnNext;
    this.imgPaintBlack = imgPaintBlack;
    this.imgPaintRed = imgPaintRed;
    this.imgPaintYellow = imgPaintYellow;
    this.layoutBottom = layoutBottom;
    this.layoutPaint = layoutPaint;
    this.layoutTop = layoutTop;
    this.txtClear = txtClear;
    this.txtDismiss = txtDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only shapes the root's layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first and needs no lookup, because the root is this view. A root that is
      // not a FrameLayout throws ClassCastException before any child is checked.
      FrameLayout activityErrorReport = (FrameLayout) rootView;

      // From here each id is stored before its search, so a break leaves id on the view that
      // failed. For example, if btn_next exists but img_paint_red does not, the exception names
      // img_paint_red, and img_paint_yellow is never searched.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_paint_black;
      ImageView imgPaintBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintBlack == null) {
        break missingId;
      }

      id = R.id.img_paint_red;
      ImageView imgPaintRed = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintRed == null) {
        break missingId;
      }

      id = R.id.img_paint_yellow;
      ImageView imgPaintYellow = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintYellow == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // The three layout sections are typed as FrameLayout, so each of those ids must sit on a
      // FrameLayout or subclass, else a ClassCastException is thrown.
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_paint;
      FrameLayout layoutPaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaint == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_dismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as activityErrorReport.
      return new ActivityErrorReportBinding((FrameLayout) rootView, activityErrorReport, btnNext,
          imgPaintBlack, imgPaintRed, imgPaintYellow, layoutBottom, layoutPaint, layoutTop,
          txtClear, txtDismiss);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
