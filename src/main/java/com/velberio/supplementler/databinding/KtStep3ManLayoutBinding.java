/*
 * Binds the third-step layout for the man branch, a FrameLayout root with five buttons stored as
 * public final fields. Callers either go through inflate, which builds the tree from
 * kt_step3_man_layout and passes it to bind, or call bind directly on a tree they already have.
 * bind checks the five ids in a fixed order and throws at the first absent one. The woman variant
 * looks up the same five ids with the same root type, so bind here accepts either layout's tree,
 * and only inflate decides which resource is used.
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

public final class KtStep3ManLayoutBinding implements ViewBinding {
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

  private KtStep3ManLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnBebek,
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
  public static KtStep3ManLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStep3ManLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource is what separates this binding from the woman variant, which binds the same
    // ids.
    View root = inflater.inflate(R.layout.kt_step3_man_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStep3ManLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If, say, btn_genc and btn_yasli are both absent, the exception
      // names btn_genc, because the block breaks at the first failure.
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

      // The cast needs a FrameLayout root; any other root type throws ClassCastException, but only
      // after all five lookups have passed.
      return new KtStep3ManLayoutBinding((FrameLayout) rootView, btnBebek, btnCocuk, btnGenc,
          btnOrtaYasli, btnYasli);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
