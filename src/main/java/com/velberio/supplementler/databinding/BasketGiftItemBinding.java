/*
 * Binds basket_gift_item, a ConstraintLayout root with a free label, a gift selector image, price
 * and product name texts, and a product image. Either inflate overload inflates the layout and
 * calls bind. bind resolves the five children in alphabetical ID order, freeText first and
 * productName last, and only then calls the private constructor. If any child is missing, it
 * throws a NullPointerException naming the first one not found, so the layout must declare all
 * five IDs with matching view types.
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

public final class BasketGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final ImageView giftSelector;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private BasketGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeText,
      @NonNull ImageView giftSelector, @NonNull TextView price, @NonNull ImageView productImg,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.freeText = freeText;
    this.giftSelector = giftSelector;
    this.price = price;
    this.productImg = productImg;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view handed to bind is always the layout root,
    // and addView runs only on request.
    View root = inflater.inflate(R.layout.basket_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches, and on a null result the break skips the return. For
    // example, if price is missing, freeText and giftSelector are found, id is left as R.id.price,
    // and productImg and productName are not searched.
    missingId: {
      id = R.id.freeText;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.giftSelector;
      ImageView giftSelector = ViewBindings.findChildViewById(rootView, id);
      if (giftSelector == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new BasketGiftItemBinding((ConstraintLayout) rootView, freeText, giftSelector, price,
          productImg, productName);
    }
    // getResourceName yields the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
