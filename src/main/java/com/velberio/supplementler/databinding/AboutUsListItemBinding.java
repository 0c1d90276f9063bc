/*
 * Holds the about_us_list_item row: a LinearLayout root with one text view, lblAdressItem. inflate
 * builds the row from its layout resource and delegates to bind. bind throws a
 * NullPointerException naming lbl_adress_item when that child is absent, so on success the single
 * field is non-null. The inflate form that takes a parent lets the inflater give the row layout
 * parameters for its container without attaching it.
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

public final class AboutUsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAdressItem;

  private AboutUsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblAdressItem) {
    this.rootView = rootView;
    this.lblAdressItem = lblAdressItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that, on a break, the message can name lbl_adress_item.
      id = R.id.lbl_adress_item;
      TextView lblAdressItem = ViewBindings.findChildViewById(rootView, id);
      if (lblAdressItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, not with the
      // missing-view message.
      return new AboutUsListItemBinding((LinearLayout) rootView, lblAdressItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
