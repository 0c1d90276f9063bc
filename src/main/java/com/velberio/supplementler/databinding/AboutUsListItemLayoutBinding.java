/*
 * Binds a list row made of an icon inside a frame, a text, an arrow image and a switch, all under
 * a LinearLayout root. bind checks the five children in the order icn, img_arrow, layout_icn,
 * switch_btn, txt and stops at the first absent one, so a row missing both the arrow and the
 * switch reports only img_arrow. Because every field is required, a layout that drops the switch
 * or the arrow cannot be bound here. The shape and lookups match the account row binding; only the
 * inflated layout resource differs.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class AboutUsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icn;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final FrameLayout layoutIcn;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView txt;

  private AboutUsListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icn,
      @NonNull ImageView imgArrow, @NonNull FrameLayout layoutIcn, @NonNull Switch switchBtn,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.icn = icn;
    this.imgArrow = imgArrow;
    this.layoutIcn = layoutIcn;
    this.switchBtn = switchBtn;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.about_us_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each search so that a break leaves it pointing at the view that
      // was not found.
      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_icn;
      FrameLayout layoutIcn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // A view with id switch_btn that is not an android.widget.Switch or a subclass of it raises
      // ClassCastException at this assignment, rather than reaching the missing-view message.
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // All five children were found, so every field of the new instance is non-null; the root
      // cast can still throw if the root is not a LinearLayout.
      return new AboutUsListItemLayoutBinding((LinearLayout) rootView, icn, imgArrow, layoutIcn,
          switchBtn, txt);
    }
    // getResourceName converts the last assigned id into its package:type/name form, so the
    // message names the first view in check order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
