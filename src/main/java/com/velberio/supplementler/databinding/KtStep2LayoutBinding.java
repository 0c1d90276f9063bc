/*
 * Binds the second-step layout, a FrameLayout root holding two buttons, btnMan and btnWoman.
 * inflate turns the layout resource into views and passes the root to bind. bind finds both
 * children by id, btnMan first, and throws NullPointerException naming the first missing id, so a
 * constructed binding never holds a null field.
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

public final class KtStep2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMan;

  @NonNull
  public final Button btnWoman;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded.
   */
  private KtStep2LayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnMan,
      @NonNull Button btnWoman) {
    this.rootView = rootView;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtStep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kt_step2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtStep2LayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      Button btnMan = ViewBindings.findChildViewById(rootView, R.id.btn_man);
      if (btnMan == null) {
        id = R.id.btn_man;
        break missingId;
      }

      // This is checked only after btnMan was found. The labelled block lets each failed lookup
      // skip the constructor and fall through to the shared error path.
      Button btnWoman = ViewBindings.findChildViewById(rootView, R.id.btn_woman);
      if (btnWoman == null) {
        id = R.id.btn_woman;
        break missingId;
      }

      return new KtStep2LayoutBinding((FrameLayout) rootView, btnMan, btnWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
