/*
 * Provides typed fields for the item_agt_shipment_slots layout: a name text, a price text, an
 * image and a radio button under a LinearLayout root. inflate inflates the layout and passes the
 * root to bind, which finds the four children in a fixed order and builds the holder only if all
 * are present. Any missing child stops the search and raises a NullPointerException naming it.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * A view binding class for the view at layout/item_agt_shipment_slots.xml.
 */
@SuppressWarnings("all")
public final class ItemAgtShipmentSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargoName;

  @NonNull
  public final TextView cargoPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton radioButton;

  private ItemAgtShipmentSlotsBinding(@NonNull LinearLayout rootView, @NonNull TextView cargoName,
      @NonNull TextView cargoPrice, @NonNull ImageView image, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.cargoName = cargoName;
    this.cargoPrice = cargoPrice;
    this.image = image;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgtShipmentSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgtShipmentSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind. When attachToParent
    // is true, the root is added to parent here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agt_shipment_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgtShipmentSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cargo_name;
      TextView cargoName = ViewBindings.findChildViewById(rootView, id);
      if (cargoName == null) {
        break missingId;
      }

      id = R.id.cargo_price;
      TextView cargoPrice = ViewBindings.findChildViewById(rootView, id);
      if (cargoPrice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // item_agt_daily_time_slots also uses the name R.id.radioButton. This search is confined to
      // this root's descendants, so the two layouts do not interfere.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemAgtShipmentSlotsBinding((LinearLayout) rootView, cargoName, cargoPrice, image,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
