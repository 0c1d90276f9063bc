/*
 * Wraps an inflated toolbar_with_endicon layout, whose root must be a LinearLayout. Both inflate
 * overloads inflate without attaching, add the root to parent themselves when asked, then hand it
 * to bind, which checks for null and casts the root.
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

/**
 * toolbar_with_endicon holds the Toolbar that setToolbarTitleAndEndIcon looks up by id, so the
 * binding holds only the root.
 */
public final class ToolbarWithEndiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToolbarWithEndiconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithEndiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithEndiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not parent, so bind always
    // gets the LinearLayout. With attachToParent true and a null parent, the addView call below
    // throws.
    View root = inflater.inflate(R.layout.toolbar_with_endicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithEndiconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ToolbarWithEndiconBinding((LinearLayout) rootView);
  }
}
