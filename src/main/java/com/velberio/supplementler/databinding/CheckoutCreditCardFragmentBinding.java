/*
 * Binds the credit card checkout fragment layout to one object that holds typed references to
 * eighteen of its children, three of them binding objects for included sub-layouts. inflate
 * creates the view tree and hands it to bind, and bind can also be called on a tree the caller
 * already holds. bind walks the ids in alphabetical field order and binds each included sub-layout
 * as soon as its container view is found. It constructs the instance only after every lookup in
 * this class has succeeded.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutCreditCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the add-new-card sub-layout rather than a raw view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final CheckoutAddNewCreditCardBinding addNewCardLayout;

  @NonNull
  public final TextView addNewCreditCardInstallmentsWarning;

  @NonNull
  public final TextView addNewCreditCart;

  /**
   * Exposed as a plain View, so callers get only generic View operations such as visibility or
   * layout changes on it.
   */
  @NonNull
  public final View creditCardLayoutTopView;

  @NonNull
  public final TextView creditCartLayoutTitle;

  @NonNull
  public final CheckoutPaymentInstallmentsTypeBinding installmentsLayout;

  @NonNull
  public final CheckBox isOpen3DS;

  @NonNull
  public final TextView noSavedCreditCardWarning;

  /**
   * Each contract row's LinearLayout, its checkbox and its texts are separate fields, and each is
   * found by its own lookup from the fragment root rather than from the row.
   */
  @NonNull
  public final LinearLayout personalContract;

  @NonNull
  public final CheckBox personalContractCheckBox;

  @NonNull
  public final TextView personalContractInfo;

  @NonNull
  public final TextView personalContractText;

  @NonNull
  public final LinearLayout salesContract;

  @NonNull
  public final CheckBox salesContractCheckBox;

  @NonNull
  public final TextView salesContractText;

  @NonNull
  public final CheckBox saveCreditCard;

  @NonNull
  public final RecyclerView savedCardRecyclerView;

  @NonNull
  public final SubscriptionInfoPaymentBinding subscriptionInfoPayment;

  /**
   * Seven parameters are TextViews and four are CheckBoxes, so a swapped argument still compiles.
   * Keep the field order, this parameter order and the argument order in bind in step.
   */
  private CheckoutCreditCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckoutAddNewCreditCardBinding addNewCardLayout,
      @NonNull TextView addNewCreditCardInstallmentsWarning, @NonNull TextView addNewCreditCart,
      @NonNull View creditCardLayoutTopView, @NonNull TextView creditCartLayoutTitle,
      @NonNull CheckoutPaymentInstallmentsTypeBinding installmentsLayout,
      @NonNull CheckBox isOpen3DS, @NonNull TextView noSavedCreditCardWarning,
      @NonNull LinearLayout personalContract, @NonNull CheckBox personalContractCheckBox,
      @NonNull TextView personalContractInfo, @NonNull TextView personalContractText,
      @NonNull LinearLayout salesContract, @NonNull CheckBox salesContractCheckBox,
      @NonNull TextView salesContractText, @NonNull CheckBox saveCreditCard,
      @NonNull RecyclerView savedCardRecyclerView,
      @NonNull SubscriptionInfoPaymentBinding subscriptionInfoPayment) {
    this.rootView = rootView;
    this.addNewCardLayout = addNewCardLayout;
    this.addNewCreditCardInstallmentsWarning = addNewCreditCardInstallmentsWarning;
    this.addNewCreditCart = addNewCreditCart;
    this.creditCardLayoutTopView = creditCardLayoutTopView;
    this.creditCartLayoutTitle = creditCartLayoutTitle;
    this.installmentsLayout = installmentsLayout;
    this.isOpen3DS = isOpen3DS;
    this.noSavedCreditCardWarning = noSavedCreditCardWarning;
    this.personalContract = personalContract;
    this.personalContractCheckBox = personalContractCheckBox;
    this.personalContractInfo = personalContractInfo;
    this.personalContractText = personalContractText;
    this.salesContract = salesContract;
    this.salesContractCheckBox = salesContractCheckBox;
    this.salesContractText = salesContractText;
    this.saveCreditCard = saveCreditCard;
    this.savedCardRecyclerView = savedCardRecyclerView;
    this.subscriptionInfoPayment = subscriptionInfoPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the parent supply layout params while the addView below
    // decides attachment; a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.checkout_credit_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditCardFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addNewCardLayout;
      // Found as a plain View because it only serves as the root handed to the nested bind just
      // after.
      View addNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later ids are checked, so any failure
      // inside it is reported ahead of a missing child further down this list.
      CheckoutAddNewCreditCardBinding binding_addNewCardLayout = CheckoutAddNewCreditCardBinding.bind(addNewCardLayout);

      id = R.id.addNewCreditCardInstallmentsWarning;
      TextView addNewCreditCardInstallmentsWarning = ViewBindings.findChildViewById(rootView, id);
      if (addNewCreditCardInstallmentsWarning == null) {
        break missingId;
      }

      id = R.id.addNewCreditCart;
      TextView addNewCreditCart = ViewBindings.findChildViewById(rootView, id);
      if (addNewCreditCart == null) {
        break missingId;
      }

      id = R.id.creditCardLayoutTopView;
      View creditCardLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayoutTopView == null) {
        break missingId;
      }

      id = R.id.creditCartLayoutTitle;
      TextView creditCartLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCartLayoutTitle == null) {
        break missingId;
      }

      id = R.id.installmentsLayout;
      View installmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLayout == null) {
        break missingId;
      }
      // The null check above ensures this nested bind always receives a real view; the resulting
      // binding replaces the raw container in the constructor call.
      CheckoutPaymentInstallmentsTypeBinding binding_installmentsLayout = CheckoutPaymentInstallmentsTypeBinding.bind(installmentsLayout);

      id = R.id.isOpen3DS;
      CheckBox isOpen3DS = ViewBindings.findChildViewById(rootView, id);
      if (isOpen3DS == null) {
        break missingId;
      }

      id = R.id.noSavedCreditCardWarning;
      TextView noSavedCreditCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (noSavedCreditCardWarning == null) {
        break missingId;
      }

      id = R.id.personalContract;
      LinearLayout personalContract = ViewBindings.findChildViewById(rootView, id);
      if (personalContract == null) {
        break missingId;
      }

      id = R.id.personalContractCheckBox;
      CheckBox personalContractCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (personalContractCheckBox == null) {
        break missingId;
      }

      id = R.id.personalContractInfo;
      TextView personalContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalContractInfo == null) {
        break missingId;
      }

      id = R.id.personalContractText;
      TextView personalContractText = ViewBindings.findChildViewById(rootView, id);
      if (personalContractText == null) {
        break missingId;
      }

      id = R.id.salesContract;
      LinearLayout salesContract = ViewBindings.findChildViewById(rootView, id);
      if (salesContract == null) {
        break missingId;
      }

      id = R.id.salesContractCheckBox;
      CheckBox salesContractCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (salesContractCheckBox == null) {
        break missingId;
      }

      id = R.id.salesContractText;
      TextView salesContractText = ViewBindings.findChildViewById(rootView, id);
      if (salesContractText == null) {
        break missingId;
      }

      id = R.id.saveCreditCard;
      CheckBox saveCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCreditCard == null) {
        break missingId;
      }

      id = R.id.savedCardRecyclerView;
      // Found like any other child; this binding does not set its adapter or layout manager.
      RecyclerView savedCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoPayment;
      // If this view is the only one missing, all earlier checks pass, id still holds
      // R.id.subscriptionInfoPayment at the break, and the error names that resource.
      View subscriptionInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoPayment == null) {
        break missingId;
      }
      SubscriptionInfoPaymentBinding binding_subscriptionInfoPayment = SubscriptionInfoPaymentBinding.bind(subscriptionInfoPayment);

      // Arguments are positional and must follow the constructor's order; the cast requires the
      // layout root to be a ConstraintLayout, or a ClassCastException replaces the missing-view
      // error.
      return new CheckoutCreditCardFragmentBinding((ConstraintLayout) rootView,
          binding_addNewCardLayout, addNewCreditCardInstallmentsWarning, addNewCreditCart,
          creditCardLayoutTopView, creditCartLayoutTitle, binding_installmentsLayout, isOpen3DS,
          noSavedCreditCardWarning, personalContract, personalContractCheckBox,
          personalContractInfo, personalContractText, salesContract, salesContractCheckBox,
          salesContractText, saveCreditCard, savedCardRecyclerView,
          binding_subscriptionInfoPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example ending in id/isOpen3DS when that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
