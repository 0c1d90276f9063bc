/*
 * Wraps the bank item row layout and gives typed access to its two image views. Both inflate
 * overloads end in bind, and bind can also take a view tree that the caller already holds. bind
 * looks up each child by id in a fixed order. It either returns a fully populated instance or
 * throws an exception naming the first child it could not find.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutBankItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final ImageView isSelectedImageView;

  private CheckoutBankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankImage, @NonNull ImageView isSelectedImageView) {
    this.rootView = rootView;
    this.bankImage = bankImage;
    this.isSelectedImageView = isSelectedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and the addView below
    // does the attaching, so a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.checkout_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBankItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bankImage;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      // If bankImage is present but isSelectedImageView is not, id holds R.id.isSelectedImageView
      // at the second break, so the message names that resource.
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.isSelectedImageView;
      ImageView isSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedImageView == null) {
        break missingId;
      }

      return new CheckoutBankItemBinding((ConstraintLayout) rootView, bankImage,
          isSelectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
