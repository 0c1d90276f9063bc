/*
 * Wraps the item_agt_daily_time_slots tree in a holder with an info image, a radio button and the
 * root LinearLayout. The root appears twice, as rootView and as llTimeSlot, because bind assigns
 * the cast root to both. inflate builds the tree and delegates to bind, which throws if either
 * child is missing.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * A view binding class for the view at layout/item_agt_daily_time_slots.xml.
 */
@SuppressWarnings("all")
public final class ItemAgtDailyTimeSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Always the same object as rootView; it comes from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llTimeSlot;

  @NonNull
  public final RadioButton radioButton;

  private ItemAgtDailyTimeSlotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llTimeSlot, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llTimeSlot = llTimeSlot;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgtDailyTimeSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgtDailyTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agt_daily_time_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgtDailyTimeSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // No id check here: findChildViewById searches only below the root, so the root is taken
      // directly and cannot be reported missing. At this point id still holds R.id.iv_info.
      LinearLayout llTimeSlot = (LinearLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed with ClassCastException at the
      // earlier cast.
      return new ItemAgtDailyTimeSlotsBinding((LinearLayout) rootView, ivInfo, llTimeSlot,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
