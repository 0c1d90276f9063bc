/*
 * Gives typed access to one row of loyalty_point_list_item_layout: a plain View named line and
 * four TextViews for earned date, order date, point and reason. inflate builds the row and passes
 * it to bind, which checks the five ids in order and throws, naming the first one missing. The
 * private constructor means bind is the only way to get an instance.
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

public final class LoyaltyPointListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtEarneddate;

  @NonNull
  public final TextView txtOrderdate;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtReason;

  private LoyaltyPointListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView txtEarneddate, @NonNull TextView txtOrderdate, @NonNull TextView txtPoint,
      @NonNull TextView txtReason) {
    this.rootView = rootView;
    this.line = line;
    this.txtEarneddate = txtEarneddate;
    this.txtOrderdate = txtOrderdate;
    this.txtPoint = txtPoint;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false gives the row layout parameters from that parent
   * without adding it; true adds it at once and needs a non-null parent.
   */
  @NonNull
  public static LoyaltyPointListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_point_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is line, earned date, order date, point, reason; if txt_point and txt_reason
      // are both missing, id stops at R.id.txt_point and only that name is reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_earneddate;
      TextView txtEarneddate = ViewBindings.findChildViewById(rootView, id);
      if (txtEarneddate == null) {
        break missingId;
      }

      id = R.id.txt_orderdate;
      TextView txtOrderdate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderdate == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // All five lookups succeeded here; four parameters share the TextView type, so swapping two
      // of them would still compile while pointing fields at the wrong views.
      return new LoyaltyPointListItemLayoutBinding((LinearLayout) rootView, line, txtEarneddate,
          txtOrderdate, txtPoint, txtReason);
    }
    // Reached only by a break; getResourceName turns the missing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
