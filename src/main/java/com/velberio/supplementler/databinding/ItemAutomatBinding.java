/*
 * Binds the item_automat layout to final typed fields. The layout is a ConstraintLayout root with
 * a divider, two image buttons, a LinearLayout, a radio button and four text views. inflate
 * creates the tree and hands it to bind, which looks up all nine children in field order and
 * builds the holder only when each is found. The first missing child ends the search and is named
 * in a NullPointerException, so a layout edit that drops or renames any of these ids fails here
 * rather than when a field is used.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * A view binding class for the view at layout/item_automat.xml.
 */
@SuppressWarnings("all")
public final class ItemAutomatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the divider can be any widget type in the layout without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibArrow;

  @NonNull
  public final ImageButton ibTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton rbSelection;

  @NonNull
  public final TextView tvAutomatLocation;

  @NonNull
  public final TextView tvAutomatTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  private ItemAutomatBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageButton ibArrow, @NonNull ImageButton ibTime, @NonNull LinearLayout llTime,
      @NonNull RadioButton rbSelection, @NonNull TextView tvAutomatLocation,
      @NonNull TextView tvAutomatTitle, @NonNull TextView tvDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ibArrow = ibArrow;
    this.ibTime = ibTime;
    this.llTime = llTime;
    this.rbSelection = rbSelection;
    this.tvAutomatLocation = tvAutomatLocation;
    this.tvAutomatTitle = tvAutomatTitle;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutomatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutomatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_automat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutomatBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. For example, if divider, ib_arrow and ib_time are found but
    // llTime is not, the break leaves id equal to R.id.llTime and the message ends with id/llTime;
    // later lookups such as rbSelection never run.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ib_arrow;
      ImageButton ibArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibArrow == null) {
        break missingId;
      }

      id = R.id.ib_time;
      ImageButton ibTime = ViewBindings.findChildViewById(rootView, id);
      if (ibTime == null) {
        break missingId;
      }

      id = R.id.llTime;
      // findChildViewById is generic, so the LinearLayout type comes from the variable. A view
      // with this id of another type would fail with ClassCastException rather than return null.
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rbSelection;
      RadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tv_automat_location;
      TextView tvAutomatLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomatLocation == null) {
        break missingId;
      }

      id = R.id.tv_automat_title;
      TextView tvAutomatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomatTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAutomatBinding((ConstraintLayout) rootView, divider, ibArrow, ibTime, llTime,
          rbSelection, tvAutomatLocation, tvAutomatTitle, tvDistance, tvTime);
    }
    // Only reached via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
