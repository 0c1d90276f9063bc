/*
 * Gives typed access to a subscription sheet row made of a card image and a value text inside a
 * LinearLayout. Inflating passes the new root to bind. bind finds cardImage and then textValue by
 * ID and constructs the binding only when both exist; otherwise it throws a NullPointerException
 * that names the missing ID.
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
 * Binds subscription_bottom_sheet_item, one address or card row of the subscription sheet.
 */
public final class SubscriptionBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView textValue;

  private SubscriptionBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing ID, which the thrown message names.
    missingId: {
      // A missing cardImage ends the lookup here, so textValue is not searched and the message
      // names cardImage.
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup.
      return new SubscriptionBottomSheetItemBinding((LinearLayout) rootView, cardImage, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
