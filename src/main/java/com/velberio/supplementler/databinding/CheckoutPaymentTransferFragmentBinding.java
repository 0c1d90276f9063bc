/*
 * Holds typed references to the views of the checkout_payment_transfer_fragment layout, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds all twenty required child views, stops at the
 * first one absent, and otherwise passes them to the private constructor. The fields are final and
 * set once, so a binding always reflects the one view tree it was built from, and a new inflation
 * needs a new binding. getRoot returns the ConstraintLayout at the top of that tree, which is the
 * view a caller attaches or shows as content.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutPaymentTransferFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankAccountName;

  @NonNull
  public final TextView bankAccountNumber;

  @NonNull
  public final TextView bankBranchName;

  @NonNull
  public final TextView bankBranchNumber;

  @NonNull
  public final TextView bankIBAN;

  @NonNull
  public final ImageView bankImageView;

  @NonNull
  public final LinearLayout bankInformation;

  /**
   * Nothing here sets an adapter or layout manager on this list; the caller has to supply them
   * before it can show any rows.
   */
  @NonNull
  public final RecyclerView bankListRecyclerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView noSelectedBankWarning;

  @NonNull
  public final LinearLayout personalContract;

  @NonNull
  public final CheckBox personalContractCheckBox;

  @NonNull
  public final TextView personalContractInfo;

  @NonNull
  public final TextView personalContractText;

  @NonNull
  public final LinearLayout processLayout;

  @NonNull
  public final TextView processWorkText;

  @NonNull
  public final LinearLayout salesContract;

  @NonNull
  public final CheckBox salesContractCheckBox;

  @NonNull
  public final TextView salesContractText;

  @NonNull
  public final TextView selectBankLabel;

  /**
   * Private, so instances come only from bind, which passes an argument here only after checking
   * that it was found and is non-null.
   */
  private CheckoutPaymentTransferFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAccountName, @NonNull TextView bankAccountNumber,
      @NonNull TextView bankBranchName, @NonNull TextView bankBranchNumber,
      @NonNull TextView bankIBAN, @NonNull ImageView bankImageView,
      @NonNull LinearLayout bankInformation, @NonNull RecyclerView bankListRecyclerView,
      @NonNull LinearLayout infoLayout, @NonNull TextView noSelectedBankWarning,
      @NonNull LinearLayout personalContract, @NonNull CheckBox personalContractCheckBox,
      @NonNull TextView personalContractInfo, @NonNull TextView personalContractText,
      @NonNull LinearLayout processLayout, @NonNull TextView processWorkText,
      @NonNull LinearLayout salesContract, @NonNull CheckBox salesContractCheckBox,
      @NonNull TextView salesContractText, @NonNull TextView selectBankLabel) {
    this.rootView = rootView;
    this.bankAccountName = bankAccountName;
    this.bankAccountNumber = bankAccountNumber;
    this.bankBranchName = bankBranchName;
    this.bankBranchNumber = bankBranchNumber;
    this.bankIBAN = bankIBAN;
    this.bankImageView = bankImageView;
    this.bankInformation = bankInformation;
    this.bankListRecyclerView = bankListRecyclerView;
    this.infoLayout = infoLayout;
    this.noSelectedBankWarning = noSelectedBankWarning;
    this.personalContract = personalContract;
    this.personalContractCheckBox = personalContractCheckBox;
    this.personalContractInfo = personalContractInfo;
    this.personalContractText = personalContractText;
    this.processLayout = processLayout;
    this.processWorkText = processWorkText;
    this.salesContract = salesContract;
    this.salesContractCheckBox = salesContractCheckBox;
    this.salesContractText = salesContractText;
    this.selectBankLabel = selectBankLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static CheckoutPaymentTransferFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflating with true would
    // return the parent instead of the layout root. The parent is still passed so that the root's
    // layout params are generated for that parent's type.
    View root = inflater.inflate(R.layout.checkout_payment_transfer_fragment, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding every required id; otherwise it
   * throws rather than return a partial binding.
   */
  @NonNull
  public static CheckoutPaymentTransferFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. Reaching the
    // return inside the block means all twenty views were found.
    missingId: {
      // id is reassigned before each lookup so that, when a break happens, it still holds the id
      // of the view that was not found.
      id = R.id.bankAccountName;
      TextView bankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.bankAccountNumber;
      TextView bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bankBranchName;
      TextView bankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchName == null) {
        break missingId;
      }

      id = R.id.bankBranchNumber;
      TextView bankBranchNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchNumber == null) {
        break missingId;
      }

      id = R.id.bankIBAN;
      TextView bankIBAN = ViewBindings.findChildViewById(rootView, id);
      if (bankIBAN == null) {
        break missingId;
      }

      id = R.id.bankImageView;
      ImageView bankImageView = ViewBindings.findChildViewById(rootView, id);
      if (bankImageView == null) {
        break missingId;
      }

      id = R.id.bankInformation;
      LinearLayout bankInformation = ViewBindings.findChildViewById(rootView, id);
      if (bankInformation == null) {
        break missingId;
      }

      id = R.id.bankListRecyclerView;
      RecyclerView bankListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankListRecyclerView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.noSelectedBankWarning;
      TextView noSelectedBankWarning = ViewBindings.findChildViewById(rootView, id);
      if (noSelectedBankWarning == null) {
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

      id = R.id.processLayout;
      LinearLayout processLayout = ViewBindings.findChildViewById(rootView, id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.processWorkText;
      TextView processWorkText = ViewBindings.findChildViewById(rootView, id);
      if (processWorkText == null) {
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

      id = R.id.selectBankLabel;
      TextView selectBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectBankLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new CheckoutPaymentTransferFragmentBinding((ConstraintLayout) rootView, bankAccountName,
          bankAccountNumber, bankBranchName, bankBranchNumber, bankIBAN, bankImageView,
          bankInformation, bankListRecyclerView, infoLayout, noSelectedBankWarning,
          personalContract, personalContractCheckBox, personalContractInfo, personalContractText,
          processLayout, processWorkText, salesContract, salesContractCheckBox, salesContractText,
          selectBankLabel);
    }
    // Turns the numeric id into its resource name in package:type/entry form, ending for instance
    // in id/bankIBAN, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported. If both bankBranchName and selectBankLabel
    // are missing, only bankBranchName is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
