/*
 * Holds a typed reference to the single title text view of order_edit_header_layout and to its
 * LinearLayout root. inflate builds the tree and calls bind. bind makes one id lookup and throws
 * with that id's resource name when the view is absent.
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

public final class OrderEditHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrdereditTitle;

  private OrderEditHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrdereditTitle) {
    this.rootView = rootView;
    this.txtOrdereditTitle = txtOrdereditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attachment happens below, so bind receives
    // the header root itself.
    View root = inflater.inflate(R.layout.order_edit_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditHeaderLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure always leaves this holding the id of txt_orderedit_title.
    int id;
    missingId: {
      id = R.id.txt_orderedit_title;
      TextView txtOrdereditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdereditTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderEditHeaderLayoutBinding((LinearLayout) rootView, txtOrdereditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
