/*
 * Wraps activity_otomat_landing with typed references to its next and skip buttons. Both inflate
 * overloads end in bind, which needs each button to be present and the root to be a LinearLayout.
 * If a button is absent, it throws with that id's resource name.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds activity_otomat_landing. Only the paging buttons are bound; the pager, its indicator and the
 * start button are found by id in the activity.
 */
public final class ActivityOtomatLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  private ActivityOtomatLandingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtomatLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtomatLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation, so inflate itself never attaches it; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_otomat_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtomatLandingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_next, then btn_skip. The first null breaks here with id still set to
    // that button, so a layout missing both reports btn_next.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new ActivityOtomatLandingBinding((LinearLayout) rootView, btnNext, btnSkip);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
