/*
 * Binds the subscription_info_second_screen layout: four info texts and a main LinearLayout under
 * a ConstraintLayout root. inflate builds and optionally attaches the tree, then calls bind. bind
 * is also called on the included view from SubscriptionInfoLayoutBinding.bind, so a failure here
 * surfaces from that outer bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionInfoSecondScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  /**
   * A LinearLayout found by its own id. It is separate from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private SubscriptionInfoSecondScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView info1, @NonNull final TextView info2, @NonNull final TextView info3,
      @NonNull final TextView info4, @NonNull final LinearLayout mainLayout) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoSecondScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoSecondScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the check below.
    final View root = inflater.inflate(R.layout.subscription_info_second_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoSecondScreenBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The info texts are searched for in number order before mainLayout. The first absent one
    // stops the search, so if info2 and mainLayout are both missing, only info2 is reported.
    missingId: {
      id = R.id.info1;
      final TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      final TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      final TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      final TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      final LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout. The included
      // view in the outer layout must meet the same rule.
      return new SubscriptionInfoSecondScreenBinding((ConstraintLayout) rootView, info1, info2,
          info3, info4, mainLayout);
    }
    // id is the one that failed, and it is turned into a package:type/entry resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
