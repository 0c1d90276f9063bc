/*
 * Holds direct references to the views of the fragment_add_new_card layout, so callers skip
 * repeated id lookups. Callers get an instance either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view tree that already exists. bind resolves each
 * required view in a fixed order and wraps the addNewCardToolbar view in its own toolbar binding.
 * It constructs the object only after all of them are found, so every public field is non-null
 * once an instance exists. A missing view stops binding with an exception that names that view's
 * resource id.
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

public final class FragmentAddNewCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  /**
   * Holds the binding of the toolbar view rather than the view itself, so the toolbar's views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ToolbarProductDetailBinding addNewCardToolbar;

  @NonNull
  public final TextView altText;

  /**
   * Card holder input; like cardNumber, cvv and lastUsageDate, it has a matching title TextView
   * and error TextView bound alongside it.
   */
  @NonNull
  public final EditText cardHolder;

  @NonNull
  public final TextView cardHolderError;

  @NonNull
  public final TextView cardHolderNameTitle;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberError;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final TextView cvvError;

  @NonNull
  public final TextView cvvTitle;

  @NonNull
  public final EditText lastUsageDate;

  @NonNull
  public final TextView lastUsageDateError;

  @NonNull
  public final TextView lastUsageDateTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * presence.
   */
  private FragmentAddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ToolbarProductDetailBinding addNewCardToolbar,
      @NonNull TextView altText, @NonNull EditText cardHolder, @NonNull TextView cardHolderError,
      @NonNull TextView cardHolderNameTitle, @NonNull EditText cardNumber,
      @NonNull TextView cardNumberError, @NonNull TextView cardNumberTitle, @NonNull EditText cvv,
      @NonNull TextView cvvError, @NonNull TextView cvvTitle, @NonNull EditText lastUsageDate,
      @NonNull TextView lastUsageDateError, @NonNull TextView lastUsageDateTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addNewCardToolbar = addNewCardToolbar;
    this.altText = altText;
    this.cardHolder = cardHolder;
    this.cardHolderError = cardHolderError;
    this.cardHolderNameTitle = cardHolderNameTitle;
    this.cardNumber = cardNumber;
    this.cardNumberError = cardNumberError;
    this.cardNumberTitle = cardNumberTitle;
    this.cvv = cvv;
    this.cvvError = cvvError;
    this.cvvTitle = cvvTitle;
    this.lastUsageDate = lastUsageDate;
    this.lastUsageDateError = lastUsageDateError;
    this.lastUsageDateTitle = lastUsageDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated without a container to
    // derive layout params from and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below; parent is still passed
    // so the root gets layout params suited to it. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, and it receives the inflated layout root, not the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first in
      // this order. For example, with addButton and the toolbar present but altText and cvv
      // absent, the message names altText.
      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addNewCardToolbar;
      View addNewCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View first, then handed to
      // ToolbarProductDetailBinding.bind so the field holds a binding instead of a view.
      ToolbarProductDetailBinding binding_addNewCardToolbar = ToolbarProductDetailBinding.bind(addNewCardToolbar);

      id = R.id.altText;
      TextView altText = ViewBindings.findChildViewById(rootView, id);
      if (altText == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      EditText cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardHolderError;
      TextView cardHolderError = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderError == null) {
        break missingId;
      }

      id = R.id.cardHolderNameTitle;
      TextView cardHolderNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameTitle == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberError;
      TextView cardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberError == null) {
        break missingId;
      }

      id = R.id.cardNumberTitle;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.cvv;
      EditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.cvvError;
      TextView cvvError = ViewBindings.findChildViewById(rootView, id);
      if (cvvError == null) {
        break missingId;
      }

      id = R.id.cvvTitle;
      TextView cvvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvvTitle == null) {
        break missingId;
      }

      id = R.id.lastUsageDate;
      EditText lastUsageDate = ViewBindings.findChildViewById(rootView, id);
      if (lastUsageDate == null) {
        break missingId;
      }

      id = R.id.lastUsageDateError;
      TextView lastUsageDateError = ViewBindings.findChildViewById(rootView, id);
      if (lastUsageDateError == null) {
        break missingId;
      }

      id = R.id.lastUsageDateTitle;
      TextView lastUsageDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastUsageDateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, even after every child was found.
      return new FragmentAddNewCardBinding((ConstraintLayout) rootView, addButton,
          binding_addNewCardToolbar, altText, cardHolder, cardHolderError, cardHolderNameTitle,
          cardNumber, cardNumberError, cardNumberTitle, cvv, cvvError, cvvTitle, lastUsageDate,
          lastUsageDateError, lastUsageDateTitle);
    }
    // Reached only through a break; getResourceName turns the kept id into its package:type/entry
    // form, such as com.velberio.supplementler:id/cvv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
