/*
 * Binds the fast basket gift chooser layout, combining direct widgets such as the price texts,
 * rating and product image with five included sub-layouts, each exposed as its own binding type.
 * bind walks the ids in a fixed order: plain widgets are used as found, while for each included
 * layout the root View is found first and then handed to the matching binding's bind. Any absent
 * id stops the walk and throws with that id's name. The resulting holder keeps nineteen public
 * fields plus the private root, and mainLayout refers to that same root.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class FastBasketChooseGiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBasket;

  /**
   * Typed as a binding rather than a View, because the element with id chooseGiftLayout is bound
   * as a nested layout; this field gives access to the views inside it.
   */
  @NonNull
  public final PdpGiftComponentBinding chooseGiftLayout;

  @NonNull
  public final PdpVariantSelectorComponentBinding chooseVariantLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FlashSaleItemBinding flashSale;

  @NonNull
  public final TextView flashSaleDiscount;

  @NonNull
  public final ConstraintLayout flashSaleLayout;

  @NonNull
  public final LinearLayout lytDiscount;

  /**
   * Not looked up by id. bind assigns the root itself here, so mainLayout and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PdpQuantityComponentBinding quantityLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView sktText;

  @NonNull
  public final PdpSubscriptionAddToBasketLayoutBinding subscription;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountLabel;

  /**
   * Arguments arrive in field order. With twenty parameters, several of the same type, swapping
   * two TextViews would still compile but attach the wrong widgets, so this list and the call in
   * bind must stay aligned.
   */
  private FastBasketChooseGiftsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToBasket, @NonNull PdpGiftComponentBinding chooseGiftLayout,
      @NonNull PdpVariantSelectorComponentBinding chooseVariantLayout, @NonNull ImageView close,
      @NonNull FlashSaleItemBinding flashSale, @NonNull TextView flashSaleDiscount,
      @NonNull ConstraintLayout flashSaleLayout, @NonNull LinearLayout lytDiscount,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView oldPrice, @NonNull TextView price,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull PdpQuantityComponentBinding quantityLayout, @NonNull RatingBar rating,
      @NonNull TextView sktText, @NonNull PdpSubscriptionAddToBasketLayoutBinding subscription,
      @NonNull TextView txtDiscount, @NonNull TextView txtDiscountLabel) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.chooseGiftLayout = chooseGiftLayout;
    this.chooseVariantLayout = chooseVariantLayout;
    this.close = close;
    this.flashSale = flashSale;
    this.flashSaleDiscount = flashSaleDiscount;
    this.flashSaleLayout = flashSaleLayout;
    this.lytDiscount = lytDiscount;
    this.mainLayout = mainLayout;
    this.oldPrice = oldPrice;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.quantityLayout = quantityLayout;
    this.rating = rating;
    this.sktText = sktText;
    this.subscription = subscription;
    this.txtDiscount = txtDiscount;
    this.txtDiscountLabel = txtDiscountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastBasketChooseGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  @NonNull
  public static FastBasketChooseGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fast_basket_choose_gifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastBasketChooseGiftsLayoutBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the code after the labeled block can name whichever
    // view was not found. The walk follows the order below, so the first absent id is the one
    // reported.
    int id;
    missingId: {
      id = R.id.addToBasket;
      TextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.chooseGiftLayout;
      View chooseGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseGiftLayout == null) {
        break missingId;
      }
      // The nested layout's root is found as a plain View first and only then handed to
      // PdpGiftComponentBinding.bind, which resolves that layout's own children. The null check
      // above keeps a null from reaching that call.
      PdpGiftComponentBinding binding_chooseGiftLayout = PdpGiftComponentBinding.bind(chooseGiftLayout);

      id = R.id.chooseVariantLayout;
      View chooseVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseVariantLayout == null) {
        break missingId;
      }
      // Same two-step pattern for the variant selector: locate the nested root, then let its
      // binding resolve the inner views.
      PdpVariantSelectorComponentBinding binding_chooseVariantLayout = PdpVariantSelectorComponentBinding.bind(chooseVariantLayout);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flashSale;
      View flashSale = ViewBindings.findChildViewById(rootView, id);
      if (flashSale == null) {
        break missingId;
      }
      // flashSale is also bound as a nested layout, so its field stores a FlashSaleItemBinding.
      // flashSaleLayout and flashSaleDiscount below are plain views of this layout.
      FlashSaleItemBinding binding_flashSale = FlashSaleItemBinding.bind(flashSale);

      id = R.id.flashSaleDiscount;
      TextView flashSaleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleDiscount == null) {
        break missingId;
      }

      id = R.id.flashSaleLayout;
      ConstraintLayout flashSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleLayout == null) {
        break missingId;
      }

      id = R.id.lytDiscount;
      LinearLayout lytDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lytDiscount == null) {
        break missingId;
      }

      // No null check is needed because rootView is the value itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      View quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }
      PdpQuantityComponentBinding binding_quantityLayout = PdpQuantityComponentBinding.bind(quantityLayout);

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.sktText;
      TextView sktText = ViewBindings.findChildViewById(rootView, id);
      if (sktText == null) {
        break missingId;
      }

      id = R.id.subscription;
      View subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }
      // subscription is the last nested layout to be bound. If the subscription id is absent, the
      // exception still names R.id.subscription, because id was set just before the lookup.
      PdpSubscriptionAddToBasketLayoutBinding binding_subscription = PdpSubscriptionAddToBasketLayoutBinding.bind(subscription);

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountLabel;
      TextView txtDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      // This cast repeats the one made for mainLayout, so rootView and mainLayout hold the same
      // object.
      return new FastBasketChooseGiftsLayoutBinding((ConstraintLayout) rootView, addToBasket,
          binding_chooseGiftLayout, binding_chooseVariantLayout, close, binding_flashSale,
          flashSaleDiscount, flashSaleLayout, lytDiscount, mainLayout, oldPrice, price, productImage,
          productName, binding_quantityLayout, rating, sktText, binding_subscription, txtDiscount,
          txtDiscountLabel);
    }
    // Example: if every id through rating resolves but sktText does not, id equals R.id.sktText
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
