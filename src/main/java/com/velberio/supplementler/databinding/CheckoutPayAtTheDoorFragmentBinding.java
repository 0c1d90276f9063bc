/*
 * Binds the checkout_pay_at_the_door_fragment layout, whose root must be a ConstraintLayout
 * holding thirteen child views: four cash-info views, two payment checkboxes, and two contract
 * rows, each with its own checkbox and texts. All thirteen are required. bind looks them up in
 * field declaration order and throws a NullPointerException naming the first that is absent, so a
 * returned instance has every field non-null. The inflate overloads build the tree from the layout
 * and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Instances exist only through bind, so callers can use every public field without null checks.
 */
public final class CheckoutPayAtTheDoorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payAtTheDoorCashInfo1;

  @NonNull
  public final TextView payAtTheDoorCashInfo2;

  @NonNull
  public final TextView payAtTheDoorCashInfoLabel;

  /**
   * Typed as plain View, so bind accepts any widget class under this id; callers who need subtype
   * methods must cast it themselves.
   */
  @NonNull
  public final View payAtTheDoorCashInfoView;

  /**
   * This class does not link the checked states of the two payment checkboxes; any relation
   * between them lives in the code that uses this binding.
   */
  @NonNull
  public final CheckBox payAtTheDoorWithCashCheckbox;

  @NonNull
  public final CheckBox payAtTheDoorWithCreditCardCheckBox;

  /**
   * personalContract and salesContract are containers, but their checkbox and text fields are
   * looked up from rootView directly, not from inside these containers. Each one only has to sit
   * somewhere under the root.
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

  /**
   * Stores references without checks. The many same-typed parameters mean a swapped argument in
   * bind's call would compile silently, so keep that call in this order.
   */
  private CheckoutPayAtTheDoorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payAtTheDoorCashInfo1, @NonNull TextView payAtTheDoorCashInfo2,
      @NonNull TextView payAtTheDoorCashInfoLabel, @NonNull View payAtTheDoorCashInfoView,
      @NonNull CheckBox payAtTheDoorWithCashCheckbox,
      @NonNull CheckBox payAtTheDoorWithCreditCardCheckBox, @NonNull LinearLayout personalContract,
      @NonNull CheckBox personalContractCheckBox, @NonNull TextView personalContractInfo,
      @NonNull TextView personalContractText, @NonNull LinearLayout salesContract,
      @NonNull CheckBox salesContractCheckBox, @NonNull TextView salesContractText) {
    this.rootView = rootView;
    this.payAtTheDoorCashInfo1 = payAtTheDoorCashInfo1;
    this.payAtTheDoorCashInfo2 = payAtTheDoorCashInfo2;
    this.payAtTheDoorCashInfoLabel = payAtTheDoorCashInfoLabel;
    this.payAtTheDoorCashInfoView = payAtTheDoorCashInfoView;
    this.payAtTheDoorWithCashCheckbox = payAtTheDoorWithCashCheckbox;
    this.payAtTheDoorWithCreditCardCheckBox = payAtTheDoorWithCreditCardCheckBox;
    this.personalContract = personalContract;
    this.personalContractCheckBox = personalContractCheckBox;
    this.personalContractInfo = personalContractInfo;
    this.personalContractText = personalContractText;
    this.salesContract = salesContract;
    this.salesContractCheckBox = salesContractCheckBox;
    this.salesContractText = salesContractText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPayAtTheDoorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPayAtTheDoorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.checkout_pay_at_the_door_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPayAtTheDoorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null stops all later lookups. For example, if both personalContract and
    // salesContract were absent, only personalContract would be reported, and salesContract would
    // surface only after that was resolved.
    missingId: {
      id = R.id.payAtTheDoorCashInfo1;
      TextView payAtTheDoorCashInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorCashInfo1 == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorCashInfo2;
      TextView payAtTheDoorCashInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorCashInfo2 == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorCashInfoLabel;
      TextView payAtTheDoorCashInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorCashInfoLabel == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorCashInfoView;
      // Looked up as plain View, so this check proves only that the id exists under the root, not
      // what type of widget it is.
      View payAtTheDoorCashInfoView = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorCashInfoView == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorWithCashCheckbox;
      CheckBox payAtTheDoorWithCashCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorWithCashCheckbox == null) {
        break missingId;
      }

      id = R.id.payAtTheDoorWithCreditCardCheckBox;
      CheckBox payAtTheDoorWithCreditCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (payAtTheDoorWithCreditCardCheckBox == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all thirteen lookups succeed.
      return new CheckoutPayAtTheDoorFragmentBinding((ConstraintLayout) rootView,
          payAtTheDoorCashInfo1, payAtTheDoorCashInfo2, payAtTheDoorCashInfoLabel,
          payAtTheDoorCashInfoView, payAtTheDoorWithCashCheckbox,
          payAtTheDoorWithCreditCardCheckBox, personalContract, personalContractCheckBox,
          personalContractInfo, personalContractText, salesContract, salesContractCheckBox,
          salesContractText);
    }
    // The message is the fixed prefix followed by the full resource name of the first absent view,
    // for example the salesContractText entry if that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
