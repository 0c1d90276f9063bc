/*
 * Binds the fifteen child views of the item_order_detail_billing_section layout to public final
 * fields on a CardView root: two ConstraintLayouts, two ImageViews and eleven TextViews. Either
 * inflate method inflates the layout and passes the root to bind, and bind may also be called
 * directly on a root inflated elsewhere. bind resolves the children one by one in field order and
 * constructs the object only when every lookup succeeds, so callers can use any field without a
 * null check. A single absent id aborts the whole binding with an exception.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ItemOrderDetailBillingSectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the interface's View return type to
   * CardView. bind supplies it by casting the view it was given.
   */
  @NonNull
  private final CardView rootView;

  /**
   * btnReorder and btnShipmentTrack are typed as ConstraintLayout. If the layout gives those ids
   * another view type, the lookup results fail their cast with ClassCastException instead of
   * coming back null.
   */
  @NonNull
  public final ConstraintLayout btnReorder;

  @NonNull
  public final ConstraintLayout btnShipmentTrack;

  @NonNull
  public final ImageView imgReorder;

  @NonNull
  public final ImageView imgShipmentTrack;

  @NonNull
  public final TextView txtCargo;

  @NonNull
  public final TextView txtCargoTitle;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountTitle;

  @NonNull
  public final TextView txtReorder;

  @NonNull
  public final TextView txtSectionTitle;

  @NonNull
  public final TextView txtShipmentTrack;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtSubTotalTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalTitle;

  private ItemOrderDetailBillingSectionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnReorder, @NonNull ConstraintLayout btnShipmentTrack,
      @NonNull ImageView imgReorder, @NonNull ImageView imgShipmentTrack, @NonNull TextView txtCargo,
      @NonNull TextView txtCargoTitle, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountTitle, @NonNull TextView txtReorder,
      @NonNull TextView txtSectionTitle, @NonNull TextView txtShipmentTrack,
      @NonNull TextView txtSubTotal, @NonNull TextView txtSubTotalTitle, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalTitle) {
    this.rootView = rootView;
    this.btnReorder = btnReorder;
    this.btnShipmentTrack = btnShipmentTrack;
    this.imgReorder = imgReorder;
    this.imgShipmentTrack = imgShipmentTrack;
    this.txtCargo = txtCargo;
    this.txtCargoTitle = txtCargoTitle;
    this.txtDiscount = txtDiscount;
    this.txtDiscountTitle = txtDiscountTitle;
    this.txtReorder = txtReorder;
    this.txtSectionTitle = txtSectionTitle;
    this.txtShipmentTrack = txtShipmentTrack;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalTitle = txtSubTotalTitle;
    this.txtTotal = txtTotal;
    this.txtTotalTitle = txtTotalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBillingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBillingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit layout params to the parent
    // without attaching. Attaching happens only through the explicit addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_order_detail_billing_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBillingSectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If every view up to txtDiscountTitle is
    // found but txtReorder is not, the break leaves id at R.id.txtReorder. The remaining six
    // lookups are then skipped, and no partly filled binding is created.
    missingId: {
      id = R.id.btnReorder;
      ConstraintLayout btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.btnShipmentTrack;
      ConstraintLayout btnShipmentTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnShipmentTrack == null) {
        break missingId;
      }

      id = R.id.imgReorder;
      ImageView imgReorder = ViewBindings.findChildViewById(rootView, id);
      if (imgReorder == null) {
        break missingId;
      }

      id = R.id.imgShipmentTrack;
      ImageView imgShipmentTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgShipmentTrack == null) {
        break missingId;
      }

      id = R.id.txtCargo;
      TextView txtCargo = ViewBindings.findChildViewById(rootView, id);
      if (txtCargo == null) {
        break missingId;
      }

      id = R.id.txtCargoTitle;
      TextView txtCargoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCargoTitle == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountTitle;
      TextView txtDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txtReorder;
      TextView txtReorder = ViewBindings.findChildViewById(rootView, id);
      if (txtReorder == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      id = R.id.txtShipmentTrack;
      TextView txtShipmentTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentTrack == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtSubTotalTitle;
      TextView txtSubTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalTitle;
      TextView txtTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast throws ClassCastException
      // if the root is not a CardView.
      return new ItemOrderDetailBillingSectionBinding((CardView) rootView, btnReorder,
          btnShipmentTrack, imgReorder, imgShipmentTrack, txtCargo, txtCargoTitle, txtDiscount,
          txtDiscountTitle, txtReorder, txtSectionTitle, txtShipmentTrack, txtSubTotal,
          txtSubTotalTitle, txtTotal, txtTotalTitle);
    }
    // Only reached via a break from the labeled block. getResourceName converts the numeric id to
    // its resource name, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
