/*
 * Binds toolbar_order_complete, keeping typed references to its root, its Toolbar and its close
 * text. inflate feeds the new view to bind, which looks up toolbar, then txt_close, and builds the
 * holder only when both exist. A missing one ends in a NullPointerException naming its resource.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds toolbar_order_complete: the Toolbar set as action bar and its close text.
 */
public final class ToolbarOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtClose;

  private ToolbarOrderCompleteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; otherwise the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.toolbar_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOrderCompleteBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is looked up before txt_close, so with both missing the exception names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new ToolbarOrderCompleteBinding((LinearLayout) rootView, toolbar, txtClose);
    }
    // Resolved from the id left set when the block was exited, i.e. the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
