/*
 * Holds final references to the button, note field and list of the order_cancel_fragment_layout
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks up the
 * three ids in order, stops at the first one absent and throws a NullPointerException naming it.
 * Otherwise bind passes the found views to the private constructor, so no field is null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.EditTextBackEvent;

public final class OrderCancelFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderUpdate;

  /**
   * EditTextBackEvent is a class from the app's helpers package. It is assigned as found, with
   * nothing attached to it.
   */
  @NonNull
  public final EditTextBackEvent edtOrderCancelNote;

  @NonNull
  public final RecyclerView listOrderMenu;

  private OrderCancelFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderUpdate, @NonNull EditTextBackEvent edtOrderCancelNote,
      @NonNull RecyclerView listOrderMenu) {
    this.rootView = rootView;
    this.btnOrderUpdate = btnOrderUpdate;
    this.edtOrderCancelNote = edtOrderCancelNote;
    this.listOrderMenu = listOrderMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, so the returned view stays the inflated
    // root even when attaching. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.order_cancel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_order_update;
      Button btnOrderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUpdate == null) {
        break missingId;
      }

      id = R.id.edt_order_cancel_note;
      EditTextBackEvent edtOrderCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderCancelNote == null) {
        break missingId;
      }

      id = R.id.list_order_menu;
      RecyclerView listOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (listOrderMenu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with ClassCastException after all three lookups succeed.
      return new OrderCancelFragmentLayoutBinding((LinearLayout) rootView, btnOrderUpdate,
          edtOrderCancelNote, listOrderMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
