/*
 * Binds the flash-sale list row: a ConstraintLayout root with an ImageView, a text, a timer
 * layout, hour, minute and second texts, and two colon texts. inflate builds the view tree and
 * passes its root to bind. bind checks each child by id and builds the binding only when all are
 * found. The root is held twice, as the private rootView and as the public flashSaleListItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FlashSaleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colon1;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final ImageView flashSaleIcon;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout flashSaleListItem;

  @NonNull
  public final TextView flashSaleText;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FlashSaleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colon1,
      @NonNull TextView colon2, @NonNull ImageView flashSaleIcon,
      @NonNull ConstraintLayout flashSaleListItem, @NonNull TextView flashSaleText,
      @NonNull TextView hour, @NonNull TextView minute, @NonNull TextView second,
      @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.flashSaleIcon = flashSaleIcon;
    this.flashSaleListItem = flashSaleListItem;
    this.flashSaleText = flashSaleText;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root fitting layout params, while false defers attaching to the
    // step below.
    View root = inflater.inflate(R.layout.flash_sale_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in this order, so when several are absent, only the first one reached
    // is reported.
    missingId: {
      id = R.id.colon1;
      TextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.flashSaleIcon;
      ImageView flashSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleIcon == null) {
        break missingId;
      }

      // The root needs no lookup, so this step never takes the break. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flashSaleListItem = (ConstraintLayout) rootView;

      id = R.id.flashSaleText;
      TextView flashSaleText = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleText == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      return new FlashSaleListItemBinding((ConstraintLayout) rootView, colon1, colon2, flashSaleIcon,
          flashSaleListItem, flashSaleText, hour, minute, second, timerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
