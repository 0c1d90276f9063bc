/*
 * Binds the checkout_paymentlist layout, which has three payment rows named for credit card, door
 * and transfer, each with a container view and a name and description text. Besides plain views,
 * it holds bindings for two nested layouts, each built from the view found for its include id. It
 * also has six optional views that are stored as null when absent. bind fetches the optional views
 * without any check and requires the rest in a fixed order. It throws an exception naming the
 * first required id that is missing. The root is a LinearLayout, and the binding stays tied to the
 * tree it was built from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutPaymentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three blueLine fields are null when the inflated tree has no such id, so callers must
   * null-check them before use.
   */
  @Nullable
  public final RelativeLayout blueLine1;

  @Nullable
  public final RelativeLayout blueLine2;

  @Nullable
  public final RelativeLayout blueLine3;

  /**
   * This field holds a binding object rather than a view; the included layout's views are reached
   * through that binding.
   */
  @NonNull
  public final CartTotalItemLayoutBinding cartTotalItemLayout;

  @NonNull
  public final CheckoutStepLayoutBinding checkoutStepLayout;

  /**
   * The three info icons are also nullable, and callers must check them before setting listeners
   * or images.
   */
  @Nullable
  public final ImageView ivInfoPayCredit;

  @Nullable
  public final ImageView ivInfoPayDoor;

  @Nullable
  public final ImageView ivInfoPayTransfer;

  /**
   * Containers for the three payment rows; only their presence is required.
   */
  @NonNull
  public final View layoutPayCreditCard;

  @NonNull
  public final View layoutPayDoor;

  @NonNull
  public final View layoutPayTransfer;

  @NonNull
  public final TextView txtPayCreditCardDesc;

  @NonNull
  public final TextView txtPayCreditCardName;

  @NonNull
  public final TextView txtPayDoorDesc;

  @NonNull
  public final TextView txtPayDoorName;

  @NonNull
  public final TextView txtPayTransferDesc;

  @NonNull
  public final TextView txtPayTransferName;

  /**
   * Private constructor; the nullable parameters receive whatever bind found, null included.
   */
  private CheckoutPaymentlistBinding(@NonNull LinearLayout rootView,
      @Nullable RelativeLayout blueLine1, @Nullable RelativeLayout blueLine2,
      @Nullable RelativeLayout blueLine3, @NonNull CartTotalItemLayoutBinding cartTotalItemLayout,
      @NonNull CheckoutStepLayoutBinding checkoutStepLayout, @Nullable ImageView ivInfoPayCredit,
      @Nullable ImageView ivInfoPayDoor, @Nullable ImageView ivInfoPayTransfer,
      @NonNull View layoutPayCreditCard, @NonNull View layoutPayDoor,
      @NonNull View layoutPayTransfer, @NonNull TextView txtPayCreditCardDesc,
      @NonNull TextView txtPayCreditCardName, @NonNull TextView txtPayDoorDesc,
      @NonNull TextView txtPayDoorName, @NonNull TextView txtPayTransferDesc,
      @NonNull TextView txtPayTransferName) {
    this.rootView = rootView;
    this.blueLine1 = blueLine1;
    this.blueLine2 = blueLine2;
    this.blueLine3 = blueLine3;
    this.cartTotalItemLayout = cartTotalItemLayout;
    this.checkoutStepLayout = checkoutStepLayout;
    this.ivInfoPayCredit = ivInfoPayCredit;
    this.ivInfoPayDoor = ivInfoPayDoor;
    this.ivInfoPayTransfer = ivInfoPayTransfer;
    this.layoutPayCreditCard = layoutPayCreditCard;
    this.layoutPayDoor = layoutPayDoor;
    this.layoutPayTransfer = layoutPayTransfer;
    this.txtPayCreditCardDesc = txtPayCreditCardDesc;
    this.txtPayCreditCardName = txtPayCreditCardName;
    this.txtPayDoorDesc = txtPayDoorDesc;
    this.txtPayDoorName = txtPayDoorName;
    this.txtPayTransferDesc = txtPayTransferDesc;
    this.txtPayTransferName = txtPayTransferName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent. When a parent is
    // given, it only supplies layout params.
    View root = inflater.inflate(R.layout.checkout_paymentlist, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    // The blue lines and info icons are optional and may be null.
    int id;
    missingId: {
      // The optional lookups do not assign id and are not null-checked, so their absence can never
      // reach the error path.
      RelativeLayout blueLine1 = ViewBindings.findChildViewById(rootView, R.id.blue_line_1);

      RelativeLayout blueLine2 = ViewBindings.findChildViewById(rootView, R.id.blue_line_2);

      RelativeLayout blueLine3 = ViewBindings.findChildViewById(rootView, R.id.blue_line_3);

      id = R.id.cart_total_item_layout;
      // The included layout is found under its include id, and the view found is the root passed
      // to the nested binding below.
      View cartTotalItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalItemLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it throws comes
      // before the later required views are checked.
      CartTotalItemLayoutBinding binding_cartTotalItemLayout = CartTotalItemLayoutBinding.bind(cartTotalItemLayout);

      id = R.id.checkout_step_layout;
      View checkoutStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepLayout == null) {
        break missingId;
      }
      CheckoutStepLayoutBinding binding_checkoutStepLayout = CheckoutStepLayoutBinding.bind(checkoutStepLayout);

      // The info icons use the same unchecked pattern as the blue lines; a missing icon only
      // leaves its field null.
      ImageView ivInfoPayCredit = ViewBindings.findChildViewById(rootView, R.id.iv_info_pay_credit);

      ImageView ivInfoPayDoor = ViewBindings.findChildViewById(rootView, R.id.iv_info_pay_door);

      ImageView ivInfoPayTransfer = ViewBindings.findChildViewById(rootView, R.id.iv_info_pay_transfer);

      id = R.id.layout_pay_credit_card;
      View layoutPayCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_pay_door;
      View layoutPayDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayDoor == null) {
        break missingId;
      }

      id = R.id.layout_pay_transfer;
      View layoutPayTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayTransfer == null) {
        break missingId;
      }

      id = R.id.txt_pay_credit_card_desc;
      TextView txtPayCreditCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCreditCardDesc == null) {
        break missingId;
      }

      id = R.id.txt_pay_credit_card_name;
      TextView txtPayCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCreditCardName == null) {
        break missingId;
      }

      id = R.id.txt_pay_door_desc;
      TextView txtPayDoorDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPayDoorDesc == null) {
        break missingId;
      }

      id = R.id.txt_pay_door_name;
      TextView txtPayDoorName = ViewBindings.findChildViewById(rootView, id);
      if (txtPayDoorName == null) {
        break missingId;
      }

      id = R.id.txt_pay_transfer_desc;
      TextView txtPayTransferDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTransferDesc == null) {
        break missingId;
      }

      id = R.id.txt_pay_transfer_name;
      TextView txtPayTransferName = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTransferName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new CheckoutPaymentlistBinding((LinearLayout) rootView, blueLine1, blueLine2, blueLine3,
          binding_cartTotalItemLayout, binding_checkoutStepLayout, ivInfoPayCredit, ivInfoPayDoor,
          ivInfoPayTransfer, layoutPayCreditCard, layoutPayDoor, layoutPayTransfer,
          txtPayCreditCardDesc, txtPayCreditCardName, txtPayDoorDesc, txtPayDoorName,
          txtPayTransferDesc, txtPayTransferName);
    }
    // Gives the message a readable resource name, for example one ending in id/layout_pay_door,
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
