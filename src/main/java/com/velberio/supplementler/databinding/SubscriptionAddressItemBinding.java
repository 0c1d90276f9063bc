/*
 * Wraps one subscription row layout whose root LinearLayout holds an expand icon, a check icon and
 * a value text. Callers either inflate a new row, which runs bind on the fresh root, or call bind
 * on a root they already hold. bind checks expand, iconCheck and value in that order and throws on
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds subscription_address_item, the selected address or card row of a subscription.
 */
public final class SubscriptionAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView value;

  /**
   * Private constructor: every instance comes from bind, after all three children were found
   * non-null.
   */
  private SubscriptionAddressItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
      @NonNull ImageView iconCheck, @NonNull TextView value) {
    this.rootView = rootView;
    this.expand = expand;
    this.iconCheck = iconCheck;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the row root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.subscription_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionAddressItemBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the error path after the labeled block can name it.
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new SubscriptionAddressItemBinding((LinearLayout) rootView, expand, iconCheck, value);
    }
    // getResourceName turns the int ID into package:type/entry form, for example
    // com.velberio.supplementler:id/iconCheck when only the check icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
