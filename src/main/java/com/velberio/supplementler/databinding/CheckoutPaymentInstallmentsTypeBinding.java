/*
 * Gives typed access to eight child views of the checkout_payment_installments_type layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the children by id in
 * declaration order. The first null lookup leaves a labeled block with that id still set, and its
 * resource name goes into the thrown NullPointerException. Only when all eight are found is the
 * root cast and an instance made.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Binds checkout_payment_installments_type. The constructor is private, so only bind creates
 * instances, and all eight view fields are non-null.
 */
public final class CheckoutPaymentInstallmentsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView installmentsAmountTitle;

  @NonNull
  public final TextView installmentsExplain;

  /**
   * Typed as plain View, so any widget carrying this id passes bind, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View installmentsLabelView;

  /**
   * bind only locates this list and configures nothing on it.
   */
  @NonNull
  public final RecyclerView installmentsRecyclerView;

  @NonNull
  public final TextView installmentsTitle;

  @NonNull
  public final TextView installmentsTotalLabel;

  @NonNull
  public final TextView numberOfInstallmentsLabel;

  @NonNull
  public final TextView textInfo;

  private CheckoutPaymentInstallmentsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView installmentsAmountTitle, @NonNull TextView installmentsExplain,
      @NonNull View installmentsLabelView, @NonNull RecyclerView installmentsRecyclerView,
      @NonNull TextView installmentsTitle, @NonNull TextView installmentsTotalLabel,
      @NonNull TextView numberOfInstallmentsLabel, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.installmentsAmountTitle = installmentsAmountTitle;
    this.installmentsExplain = installmentsExplain;
    this.installmentsLabelView = installmentsLabelView;
    this.installmentsRecyclerView = installmentsRecyclerView;
    this.installmentsTitle = installmentsTitle;
    this.installmentsTotalLabel = installmentsTotalLabel;
    this.numberOfInstallmentsLabel = numberOfInstallmentsLabel;
    this.textInfo = textInfo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentInstallmentsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentInstallmentsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root; attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.checkout_payment_installments_type, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentInstallmentsTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break carries id out of this block; falling through to the end is impossible because
    // success returns inside it.
    missingId: {
      // Order matters for the message: with installmentsTitle and textInfo both missing, id is
      // last set to installmentsTitle before the break, so that name is reported.
      id = R.id.installmentsAmountTitle;
      TextView installmentsAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentsAmountTitle == null) {
        break missingId;
      }

      id = R.id.installmentsExplain;
      TextView installmentsExplain = ViewBindings.findChildViewById(rootView, id);
      if (installmentsExplain == null) {
        break missingId;
      }

      id = R.id.installmentsLabelView;
      View installmentsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLabelView == null) {
        break missingId;
      }

      id = R.id.installmentsRecyclerView;
      RecyclerView installmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.installmentsTitle;
      TextView installmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentsTitle == null) {
        break missingId;
      }

      id = R.id.installmentsTotalLabel;
      TextView installmentsTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentsTotalLabel == null) {
        break missingId;
      }

      id = R.id.numberOfInstallmentsLabel;
      TextView numberOfInstallmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child lookup, so a missing child
      // is reported before a wrong root type.
      return new CheckoutPaymentInstallmentsTypeBinding((ConstraintLayout) rootView,
          installmentsAmountTitle, installmentsExplain, installmentsLabelView, installmentsRecyclerView,
          installmentsTitle, installmentsTotalLabel, numberOfInstallmentsLabel, textInfo);
    }
    // e.g. "Missing required view with ID: com.velberio.supplementler:id/installmentsTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
