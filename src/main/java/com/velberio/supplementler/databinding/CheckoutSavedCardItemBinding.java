/*
 * Binds the four views of one checkout_saved_card_item entry: holder and number texts, a card logo
 * image and a selection image. inflate creates the layout and passes its root to bind. bind
 * requires all four children and otherwise throws an exception naming the first one missing. The
 * root must be a ConstraintLayout.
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

public final class CheckoutSavedCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardHolder;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView selectSavedCard;

  private CheckoutSavedCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardHolder, @NonNull ImageView cardLogo, @NonNull TextView cardNumber,
      @NonNull ImageView selectSavedCard) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.cardLogo = cardLogo;
    this.cardNumber = cardNumber;
    this.selectSavedCard = selectSavedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not generated for any container; use the
   * three-argument form to get params for a specific parent.
   */
  @NonNull
  public static CheckoutSavedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind; attaching, if
    // asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.checkout_saved_card_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSavedCardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookups run in the order cardHolder, cardLogo, cardNumber, selectSavedCard. If both
    // cardLogo and cardNumber are missing, cardLogo is the id reported.
    missingId: {
      id = R.id.cardHolder;
      TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.selectSavedCard;
      ImageView selectSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectSavedCard == null) {
        break missingId;
      }

      return new CheckoutSavedCardItemBinding((ConstraintLayout) rootView, cardHolder, cardLogo,
          cardNumber, selectSavedCard);
    }
    // The int id is turned into its resource name, for example ending in id/cardNumber, and that
    // name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
