/*
 * Builds a typed holder for the subscription sheet layout: a LinearLayout holding a RecyclerView
 * of rows and a title TextView. inflate creates the views and hands the root to bind. bind fills
 * itemsRV before title and throws a NullPointerException if either ID is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds subscription_address_bottom_sheet: a title and the list of addresses or cards.
 */
public final class SubscriptionAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final TextView title;

  private SubscriptionAddressBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRV, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsRV = itemsRV;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_address_bottom_sheet, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent; the returned binding still points at
      // the root, not at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionAddressBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      // itemsRV is checked first, so if both IDs are absent the exception names itemsRV.
      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new SubscriptionAddressBottomSheetBinding((LinearLayout) rootView, itemsRV, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
