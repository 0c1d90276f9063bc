/*
 * Holds typed references to the views of an order information panel: a question icon, a point
 * container and text views for shipping amount, code, date, payment type and point. The inflate
 * overloads create the tree from partial_order_complete_info and pass its root to bind. bind
 * resolves all seven children by id in a fixed order. It returns a binding only when every lookup
 * succeeds and otherwise throws naming the first id that was not found.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialOrderCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final FrameLayout layoutPoint;

  @NonNull
  public final TextView txtShippingAmount;

  @NonNull
  public final TextView txtShippingCode;

  @NonNull
  public final TextView txtShippingDate;

  @NonNull
  public final TextView txtShippingPaymentType;

  @NonNull
  public final TextView txtShippingPoint;

  private PartialOrderCompleteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgQuestion, @NonNull FrameLayout layoutPoint,
      @NonNull TextView txtShippingAmount, @NonNull TextView txtShippingCode,
      @NonNull TextView txtShippingDate, @NonNull TextView txtShippingPaymentType,
      @NonNull TextView txtShippingPoint) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
    this.layoutPoint = layoutPoint;
    this.txtShippingAmount = txtShippingAmount;
    this.txtShippingCode = txtShippingCode;
    this.txtShippingDate = txtShippingDate;
    this.txtShippingPaymentType = txtShippingPaymentType;
    this.txtShippingPoint = txtShippingPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialOrderCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialOrderCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching is left to the
    // flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.partial_order_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialOrderCompleteInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run from img_question to txt_shipping_point and stop at the first null. For example,
    // a missing txt_shipping_date leaves id at that value, so the exception names it and the two
    // later lookups do not run.
    missingId: {
      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.layout_point;
      FrameLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.txt_shipping_amount;
      TextView txtShippingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAmount == null) {
        break missingId;
      }

      id = R.id.txt_shipping_code;
      TextView txtShippingCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCode == null) {
        break missingId;
      }

      id = R.id.txt_shipping_date;
      TextView txtShippingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingDate == null) {
        break missingId;
      }

      id = R.id.txt_shipping_payment_type;
      TextView txtShippingPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_shipping_point;
      TextView txtShippingPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingPoint == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new PartialOrderCompleteInfoBinding((LinearLayout) rootView, imgQuestion, layoutPoint,
          txtShippingAmount, txtShippingCode, txtShippingDate, txtShippingPaymentType,
          txtShippingPoint);
    }
    // Reached only via a break; the resource name such as
    // com.velberio.supplementler:id/img_question makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
