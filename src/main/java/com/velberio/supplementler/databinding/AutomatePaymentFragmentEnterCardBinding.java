/*
 * Binds the card entry layout, a ScrollView root holding a CreditCardForm from the imported card
 * entry library and three text fields, to typed references. The inflate overloads hand the view to
 * bind, which resolves card_number_form, then the cvv, date and name fields, in that order. A
 * binding is built only when all four are found; otherwise a NullPointerException names the first
 * missing id.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.velberio.supplementler.R;

public final class AutomatePaymentFragmentEnterCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CreditCardForm cardNumberForm;

  @NonNull
  public final EditText edtCreditCardCvv;

  /**
   * Declared as TextView, so the layout may use any TextView subclass under this id, while the cvv
   * and name lookups require an EditText.
   */
  @NonNull
  public final TextView edtCreditCardDate;

  @NonNull
  public final EditText edtCreditCardName;

  private AutomatePaymentFragmentEnterCardBinding(@NonNull ScrollView rootView,
      @NonNull CreditCardForm cardNumberForm, @NonNull EditText edtCreditCardCvv,
      @NonNull TextView edtCreditCardDate, @NonNull EditText edtCreditCardName) {
    this.rootView = rootView;
    this.cardNumberForm = cardNumberForm;
    this.edtCreditCardCvv = edtCreditCardCvv;
    this.edtCreditCardDate = edtCreditCardDate;
    this.edtCreditCardName = edtCreditCardName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root itself, not the form inside it.
    return rootView;
  }

  @NonNull
  public static AutomatePaymentFragmentEnterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomatePaymentFragmentEnterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; with attachToParent true it must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.automate_payment_fragment_enter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomatePaymentFragmentEnterCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_number_form;
      // The lookup is generic, so a view found under this id that is not a CreditCardForm fails
      // with ClassCastException rather than returning null.
      CreditCardForm cardNumberForm = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberForm == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_cvv;
      EditText edtCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardCvv == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_date;
      TextView edtCreditCardDate = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardDate == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_name;
      EditText edtCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView.
      return new AutomatePaymentFragmentEnterCardBinding((ScrollView) rootView, cardNumberForm,
          edtCreditCardCvv, edtCreditCardDate, edtCreditCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
