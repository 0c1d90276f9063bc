/*
 * Binds the subscription_order_frequency_bottom_sheet layout: a close image, a RecyclerView, a
 * title text inside a title layout, and a plain view, under a ConstraintLayout root. inflate
 * builds and optionally attaches the tree and always finishes in bind. bind requires all five
 * children and returns nothing partial. The binding only locates views; it sets no listeners,
 * adapter or data on them.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class SubscriptionOrderFrequencyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Returned as found. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Typed only as View, so its id is the only requirement on it.
   */
  @NonNull
  public final View view;

  private SubscriptionOrderFrequencyBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeButton, @NonNull final RecyclerView itemsRV,
      @NonNull final TextView title, @NonNull final LinearLayout titleLayout,
      @NonNull final View view) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.itemsRV = itemsRV;
    this.title = title;
    this.titleLayout = titleLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOrderFrequencyBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOrderFrequencyBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it, so bind always receives a
    // detached or caller-attached root.
    final View root = inflater.inflate(R.layout.subscription_order_frequency_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOrderFrequencyBottomSheetBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The five ids are searched for in field order, so a missing closeButton is reported even if
    // itemsRV is also absent. A view whose id matches but whose class differs fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.closeButton;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      final RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      final LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view;
      final View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout root.
      return new SubscriptionOrderFrequencyBottomSheetBinding((ConstraintLayout) rootView,
          closeButton, itemsRV, title, titleLayout, view);
    }
    // id holds the missing view's id. getResourceName throws Resources.NotFoundException if the
    // resources do not know it, in place of the message below.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
