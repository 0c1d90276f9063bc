/*
 * Wraps the root of the partial_order_complete_head layout without resolving any child views. The
 * inflate overloads create that tree and pass its root to bind, which only checks it and casts it
 * to LinearLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class PartialOrderCompleteHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartialOrderCompleteHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOrderCompleteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOrderCompleteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_order_complete_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOrderCompleteHeadBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null root from reaching the cast, which would accept null and
    // store it as the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new PartialOrderCompleteHeadBinding((LinearLayout) rootView);
  }
}
