/*
 * Binds the fourth-step layout, a FrameLayout root with six buttons in three pairs, Az and Cok for
 * each of Icki, Meyve and Sigara, stored as public final fields. inflate creates the view tree
 * from kt_step4_layout and always finishes in bind, so both entry points share the same checks.
 * bind looks up the six ids in field order and throws NullPointerException on the first that is
 * absent. The binding is built only when all six exist, and getRoot returns the FrameLayout cast
 * in bind.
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

public final class KtStep4LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnIckiAz;

  @NonNull
  public final Button btnIckiCok;

  @NonNull
  public final Button btnMeyveAz;

  @NonNull
  public final Button btnMeyveCok;

  @NonNull
  public final Button btnSigaraAz;

  @NonNull
  public final Button btnSigaraCok;

  private KtStep4LayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnIckiAz,
      @NonNull Button btnIckiCok, @NonNull Button btnMeyveAz, @NonNull Button btnMeyveCok,
      @NonNull Button btnSigaraAz, @NonNull Button btnSigaraCok) {
    this.rootView = rootView;
    this.btnIckiAz = btnIckiAz;
    this.btnIckiCok = btnIckiCok;
    this.btnMeyveAz = btnMeyveAz;
    this.btnMeyveCok = btnMeyveCok;
    this.btnSigaraAz = btnSigaraAz;
    this.btnSigaraCok = btnSigaraCok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtStep4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, the one combination that cannot reach
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kt_step4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStep4LayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in sequence. For a tree missing btn_meyve_az and btn_sigara_cok, both
      // Icki buttons are found first and the error names btn_meyve_az.
      Button btnIckiAz = ViewBindings.findChildViewById(rootView, R.id.btn_icki_az);
      if (btnIckiAz == null) {
        id = R.id.btn_icki_az;
        break missingId;
      }

      Button btnIckiCok = ViewBindings.findChildViewById(rootView, R.id.btn_icki_cok);
      if (btnIckiCok == null) {
        id = R.id.btn_icki_cok;
        break missingId;
      }

      Button btnMeyveAz = ViewBindings.findChildViewById(rootView, R.id.btn_meyve_az);
      if (btnMeyveAz == null) {
        id = R.id.btn_meyve_az;
        break missingId;
      }

      Button btnMeyveCok = ViewBindings.findChildViewById(rootView, R.id.btn_meyve_cok);
      if (btnMeyveCok == null) {
        id = R.id.btn_meyve_cok;
        break missingId;
      }

      Button btnSigaraAz = ViewBindings.findChildViewById(rootView, R.id.btn_sigara_az);
      if (btnSigaraAz == null) {
        id = R.id.btn_sigara_az;
        break missingId;
      }

      Button btnSigaraCok = ViewBindings.findChildViewById(rootView, R.id.btn_sigara_cok);
      if (btnSigaraCok == null) {
        id = R.id.btn_sigara_cok;
        break missingId;
      }

      // This is reached only after all six lookups succeed. The FrameLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new KtStep4LayoutBinding((FrameLayout) rootView, btnIckiAz, btnIckiCok, btnMeyveAz,
          btnMeyveCok, btnSigaraAz, btnSigaraCok);
    }
    // Every break sets id first, so this name always belongs to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
