/*
 * Binds the sixteen child views of the item_order_detail_product layout to public final fields on
 * a CardView root. They are one nested CardView, one FrameLayout, two ImageViews, one
 * ConstraintLayout, two LinearLayouts and nine TextViews. Either inflate method inflates the
 * layout and passes the root to bind, and bind also accepts a root inflated elsewhere. bind
 * resolves the children in field order and creates the binding only once all sixteen are found.
 * The first missing id aborts the work with an exception that names it, so no field of a returned
 * binding is null.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class ItemOrderDetailProductBinding implements ViewBinding {
  /**
   * The outer CardView that getRoot returns. It is distinct from cardAddToBasket, which is a
   * nested CardView found by id inside this root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAddToBasket;

  /**
   * cardRateProduct is typed as FrameLayout, not CardView, despite sharing the card prefix with
   * cardAddToBasket. Its lookup result is cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout cardRateProduct;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ConstraintLayout lytOrderAction;

  @NonNull
  public final LinearLayout lytProductTotal;

  @NonNull
  public final LinearLayout lytProductVariant;

  @NonNull
  public final TextView subscriptionOrderText;

  @NonNull
  public final TextView txtAddBasket;

  @NonNull
  public final TextView txtGift;

  @NonNull
  public final TextView txtProductCount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductVariant;

  @NonNull
  public final TextView txtProductVariantTitle;

  @NonNull
  public final TextView txtShipmentStatus;

  private ItemOrderDetailProductBinding(@NonNull CardView rootView,
      @NonNull CardView cardAddToBasket, @NonNull FrameLayout cardRateProduct,
      @NonNull ImageView imgOrderStatus, @NonNull ImageView imgProduct,
      @NonNull ConstraintLayout lytOrderAction, @NonNull LinearLayout lytProductTotal,
      @NonNull LinearLayout lytProductVariant, @NonNull TextView subscriptionOrderText,
      @NonNull TextView txtAddBasket, @NonNull TextView txtGift, @NonNull TextView txtProductCount,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice,
      @NonNull TextView txtProductVariant, @NonNull TextView txtProductVariantTitle,
      @NonNull TextView txtShipmentStatus) {
    this.rootView = rootView;
    this.cardAddToBasket = cardAddToBasket;
    this.cardRateProduct = cardRateProduct;
    this.imgOrderStatus = imgOrderStatus;
    this.imgProduct = imgProduct;
    this.lytOrderAction = lytOrderAction;
    this.lytProductTotal = lytProductTotal;
    this.lytProductVariant = lytProductVariant;
    this.subscriptionOrderText = subscriptionOrderText;
    this.txtAddBasket = txtAddBasket;
    this.txtGift = txtGift;
    this.txtProductCount = txtProductCount;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtProductVariant = txtProductVariant;
    this.txtProductVariantTitle = txtProductVariantTitle;
    this.txtShipmentStatus = txtShipmentStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, since attachToRoot is false.
    // Attaching is done by the addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search so that a break leaves it naming the failed view. If
    // every view through txtGift is found but txtProductCount is not, id stays at
    // R.id.txtProductCount and the five remaining lookups are skipped.
    missingId: {
      id = R.id.cardAddToBasket;
      // The lookup's generic result is cast to CardView on assignment. A view of another type
      // under that id therefore raises ClassCastException instead of taking the missing-id path.
      CardView cardAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (cardAddToBasket == null) {
        break missingId;
      }

      id = R.id.cardRateProduct;
      FrameLayout cardRateProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardRateProduct == null) {
        break missingId;
      }

      id = R.id.imgOrderStatus;
      ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lytOrderAction;
      ConstraintLayout lytOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderAction == null) {
        break missingId;
      }

      id = R.id.lytProductTotal;
      LinearLayout lytProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytProductTotal == null) {
        break missingId;
      }

      id = R.id.lytProductVariant;
      LinearLayout lytProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (lytProductVariant == null) {
        break missingId;
      }

      id = R.id.subscriptionOrderText;
      TextView subscriptionOrderText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOrderText == null) {
        break missingId;
      }

      id = R.id.txtAddBasket;
      TextView txtAddBasket = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBasket == null) {
        break missingId;
      }

      id = R.id.txtGift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txtProductCount;
      TextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtProductVariant;
      TextView txtProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariant == null) {
        break missingId;
      }

      id = R.id.txtProductVariantTitle;
      TextView txtProductVariantTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariantTitle == null) {
        break missingId;
      }

      id = R.id.txtShipmentStatus;
      TextView txtShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentStatus == null) {
        break missingId;
      }

      // The arguments match the constructor's parameter order. The root cast throws
      // ClassCastException if the view passed to bind is not a CardView.
      return new ItemOrderDetailProductBinding((CardView) rootView, cardAddToBasket,
          cardRateProduct, imgOrderStatus, imgProduct, lytOrderAction, lytProductTotal,
          lytProductVariant, subscriptionOrderText, txtAddBasket, txtGift, txtProductCount,
          txtProductName, txtProductPrice, txtProductVariant, txtProductVariantTitle,
          txtShipmentStatus);
    }
    // Only reached through a break. getResourceName turns the failing id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
