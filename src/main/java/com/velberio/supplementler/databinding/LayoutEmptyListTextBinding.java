/*
 * Binds R.layout.layout_empty_list_text, whose whole content is one TextView. The binding holds
 * that view as both rootView and txtEmptyProductList and looks nothing up by id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberio.supplementler.R;

public final class LayoutEmptyListTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtEmptyProductList;

  private LayoutEmptyListTextBinding(@NonNull TextView rootView,
      @NonNull TextView txtEmptyProductList) {
    this.rootView = rootView;
    this.txtEmptyProductList = txtEmptyProductList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListTextBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" for a null
    // argument, since the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView txtEmptyProductList = (TextView) rootView;

    return new LayoutEmptyListTextBinding((TextView) rootView, txtEmptyProductList);
  }
}
