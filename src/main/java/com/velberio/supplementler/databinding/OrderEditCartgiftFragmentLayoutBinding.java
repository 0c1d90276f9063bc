/*
 * Holds typed references to the gift-change and order-update buttons of
 * order_edit_cartgift_fragment_layout, beneath its LinearLayout root. inflate creates the view
 * tree and delegates to bind. bind looks up both buttons by id and throws if either is absent, so
 * every returned binding has both fields set.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderEditCartgiftFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGiftChange;

  @NonNull
  public final Button btnOrderUpdate;

  private OrderEditCartgiftFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGiftChange, @NonNull Button btnOrderUpdate) {
    this.rootView = rootView;
    this.btnGiftChange = btnGiftChange;
    this.btnOrderUpdate = btnOrderUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEditCartgiftFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEditCartgiftFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters. The root is attached below, if at all,
    // so the returned view is always the inflated layout.
    View root = inflater.inflate(R.layout.order_edit_cartgift_fragment_layout, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEditCartgiftFragmentLayoutBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the failure path can name it.
    int id;
    missingId: {
      // Searched first, so when both buttons are missing the error names btn_gift_change.
      id = R.id.btn_gift_change;
      Button btnGiftChange = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftChange == null) {
        break missingId;
      }

      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      return new OrderEditCartgiftFragmentLayoutBinding((LinearLayout) rootView, btnGiftChange,
          btnOrderUpdate);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
