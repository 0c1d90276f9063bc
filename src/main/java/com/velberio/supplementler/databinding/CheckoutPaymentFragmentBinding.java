/*
 * Binds the checkout_payment_fragment layout, whose ConstraintLayout root holds plain views and
 * five sections, each exposed as its own binding object. inflate builds the tree and passes the
 * root to bind, which resolves fourteen ids in a fixed order. A plain view is stored as found,
 * while a section's view is first handed to that section's bind. A missing id at this level ends
 * bind with a NullPointerException naming it, so a returned instance has no null field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptCartAndNextButton;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final CheckoutCreditCardSectionBinding checkoutCreditCard;

  /**
   * Built by CheckoutPayAtTheDoorSectionBinding.bind from the view found under
   * checkoutPayAtTheDoor, so its root is a ConstraintLayout and its seven children were already
   * found.
   */
  @NonNull
  public final CheckoutPayAtTheDoorSectionBinding checkoutPayAtTheDoor;

  @NonNull
  public final CheckoutPaymentTransferSectionBinding checkoutPaymentTransfer;

  @NonNull
  public final CheckoutStepLayoutBinding checkoutStepLayout;

  @NonNull
  public final RecyclerView orderTotalPricesRecyclerView;

  @NonNull
  public final NestedScrollView paymentOptionsScrollView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView showPriceDetailsButton;

  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView totalText;

  private CheckoutPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptCartAndNextButton, @NonNull FrameLayout backgroundLayout,
      @NonNull CheckoutCreditCardSectionBinding checkoutCreditCard,
      @NonNull CheckoutPayAtTheDoorSectionBinding checkoutPayAtTheDoor,
      @NonNull CheckoutPaymentTransferSectionBinding checkoutPaymentTransfer,
      @NonNull CheckoutStepLayoutBinding checkoutStepLayout,
      @NonNull RecyclerView orderTotalPricesRecyclerView,
      @NonNull NestedScrollView paymentOptionsScrollView, @NonNull LinearLayout priceLayout,
      @NonNull ImageView showPriceDetailsButton, @NonNull ToolbarBinding toolBar,
      @NonNull TextView totalPrice, @NonNull LinearLayout totalPriceLayout,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.acceptCartAndNextButton = acceptCartAndNextButton;
    this.backgroundLayout = backgroundLayout;
    this.checkoutCreditCard = checkoutCreditCard;
    this.checkoutPayAtTheDoor = checkoutPayAtTheDoor;
    this.checkoutPaymentTransfer = checkoutPaymentTransfer;
    this.checkoutStepLayout = checkoutStepLayout;
    this.orderTotalPricesRecyclerView = orderTotalPricesRecyclerView;
    this.paymentOptionsScrollView = paymentOptionsScrollView;
    this.priceLayout = priceLayout;
    this.showPriceDetailsButton = showPriceDetailsButton;
    this.toolBar = toolBar;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; the parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.checkout_payment_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out with id holding the missing view's id, and
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Ids are checked in this sequence, so if several are missing, the reported one is the
      // earliest here, e.g. acceptCartAndNextButton before totalText.
      id = R.id.acceptCartAndNextButton;
      Button acceptCartAndNextButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCartAndNextButton == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.checkoutCreditCard;
      // Found as a plain View; the section binding's bind on the next line reads the section's
      // children from it.
      View checkoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCreditCard == null) {
        break missingId;
      }
      // Runs before id is reassigned; if the section's bind throws, that exception propagates from
      // inside it and this method's error message is never built.
      CheckoutCreditCardSectionBinding binding_checkoutCreditCard = CheckoutCreditCardSectionBinding.bind(checkoutCreditCard);

      id = R.id.checkoutPayAtTheDoor;
      View checkoutPayAtTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayAtTheDoor == null) {
        break missingId;
      }
      // This section's bind casts the view to ConstraintLayout and checks seven children of its
      // own, throwing with the missing child's name.
      CheckoutPayAtTheDoorSectionBinding binding_checkoutPayAtTheDoor = CheckoutPayAtTheDoorSectionBinding.bind(checkoutPayAtTheDoor);

      id = R.id.checkoutPaymentTransfer;
      View checkoutPaymentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentTransfer == null) {
        break missingId;
      }
      CheckoutPaymentTransferSectionBinding binding_checkoutPaymentTransfer = CheckoutPaymentTransferSectionBinding.bind(checkoutPaymentTransfer);

      // Id constants here mix camelCase and snake_case (checkout_step_layout, tool_bar); each must
      // match the id spelled in the layout exactly.
      id = R.id.checkout_step_layout;
      View checkoutStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepLayout == null) {
        break missingId;
      }
      CheckoutStepLayoutBinding binding_checkoutStepLayout = CheckoutStepLayoutBinding.bind(checkoutStepLayout);

      id = R.id.orderTotalPricesRecyclerView;
      RecyclerView orderTotalPricesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPricesRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentOptionsScrollView;
      NestedScrollView paymentOptionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsScrollView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.showPriceDetailsButton;
      ImageView showPriceDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (showPriceDetailsButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // ToolbarBinding is built the same way as the section bindings, from the view found under
      // tool_bar.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Five of these arguments are nested bindings, not views; the root cast runs only after
      // every lookup and nested bind has succeeded.
      return new CheckoutPaymentFragmentBinding((ConstraintLayout) rootView, acceptCartAndNextButton,
          backgroundLayout, binding_checkoutCreditCard, binding_checkoutPayAtTheDoor,
          binding_checkoutPaymentTransfer, binding_checkoutStepLayout, orderTotalPricesRecyclerView,
          paymentOptionsScrollView, priceLayout, showPriceDetailsButton, binding_toolBar, totalPrice,
          totalPriceLayout, totalText);
    }
    // e.g. "Missing required view with ID: com.velberio.supplementler:id/totalText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
