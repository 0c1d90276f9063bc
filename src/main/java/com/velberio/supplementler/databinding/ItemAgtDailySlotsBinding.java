/*
 * Binds the item_agt_daily_slots layout, a LinearLayout root holding a date text and a day-name
 * text, to final fields. inflate produces the tree and calls bind; bind can also wrap a tree
 * created elsewhere, as long as both children are present.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * A view binding class for the view at layout/item_agt_daily_slots.xml.
 */
@SuppressWarnings("all")
public final class ItemAgtDailySlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView dayName;

  private ItemAgtDailySlotsBinding(@NonNull LinearLayout rootView, @NonNull TextView dayDate,
      @NonNull TextView dayName) {
    this.rootView = rootView;
    this.dayDate = dayDate;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgtDailySlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgtDailySlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the returned view is the new root; when attaching is
    // asked for, the addView call below does it.
    View root = inflater.inflate(R.layout.item_agt_daily_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgtDailySlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dayDate is checked before dayName, so when both are absent the exception names dayDate.
      id = R.id.dayDate;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      return new ItemAgtDailySlotsBinding((LinearLayout) rootView, dayDate, dayName);
    }
    // getResourceName maps the integer id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
