/*
 * Binds the eight child views of the item_order_detail_info_section layout to fields on a CardView
 * root: two ImageViews, one LinearLayout and five TextViews. Both inflate methods pass the fresh
 * root to bind. bind resolves the children in field order and calls the private constructor only
 * when all eight exist. The first missing id ends the search with an exception naming it, so
 * callers never receive a binding with a null field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ItemOrderDetailInfoSectionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a CardView. bind fills it by casting whatever root view
   * it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOrderNumberCopy;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final LinearLayout lytOrderNumber;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtShipmentStatus;

  private ItemOrderDetailInfoSectionBinding(@NonNull CardView rootView,
      @NonNull ImageView imgOrderNumberCopy, @NonNull ImageView imgOrderStatus,
      @NonNull LinearLayout lytOrderNumber, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtOrderTotal, @NonNull TextView txtShipmentStatus) {
    this.rootView = rootView;
    this.imgOrderNumberCopy = imgOrderNumberCopy;
    this.imgOrderStatus = imgOrderStatus;
    this.lytOrderNumber = lytOrderNumber;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderTotal = txtOrderTotal;
    this.txtShipmentStatus = txtShipmentStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root gets parent-fitted layout params without being
    // attached. The addView below attaches it instead and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.item_order_detail_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the failing view. If
    // imgOrderNumberCopy, imgOrderStatus and lytOrderNumber are found but txtOrderDate is not, id
    // stays at R.id.txtOrderDate and the four later lookups never run.
    missingId: {
      id = R.id.imgOrderNumberCopy;
      ImageView imgOrderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderNumberCopy == null) {
        break missingId;
      }

      id = R.id.imgOrderStatus;
      ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.lytOrderNumber;
      LinearLayout lytOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtOrderTotal;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txtShipmentStatus;
      TextView txtShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentStatus == null) {
        break missingId;
      }

      return new ItemOrderDetailInfoSectionBinding((CardView) rootView, imgOrderNumberCopy,
          imgOrderStatus, lytOrderNumber, txtOrderDate, txtOrderNumber, txtOrderStatus,
          txtOrderTotal, txtShipmentStatus);
    }
    // Reached only after a break. getResourceName maps the failing id to its resource name, which
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
