/*
 * Holds typed references to the four views of the saved_card_item layout: two text views and two
 * image views under a ConstraintLayout root. inflate creates the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each required child in turn, stops at the
 * first one not found and throws, and otherwise calls the private constructor. Each binding wraps
 * only the views it was built from, and instances share no state.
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

public final class SavedCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final ImageView deleteCardButton;

  @NonNull
  public final TextView maskedCardNumber;

  @NonNull
  public final ImageView visaImg;

  private SavedCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardHolderName, @NonNull ImageView deleteCardButton,
      @NonNull TextView maskedCardNumber, @NonNull ImageView visaImg) {
    this.rootView = rootView;
    this.cardHolderName = cardHolderName;
    this.deleteCardButton = deleteCardButton;
    this.maskedCardNumber = maskedCardNumber;
    this.visaImg = visaImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_card_item, parent, false);
    // Attaching here rather than in the inflater keeps root as the inflated ConstraintLayout that
    // bind casts. parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cardHolderName, deleteCardButton, maskedCardNumber, visaImg. If
    // deleteCardButton and visaImg are both absent, only deleteCardButton is reported, because the
    // first break skips the rest.
    missingId: {
      id = R.id.cardHolderName;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.deleteCardButton;
      ImageView deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.maskedCardNumber;
      TextView maskedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardNumber == null) {
        break missingId;
      }

      id = R.id.visaImg;
      ImageView visaImg = ViewBindings.findChildViewById(rootView, id);
      if (visaImg == null) {
        break missingId;
      }

      // The arguments are positional and two pairs share a type. Swapping cardHolderName with
      // maskedCardNumber, or deleteCardButton with visaImg, would compile but wire the wrong
      // views.
      return new SavedCardItemBinding((ConstraintLayout) rootView, cardHolderName,
          deleteCardButton, maskedCardNumber, visaImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
