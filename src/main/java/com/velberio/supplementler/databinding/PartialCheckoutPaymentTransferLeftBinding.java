/*
 * Gives typed access to the nineteen views of the partial_checkout_payment_transfer_left layout.
 * inflate places the layout inside a caller-supplied parent and binds that parent, so getRoot
 * returns the parent. bind fetches each view by id in declaration order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The constructor is reached only
 * when all nineteen are present, so no field is left null.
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

public final class PartialCheckoutPaymentTransferLeftBinding implements ViewBinding {
  /**
   * Declared as View so that any container, not only one of a particular layout class, can serve
   * as the root passed from inflate or given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCheckContract;

  @NonNull
  public final ImageView imgCheckInfo;

  @NonNull
  public final FrameLayout layoutAddOrderNote;

  @NonNull
  public final FrameLayout layoutBankListChildItemLayout;

  @NonNull
  public final FrameLayout layoutCheckContract;

  @NonNull
  public final FrameLayout layoutCheckInfo;

  @NonNull
  public final LinearLayout layoutSelectBank;

  @NonNull
  public final LinearLayout linearlayoutCheckContract;

  @NonNull
  public final TextView textRegisterConsentInfo;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtDiscountMsg;

  @NonNull
  public final TextView txtHavaleStep1;

  @NonNull
  public final TextView txtHavaleStep2;

  @NonNull
  public final TextView txtHavaleStep3;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtWarning1;

  /**
   * Reachable only from bind; it copies each found view into its final field and performs no
   * validation.
   */
  private PartialCheckoutPaymentTransferLeftBinding(@NonNull View rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCheckContract,
      @NonNull ImageView imgCheckInfo, @NonNull FrameLayout layoutAddOrderNote,
      @NonNull FrameLayout layoutBankListChildItemLayout, @NonNull FrameLayout layoutCheckContract,
      @NonNull FrameLayout layoutCheckInfo, @NonNull LinearLayout layoutSelectBank,
      @NonNull LinearLayout linearlayoutCheckContract, @NonNull TextView textRegisterConsentInfo,
      @NonNull TextView txtBankName, @NonNull TextView txtContract, @NonNull TextView txtDiscountMsg,
      @NonNull TextView txtHavaleStep1, @NonNull TextView txtHavaleStep2,
      @NonNull TextView txtHavaleStep3, @NonNull TextView txtInformation,
      @NonNull TextView txtProductPrice, @NonNull TextView txtWarning1) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCheckContract = imgCheckContract;
    this.imgCheckInfo = imgCheckInfo;
    this.layoutAddOrderNote = layoutAddOrderNote;
    this.layoutBankListChildItemLayout = layoutBankListChildItemLayout;
    this.layoutCheckContract = layoutCheckContract;
    this.layoutCheckInfo = layoutCheckInfo;
    this.layoutSelectBank = layoutSelectBank;
    this.linearlayoutCheckContract = linearlayoutCheckContract;
    this.textRegisterConsentInfo = textRegisterConsentInfo;
    this.txtBankName = txtBankName;
    this.txtContract = txtContract;
    this.txtDiscountMsg = txtDiscountMsg;
    this.txtHavaleStep1 = txtHavaleStep1;
    this.txtHavaleStep2 = txtHavaleStep2;
    this.txtHavaleStep3 = txtHavaleStep3;
    this.txtInformation = txtInformation;
    this.txtProductPrice = txtProductPrice;
    this.txtWarning1 = txtWarning1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the object given to bind, which through inflate is the caller's parent rather than a
    // view created here.
    return rootView;
  }

  /**
   * A parent is mandatory because the layout's views are added into it and the parent then serves
   * as the root for lookups.
   */
  @NonNull
  public static PartialCheckoutPaymentTransferLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time; this check reports a null parent by name
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate call attach the views to parent, so the returned view is
    // not needed.
    inflater.inflate(R.layout.partial_checkout_payment_transfer_left, parent);
    // Lookups then cover everything under parent, so a view with a matching id already present in
    // parent can be picked instead of the newly inflated one, since the first match in child order
    // wins.
    return bind(parent);
  }

  @NonNull
  public static PartialCheckoutPaymentTransferLeftBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break it names the view that was not found,
    // and later lookups are skipped. For example, if img_arrow through txt_bank_name are all found
    // but txt_contract is not, the exception reports txt_contract.
    int id;
    // Every break leaves this block and falls through to the error path, so a binding is never
    // built with a view missing.
    missingId: {
      id = R.id.img_arrow;
      // Only children of rootView and their descendants are searched, not rootView itself; a
      // rootView that is not a ViewGroup yields null here and fails on img_arrow.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_check_contract;
      ImageView imgCheckContract = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckContract == null) {
        break missingId;
      }

      id = R.id.img_check_info;
      ImageView imgCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInfo == null) {
        break missingId;
      }

      id = R.id.layout_add_order_note;
      FrameLayout layoutAddOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOrderNote == null) {
        break missingId;
      }

      id = R.id.layout_bank_list_child_item_layout;
      // The result is cast to FrameLayout through the generic return type; a view with this id of
      // a different class throws ClassCastException rather than taking the break.
      FrameLayout layoutBankListChildItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankListChildItemLayout == null) {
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

      id = R.id.layout_select_bank;
      LinearLayout layoutSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBank == null) {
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

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_discount_msg;
      TextView txtDiscountMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountMsg == null) {
        break missingId;
      }

      id = R.id.txt_havale_step1;
      TextView txtHavaleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHavaleStep1 == null) {
        break missingId;
      }

      id = R.id.txt_havale_step2;
      TextView txtHavaleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHavaleStep2 == null) {
        break missingId;
      }

      id = R.id.txt_havale_step3;
      TextView txtHavaleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHavaleStep3 == null) {
        break missingId;
      }

      id = R.id.txt_information;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_warning1;
      TextView txtWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning1 == null) {
        break missingId;
      }

      // All nineteen references are non-null at this point, matching the @NonNull fields.
      return new PartialCheckoutPaymentTransferLeftBinding(rootView, imgArrow, imgCheckContract,
          imgCheckInfo, layoutAddOrderNote, layoutBankListChildItemLayout, layoutCheckContract,
          layoutCheckInfo, layoutSelectBank, linearlayoutCheckContract, textRegisterConsentInfo,
          txtBankName, txtContract, txtDiscountMsg, txtHavaleStep1, txtHavaleStep2, txtHavaleStep3,
          txtInformation, txtProductPrice, txtWarning1);
    }
    // getResourceName yields the package-qualified name, e.g.
    // "com.velberio.supplementler:id/txt_bank_name", which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, carrying the name of the first absent id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
