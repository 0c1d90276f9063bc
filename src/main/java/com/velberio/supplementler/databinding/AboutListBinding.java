/*
 * Holds typed references to the about_list layout: its LinearLayout root, a nested layout_mobile
 * container and the list_about_us ListView. inflate builds the tree from the resource and hands it
 * to bind. bind looks up both children and stops as soon as one is absent, so every field of a
 * returned instance is non-null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class AboutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final ListView listAboutUs;

  private AboutListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMobile,
      @NonNull ListView listAboutUs) {
    this.rootView = rootView;
    this.layoutMobile = layoutMobile;
    this.listAboutUs = listAboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.list_about_us;
      ListView listAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (listAboutUs == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so calling bind on a tree whose root is not a
      // LinearLayout throws ClassCastException even when both children exist.
      return new AboutListBinding((LinearLayout) rootView, layoutMobile, listAboutUs);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
