/*
 * Binds reorder_list_detail, a LinearLayout root whose fifteen child views are all required. Both
 * inflate paths end in bind. bind looks up every child in turn, and the first one not found stops
 * the process with a NullPointerException naming its ID. When all are found, bind casts the root
 * and builds the binding, which holds only these references and keeps no other state.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ReorderListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCargoTracking;

  @NonNull
  public final Button btnEditOrder;

  @NonNull
  public final FrameLayout layoutOrderInfo;

  @NonNull
  public final LinearLayout layoutTrackingNo;

  @NonNull
  public final ListView listOrderDetail;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Named after its layout ID as it stands; like every field here, it is guaranteed non-null once
   * bind returns.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewBillingAddress;

  @NonNull
  public final TextView textViewShippingAddress;

  @NonNull
  public final TextView txtCargoStatus;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtTrackingNo;

  /**
   * Private; bind is the only caller, and it passes each argument only after a non-null lookup.
   */
  private ReorderListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCargoTracking, @NonNull Button btnEditOrder,
      @NonNull FrameLayout layoutOrderInfo, @NonNull LinearLayout layoutTrackingNo,
      @NonNull ListView listOrderDetail, @NonNull ScrollView scrollView,
      @NonNull TextView textView11, @NonNull TextView textView9,
      @NonNull TextView textViewBillingAddress, @NonNull TextView textViewShippingAddress,
      @NonNull TextView txtCargoStatus, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtTrackingNo) {
    this.rootView = rootView;
    this.btnCargoTracking = btnCargoTracking;
    this.btnEditOrder = btnEditOrder;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutTrackingNo = layoutTrackingNo;
    this.listOrderDetail = listOrderDetail;
    this.scrollView = scrollView;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.textViewBillingAddress = textViewBillingAddress;
    this.textViewShippingAddress = textViewShippingAddress;
    this.txtCargoStatus = txtCargoStatus;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtTrackingNo = txtTrackingNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching means parent is used only for layout
    // parameters; any attaching happens in the following step.
    View root = inflater.inflate(R.layout.reorder_list_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException, so attaching needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderListDetailBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through a break on the first missing child, with id still holding that
    // child's ID; only a full set of fifteen lookups reaches the return inside.
    missingId: {
      // Lookups follow field order, so the order of these steps decides which ID is reported; for
      // example, if both btn_edit_order and txt_tracking_no are missing, the message names
      // btn_edit_order, because the check stops there.
      id = R.id.btn_cargo_tracking;
      Button btnCargoTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnCargoTracking == null) {
        break missingId;
      }

      id = R.id.btn_edit_order;
      Button btnEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOrder == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      FrameLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_tracking_no;
      LinearLayout layoutTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingNo == null) {
        break missingId;
      }

      // listOrderDetail and scrollView are found by ID like the others, so they must be children
      // of the root, not the root itself.
      id = R.id.listOrderDetail;
      ListView listOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (listOrderDetail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewBillingAddress;
      TextView textViewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingAddress == null) {
        break missingId;
      }

      id = R.id.textViewShippingAddress;
      TextView textViewShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingAddress == null) {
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

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below proves that all fifteen children are
      // present.
      id = R.id.txt_tracking_no;
      TextView txtTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after every
      // child lookup has succeeded.
      return new ReorderListDetailBinding((LinearLayout) rootView, btnCargoTracking, btnEditOrder,
          layoutOrderInfo, layoutTrackingNo, listOrderDetail, scrollView, textView11, textView9,
          textViewBillingAddress, textViewShippingAddress, txtCargoStatus, txtOrderDate, txtOrderId,
          txtOrderStatus, txtTrackingNo);
    }
    // Looks up the resource name for the ID left in id so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
