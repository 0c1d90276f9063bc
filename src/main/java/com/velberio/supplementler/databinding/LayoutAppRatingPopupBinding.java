/*
 * Binds R.layout.layout_app_rating_popup, a LinearLayout root with a Button and three ImageViews.
 * bind checks the four children in a fixed order (btn_cancel, img_fit, img_kasli, img_zayif) and
 * stops at the first one it cannot find, reporting only that id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class LayoutAppRatingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgFit;

  @NonNull
  public final ImageView imgKasli;

  @NonNull
  public final ImageView imgZayif;

  /**
   * The constructor is private, so instances come only from bind or the inflate methods, which
   * pass a non-null value for every field.
   */
  private LayoutAppRatingPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgFit, @NonNull ImageView imgKasli, @NonNull ImageView imgZayif) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFit = imgFit;
    this.imgKasli = imgKasli;
    this.imgZayif = imgZayif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; only the attach branch dereferences it.
    View root = inflater.inflate(R.layout.layout_app_rating_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppRatingPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    // For example, if img_fit is present but img_kasli is missing, id ends as R.id.img_kasli,
    // img_zayif is never looked up, and the thrown message names img_kasli.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_fit;
      ImageView imgFit = ViewBindings.findChildViewById(rootView, id);
      if (imgFit == null) {
        break missingId;
      }

      id = R.id.img_kasli;
      ImageView imgKasli = ViewBindings.findChildViewById(rootView, id);
      if (imgKasli == null) {
        break missingId;
      }

      id = R.id.img_zayif;
      ImageView imgZayif = ViewBindings.findChildViewById(rootView, id);
      if (imgZayif == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after the
      // lookups.
      return new LayoutAppRatingPopupBinding((LinearLayout) rootView, btnCancel, imgFit, imgKasli,
          imgZayif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
