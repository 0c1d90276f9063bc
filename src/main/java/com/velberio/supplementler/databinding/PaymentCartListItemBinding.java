/*
 * Binds one cart row on the payment screen: a LinearLayout root with a product image and six
 * TextViews for gift, name, price, quantity, variant option group and option value. inflate builds
 * the view tree from payment_cart_list_item and hands it to bind. bind looks up each child by id
 * in a fixed order. It either builds an instance holding all seven references or throws, naming
 * the first id it could not find. The fields are final and set once, so a binding stays tied to
 * the one root it was created from.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

/**
 * Every public view field is non-null after construction, because bind rejects any tree that lacks
 * one of them.
 */
public final class PaymentCartListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtProductGift;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductQuantity;

  @NonNull
  public final TextView txtProductVariantOptiongroup;

  @NonNull
  public final TextView txtProductVariantOptionvalue;

  private PaymentCartListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull TextView txtProductGift, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtProductQuantity,
      @NonNull TextView txtProductVariantOptiongroup,
      @NonNull TextView txtProductVariantOptionvalue) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txtProductGift = txtProductGift;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtProductQuantity = txtProductQuantity;
    this.txtProductVariantOptiongroup = txtProductVariantOptiongroup;
    this.txtProductVariantOptionvalue = txtProductVariantOptionvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout so callers can use it
    // without casting.
    return rootView;
  }

  @NonNull
  public static PaymentCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment
    // happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCartListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Seven ids are checked, from img_product through txt_product_variant_optionvalue. For
    // example, if txt_product_price and txt_product_quantity are both absent, the block exits at
    // txt_product_price and the quantity view is never looked up.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_gift;
      TextView txtProductGift = ViewBindings.findChildViewById(rootView, id);
      if (txtProductGift == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_quantity;
      TextView txtProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQuantity == null) {
        break missingId;
      }

      id = R.id.txt_product_variant_optiongroup;
      TextView txtProductVariantOptiongroup = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariantOptiongroup == null) {
        break missingId;
      }

      id = R.id.txt_product_variant_optionvalue;
      TextView txtProductVariantOptionvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtProductVariantOptionvalue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new PaymentCartListItemBinding((LinearLayout) rootView, imgProduct, txtProductGift,
          txtProductName, txtProductPrice, txtProductQuantity, txtProductVariantOptiongroup,
          txtProductVariantOptionvalue);
    }
    // The message carries the full resource name of the missing id rather than its number, so the
    // missing layout entry can be identified from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
