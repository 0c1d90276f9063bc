/*
 * Wraps the subscription_info_payment layout, whose LinearLayout root is the only view it exposes.
 * With no child fields, bind does no id lookups: it only rejects null and casts the root. inflate
 * builds the tree and then calls bind.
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

public final class SubscriptionInfoPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubscriptionInfoPaymentBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoPaymentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoPaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.subscription_info_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoPaymentBinding bind(@NonNull final View rootView) {
    // With no child lookup that could fail, this explicit check is the only source of a
    // NullPointerException, and it names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SubscriptionInfoPaymentBinding((LinearLayout) rootView);
  }
}
