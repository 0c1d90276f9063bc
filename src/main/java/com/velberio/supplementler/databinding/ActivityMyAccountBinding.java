/*
 * Binds the my-account layout, a RelativeLayout root holding two RelativeLayout containers, left
 * and right. inflate creates the tree and passes it to bind, which looks up the left container
 * first and then the right. bind builds the binding only when both exist. If either is missing, it
 * throws a NullPointerException naming the first id not found, so a layout lacking both reports
 * rl_left_container.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLeftContainer;

  @NonNull
  public final RelativeLayout rlRightContainer;

  /**
   * Private; only bind calls it, after both containers have been found.
   */
  private ActivityMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLeftContainer, @NonNull RelativeLayout rlRightContainer) {
    this.rootView = rootView;
    this.rlLeftContainer = rlLeftContainer;
    this.rlRightContainer = rlRightContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_left_container;
      // Each container must be a RelativeLayout or subclass; any other type throws
      // ClassCastException instead of breaking out.
      RelativeLayout rlLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftContainer == null) {
        break missingId;
      }

      id = R.id.rl_right_container;
      RelativeLayout rlRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRightContainer == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout for this cast to succeed.
      return new ActivityMyAccountBinding((RelativeLayout) rootView, rlLeftContainer,
          rlRightContainer);
    }
    // Converts the stored id into its resource name, so the message names the container that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
