/*
 * Binds a combination usage row: a LinearLayout root with texts for the product name, its usage
 * time and a timeslot name. inflate builds the tree from R.layout.combination_usage_item_layout.
 * bind fetches the three texts by id and returns the binding only when all of them exist;
 * otherwise it throws with the name of the first missing one.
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

public final class CombinationUsageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductbundleusagetime;

  @NonNull
  public final TextView txtTimeslotName;

  private CombinationUsageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtProductName, @NonNull TextView txtProductbundleusagetime,
      @NonNull TextView txtTimeslotName) {
    this.rootView = rootView;
    this.txtProductName = txtProductName;
    this.txtProductbundleusagetime = txtProductbundleusagetime;
    this.txtTimeslotName = txtTimeslotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationUsageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach forced off, parent only shapes layout params; the view is added here when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CombinationUsageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combination_usage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationUsageItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. If
    // txt_product_name is found but txt_productbundleusagetime is not, the message names
    // txt_productbundleusagetime.
    missingId: {
      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_productbundleusagetime;
      TextView txtProductbundleusagetime = ViewBindings.findChildViewById(rootView, id);
      if (txtProductbundleusagetime == null) {
        break missingId;
      }

      id = R.id.txt_timeslot_name;
      TextView txtTimeslotName = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeslotName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout raises ClassCastException instead.
      return new CombinationUsageItemLayoutBinding((LinearLayout) rootView, txtProductName,
          txtProductbundleusagetime, txtTimeslotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
