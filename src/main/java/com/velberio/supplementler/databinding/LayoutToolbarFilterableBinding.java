/*
 * Gives typed access to the filterable toolbar layout, whose root is itself the Toolbar, plus a
 * back area and back and title texts. inflate creates the tree and bind checks the three child
 * ids, building the binding only when all exist and otherwise throwing with the first missing id's
 * resource name.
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

public final class LayoutToolbarFilterableBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Same object as the root, which getRoot also returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBackTitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutToolbarFilterableBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout layoutBack, @NonNull Toolbar toolbar, @NonNull TextView txtBackTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.toolbar = toolbar;
    this.txtBackTitle = txtBackTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_toolbar_filterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarFilterableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run layout_back, then txt_back_title, then txt_title; the toolbar is not looked up,
    // so it can never be the reported id.
    missingId: {
      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // The root is the toolbar, so it is cast rather than searched for; a root that is not a
      // Toolbar throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txt_back_title;
      TextView txtBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutToolbarFilterableBinding((Toolbar) rootView, layoutBack, toolbar,
          txtBackTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
