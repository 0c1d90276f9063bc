/*
 * Wraps one order-list row so callers reach its two buttons and five text views through typed
 * fields instead of repeated id lookups. A binding comes either from inflate, which builds the row
 * layout and passes its root to bind, or from bind called directly on a row view inflated
 * elsewhere. bind resolves every child once and throws if any is absent, so a binding that exists
 * always has all seven references set. The object holds only these final references and keeps no
 * other state.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class OrderlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final Button btnReorder;

  @NonNull
  public final TextView txtCargoStatus;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderItem;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderStatus;

  private OrderlistItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrderDetail,
      @NonNull Button btnReorder, @NonNull TextView txtCargoStatus, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderItem, @NonNull TextView txtOrderNo,
      @NonNull TextView txtOrderStatus) {
    this.rootView = rootView;
    this.btnOrderDetail = btnOrderDetail;
    this.btnReorder = btnReorder;
    this.txtCargoStatus = txtCargoStatus;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderItem = txtOrderItem;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderStatus = txtOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is refused here, so that the root's layout
    // parameters are built for that container; attaching is left to the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.orderlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderlistItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view,
    // in the order below, that was not found; the views after it are never looked up.
    missingId: {
      id = R.id.btn_order_detail;
      Button btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.txt_cargo_status;
      TextView txtCargoStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCargoStatus == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_item;
      TextView txtOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderItem == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the row layout's root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new OrderlistItemBinding((LinearLayout) rootView, btnOrderDetail, btnReorder,
          txtCargoStatus, txtOrderDate, txtOrderItem, txtOrderNo, txtOrderStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
