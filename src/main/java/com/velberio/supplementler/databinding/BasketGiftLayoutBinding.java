/*
 * Binds basket_gift_layout, a ConstraintLayout root with two gift prompt texts, a gift product
 * image and an openDialog image. inflate builds the tree and forwards the root to bind, which
 * resolves chooseBasketGiftAltText, chooseBasketGiftText, giftProductImage and openDialog in that
 * order. The binding is created only when all four are present. Otherwise, the first absent ID
 * ends up in a NullPointerException message.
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

public final class BasketGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseBasketGiftAltText;

  @NonNull
  public final TextView chooseBasketGiftText;

  @NonNull
  public final ImageView giftProductImage;

  @NonNull
  public final ImageView openDialog;

  /**
   * Private so that the only way to construct a binding is through bind, after every child has
   * been found.
   */
  private BasketGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseBasketGiftAltText, @NonNull TextView chooseBasketGiftText,
      @NonNull ImageView giftProductImage, @NonNull ImageView openDialog) {
    this.rootView = rootView;
    this.chooseBasketGiftAltText = chooseBasketGiftAltText;
    this.chooseBasketGiftText = chooseBasketGiftText;
    this.giftProductImage = giftProductImage;
    this.openDialog = openDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is returned unattached and added
    // afterwards only when requested, which keeps the inflated view as the value bind receives.
    View root = inflater.inflate(R.layout.basket_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error code, with
    // id holding the ID that failed. If only openDialog is missing, the three earlier views are
    // found first and id stays at R.id.openDialog.
    missingId: {
      id = R.id.chooseBasketGiftAltText;
      TextView chooseBasketGiftAltText = ViewBindings.findChildViewById(rootView, id);
      if (chooseBasketGiftAltText == null) {
        break missingId;
      }

      id = R.id.chooseBasketGiftText;
      TextView chooseBasketGiftText = ViewBindings.findChildViewById(rootView, id);
      if (chooseBasketGiftText == null) {
        break missingId;
      }

      id = R.id.giftProductImage;
      ImageView giftProductImage = ViewBindings.findChildViewById(rootView, id);
      if (giftProductImage == null) {
        break missingId;
      }

      id = R.id.openDialog;
      ImageView openDialog = ViewBindings.findChildViewById(rootView, id);
      if (openDialog == null) {
        break missingId;
      }

      // All four children exist at this point, so the constructor receives only non-null views,
      // matching the @NonNull fields, and the cast requires a ConstraintLayout root.
      return new BasketGiftLayoutBinding((ConstraintLayout) rootView, chooseBasketGiftAltText,
          chooseBasketGiftText, giftProductImage, openDialog);
    }
    // The numeric ID captured at the failed lookup becomes a resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
