/*
 * Binds the checkout_installments_item layout, whose root must be a ConstraintLayout containing
 * four specific child views. bind finds each by id and stops with a NullPointerException naming
 * the first one absent, so a returned binding never has a null field. The inflate overloads only
 * create the tree and then call bind.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutInstallmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView installmentsAmount;

  @NonNull
  public final TextView installmentsTotal;

  @NonNull
  public final TextView numberOfInstallments;

  @NonNull
  public final ImageView selectInstallmentsButton;

  private CheckoutInstallmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView installmentsAmount, @NonNull TextView installmentsTotal,
      @NonNull TextView numberOfInstallments, @NonNull ImageView selectInstallmentsButton) {
    this.rootView = rootView;
    this.installmentsAmount = installmentsAmount;
    this.installmentsTotal = installmentsTotal;
    this.numberOfInstallments = numberOfInstallments;
    this.selectInstallmentsButton = selectInstallmentsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutInstallmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutInstallmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done separately below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.checkout_installments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutInstallmentsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if installmentsAmount is found but installmentsTotal is not, the block exits with
    // id equal to R.id.installmentsTotal. The exception below then names that view, and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.installmentsAmount;
      TextView installmentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentsAmount == null) {
        break missingId;
      }

      id = R.id.installmentsTotal;
      TextView installmentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (installmentsTotal == null) {
        break missingId;
      }

      id = R.id.numberOfInstallments;
      TextView numberOfInstallments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInstallments == null) {
        break missingId;
      }

      id = R.id.selectInstallmentsButton;
      ImageView selectInstallmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectInstallmentsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all four lookups succeed.
      return new CheckoutInstallmentsItemBinding((ConstraintLayout) rootView, installmentsAmount,
          installmentsTotal, numberOfInstallments, selectInstallmentsButton);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id that is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
