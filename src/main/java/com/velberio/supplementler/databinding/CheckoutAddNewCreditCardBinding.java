/*
 * Binds the checkout_add_new_credit_card layout, a ConstraintLayout root holding four EditText
 * inputs and four TextViews. Inflation passes the root to bind, which searches for all eight
 * children in a fixed order with labels and inputs interleaved. bind throws a NullPointerException
 * naming the first id not found; on success every reference goes into the private constructor.
 * Only these final references are stored, and the binding itself reads no entered text.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutAddNewCreditCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardCVVLabel;

  @NonNull
  public final EditText cardExpiry;

  @NonNull
  public final TextView cardExpiryLabel;

  @NonNull
  public final EditText cardHolder;

  @NonNull
  public final TextView cardHolderLabel;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final EditText cvv;

  /**
   * Private, so instances come only from bind and each field holds a view that was found.
   */
  private CheckoutAddNewCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardCVVLabel, @NonNull EditText cardExpiry, @NonNull TextView cardExpiryLabel,
      @NonNull EditText cardHolder, @NonNull TextView cardHolderLabel, @NonNull EditText cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull EditText cvv) {
    this.rootView = rootView;
    this.cardCVVLabel = cardCVVLabel;
    this.cardExpiry = cardExpiry;
    this.cardExpiryLabel = cardExpiryLabel;
    this.cardHolder = cardHolder;
    this.cardHolderLabel = cardHolderLabel;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.cvv = cvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_add_new_credit_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddNewCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing this label and any later view reports cardCVVLabel; the
      // remaining checks follow field order.
      id = R.id.cardCVVLabel;
      TextView cardCVVLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCVVLabel == null) {
        break missingId;
      }

      id = R.id.cardExpiry;
      EditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.cardExpiryLabel;
      TextView cardExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryLabel == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      EditText cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardHolderLabel;
      TextView cardHolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderLabel == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      // The last lookup; its id differs in form from cardCVVLabel, and both must resolve for bind
      // to succeed.
      id = R.id.cvv;
      EditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root cast throws
      // ClassCastException for any root other than a ConstraintLayout.
      return new CheckoutAddNewCreditCardBinding((ConstraintLayout) rootView, cardCVVLabel,
          cardExpiry, cardExpiryLabel, cardHolder, cardHolderLabel, cardNumber, cardNumberLabel,
          cvv);
    }
    // Only reached via break, so id still holds the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
