/*
 * Binds the third-step layout for the woman branch, a FrameLayout root carrying five buttons that
 * become public final fields. Either inflate overload builds the tree from kt_step3_woman_layout
 * and hands it to bind, the one place the buttons are found and verified. bind walks the five ids
 * in a set order and throws NullPointerException naming the first missing one, so a returned
 * binding has every button. The ids match the man variant's exactly, so both bindings expose the
 * same field names over different layout resources.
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

public final class KtStep3WomanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBebek;

  @NonNull
  public final Button btnCocuk;

  @NonNull
  public final Button btnGenc;

  @NonNull
  public final Button btnOrtaYasli;

  @NonNull
  public final Button btnYasli;

  private KtStep3WomanLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnBebek,
      @NonNull Button btnCocuk, @NonNull Button btnGenc, @NonNull Button btnOrtaYasli,
      @NonNull Button btnYasli) {
    this.rootView = rootView;
    this.btnBebek = btnBebek;
    this.btnCocuk = btnCocuk;
    this.btnGenc = btnGenc;
    this.btnOrtaYasli = btnOrtaYasli;
    this.btnYasli = btnYasli;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtStep3WomanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStep3WomanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only after inflation, so a true flag needs a non-null parent; otherwise
    // addView throws.
    View root = inflater.inflate(R.layout.kt_step3_woman_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStep3WomanLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // The order is bebek, cocuk, genc, ortaYasli, yasli. A tree that lacks only btn_yasli still
      // runs four lookups before it fails.
      Button btnBebek = ViewBindings.findChildViewById(rootView, R.id.btn_bebek);
      if (btnBebek == null) {
        id = R.id.btn_bebek;
        break missingId;
      }

      Button btnCocuk = ViewBindings.findChildViewById(rootView, R.id.btn_cocuk);
      if (btnCocuk == null) {
        id = R.id.btn_cocuk;
        break missingId;
      }

      Button btnGenc = ViewBindings.findChildViewById(rootView, R.id.btn_genc);
      if (btnGenc == null) {
        id = R.id.btn_genc;
        break missingId;
      }

      Button btnOrtaYasli = ViewBindings.findChildViewById(rootView, R.id.btn_orta_yasli);
      if (btnOrtaYasli == null) {
        id = R.id.btn_orta_yasli;
        break missingId;
      }

      Button btnYasli = ViewBindings.findChildViewById(rootView, R.id.btn_yasli);
      if (btnYasli == null) {
        id = R.id.btn_yasli;
        break missingId;
      }

      return new KtStep3WomanLayoutBinding((FrameLayout) rootView, btnBebek, btnCocuk, btnGenc,
          btnOrtaYasli, btnYasli);
    }
    // This converts the failing id back to its name for the message. It is reached only through a
    // break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
