/*
 * Holds direct references to the seventeen views of the partial_checkout_payment_by_door_left_pane
 * layout, so callers can reach them without repeated id lookups. inflate puts the layout into a
 * required parent and hands that parent to bind. bind looks up each id in a fixed order beneath
 * the given root. If every lookup succeeds, bind passes the views to the private constructor,
 * which only stores them; the first id that is not found ends the process with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class PartialCheckoutPaymentByDoorLeftPaneBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout subclass, so bind can take any view, including the
   * parent passed to inflate, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCheckCash;

  @NonNull
  public final ImageView imgCheckContract;

  @NonNull
  public final ImageView imgCheckCreditCard;

  @NonNull
  public final ImageView imgCheckInfo;

  @NonNull
  public final FrameLayout layoutAddOrderNote;

  @NonNull
  public final FrameLayout layoutCheckContract;

  @NonNull
  public final FrameLayout layoutCheckInfo;

  @NonNull
  public final LinearLayout layoutSelectCash;

  @NonNull
  public final LinearLayout layoutSelectCreditCard;

  @NonNull
  public final LinearLayout linearlayoutCheckContract;

  @NonNull
  public final TextView textRegisterConsentInfo;

  @NonNull
  public final TextView txtContentInfo;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtHeaderInfo;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtSelectedCash;

  @NonNull
  public final TextView txtSelectedCreditCard;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * arguments and checks nothing itself.
   */
  private PartialCheckoutPaymentByDoorLeftPaneBinding(@NonNull View rootView,
      @NonNull ImageView imgCheckCash, @NonNull ImageView imgCheckContract,
      @NonNull ImageView imgCheckCreditCard, @NonNull ImageView imgCheckInfo,
      @NonNull FrameLayout layoutAddOrderNote, @NonNull FrameLayout layoutCheckContract,
      @NonNull FrameLayout layoutCheckInfo, @NonNull LinearLayout layoutSelectCash,
      @NonNull LinearLayout layoutSelectCreditCard, @NonNull LinearLayout linearlayoutCheckContract,
      @NonNull TextView textRegisterConsentInfo, @NonNull TextView txtContentInfo,
      @NonNull TextView txtContract, @NonNull TextView txtHeaderInfo,
      @NonNull TextView txtInformation, @NonNull TextView txtSelectedCash,
      @NonNull TextView txtSelectedCreditCard) {
    this.rootView = rootView;
    this.imgCheckCash = imgCheckCash;
    this.imgCheckContract = imgCheckContract;
    this.imgCheckCreditCard = imgCheckCreditCard;
    this.imgCheckInfo = imgCheckInfo;
    this.layoutAddOrderNote = layoutAddOrderNote;
    this.layoutCheckContract = layoutCheckContract;
    this.layoutCheckInfo = layoutCheckInfo;
    this.layoutSelectCash = layoutSelectCash;
    this.layoutSelectCreditCard = layoutSelectCreditCard;
    this.linearlayoutCheckContract = linearlayoutCheckContract;
    this.textRegisterConsentInfo = textRegisterConsentInfo;
    this.txtContentInfo = txtContentInfo;
    this.txtContract = txtContract;
    this.txtHeaderInfo = txtHeaderInfo;
    this.txtInformation = txtInformation;
    this.txtSelectedCash = txtSelectedCash;
    this.txtSelectedCreditCard = txtSelectedCreditCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. The layout is inflated into the parent, and the parent
   * itself becomes the binding's root.
   */
  @NonNull
  public static PartialCheckoutPaymentByDoorLeftPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this test makes a null parent fail at once with the
    // message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. Its return
    // value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.partial_checkout_payment_by_door_left_pane, parent);
    // Binding parent means lookups cover all of parent's children, including any that were already
    // there. findChildViewById returns the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static PartialCheckoutPaymentByDoorLeftPaneBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a forward jump: any break skips the constructor and lands on the
    // error path, so the method either returns a fully filled binding or throws.
    missingId: {
      id = R.id.img_check_cash;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ImageView imgCheckCash = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCash == null) {
        break missingId;
      }

      id = R.id.img_check_contract;
      ImageView imgCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckContract == null) {
        break missingId;
      }

      id = R.id.img_check_credit_card;
      ImageView imgCheckCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCreditCard == null) {
        break missingId;
      }

      id = R.id.img_check_info;
      ImageView imgCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInfo == null) {
        break missingId;
      }

      id = R.id.layout_add_order_note;
      // The generic result is cast to the declared type. A view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      FrameLayout layoutAddOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOrderNote == null) {
        break missingId;
      }

      id = R.id.layout_check_contract;
      FrameLayout layoutCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckContract == null) {
        break missingId;
      }

      id = R.id.layout_check_info;
      FrameLayout layoutCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInfo == null) {
        break missingId;
      }

      id = R.id.layout_select_cash;
      LinearLayout layoutSelectCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCash == null) {
        break missingId;
      }

      id = R.id.layout_select_credit_card;
      LinearLayout layoutSelectCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCreditCard == null) {
        break missingId;
      }

      id = R.id.linearlayout_check_contract;
      LinearLayout linearlayoutCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCheckContract == null) {
        break missingId;
      }

      id = R.id.text_register_consent_info;
      TextView textRegisterConsentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterConsentInfo == null) {
        break missingId;
      }

      id = R.id.txt_content_info;
      TextView txtContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentInfo == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_header_info;
      TextView txtHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderInfo == null) {
        break missingId;
      }

      id = R.id.txt_information;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txt_selected_cash;
      TextView txtSelectedCash = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCash == null) {
        break missingId;
      }

      id = R.id.txt_selected_credit_card;
      TextView txtSelectedCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCreditCard == null) {
        break missingId;
      }

      return new PartialCheckoutPaymentByDoorLeftPaneBinding(rootView, imgCheckCash,
          imgCheckContract, imgCheckCreditCard, imgCheckInfo, layoutAddOrderNote,
          layoutCheckContract, layoutCheckInfo, layoutSelectCash, layoutSelectCreditCard,
          linearlayoutCheckContract, textRegisterConsentInfo, txtContentInfo, txtContract,
          txtHeaderInfo, txtInformation, txtSelectedCash, txtSelectedCreditCard);
    }
    // Turns the failing id into its full resource name for the message. For example, a missing
    // txt_contract gives "com.velberio.supplementler:id/txt_contract".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
