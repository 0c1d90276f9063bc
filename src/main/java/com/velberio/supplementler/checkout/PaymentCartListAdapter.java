/*
 * Renders each shopping cart item on the payment screen as a list row, showing the item's first
 * product variant, first picture thumbnail, price and quantity. getView either inflates the
 * payment_cart_list_item layout and caches its child views in a ViewHolder stored as the row's
 * tag, or reuses a recycled row through that tag. It then overwrites the row's fields for the
 * current item. The price text is set in two passes: first a plain price or a struck-through
 * old/new pair, then, for special-offer or zero-priced items, a free label, or, for child items, a
 * struck-through price that is then hidden.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;

import euromobileandroid.utils.Utils;

import java.util.List;

public class PaymentCartListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Backing list that getCount and getItem read directly. Positions index into it, and getItemId
     * returns that same index, so ids change whenever the list is reordered.
     */
    List<ShoppingCartItem> mShoppingCartItems;

    public PaymentCartListAdapter(Context context, List<ShoppingCartItem> shoppingCartItems) {
        mContext = context;
        mShoppingCartItems = shoppingCartItems;
    }

    @Override
    public int getCount() {
        return mShoppingCartItems.size();
    }

    @Override
    public ShoppingCartItem getItem(int position) {
        return mShoppingCartItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShoppingCartItem shoppingCartItem = getItem(position);

        ViewHolder holder;
        // A null convertView means no recycled row is available. The findViewById lookups below
        // therefore run once per inflated row, and later calls reach the views through the holder
        // stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // and leaves attaching it to the ListView.
            convertView = inflater.inflate(R.layout.payment_cart_list_item, parent, false);

            holder.img_product = convertView.findViewById(R.id.img_product);
            holder.txt_product_name = convertView.findViewById(R.id.txt_product_name);
            holder.txt_product_gift = convertView.findViewById(R.id.txt_product_gift);
            holder.txt_product_price = convertView.findViewById(R.id.txt_product_price);
            holder.txt_product_quantity = convertView.findViewById(R.id.txt_product_quantity);
            holder.txt_product_variant_optiongroup = convertView.findViewById(R.id.txt_product_variant_optiongroup);
            holder.txt_product_variant_optionvalue = convertView.findViewById(R.id.txt_product_variant_optionvalue);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Product product = shoppingCartItem.getProduct();
        // Only the first variant supplies the option text and prices. An empty variant list throws
        // here, so every cart item must carry at least one variant.
        ProductVariant variant = product.getProductVariants().get(0);
        shoppingCartItem.getProduct().getProductPictures();

        holder.txt_product_variant_optiongroup.setText(product.getProductVariants().get(0).getOptionGroup());
        holder.txt_product_variant_optionvalue.setText(product.getProductVariants().get(0).getOptionValue());

        holder.txt_product_name.setText(product.getName());
        // The picture list may be null or empty. The else branch clears the image so that a
        // recycled row does not keep the previous item's thumbnail.
        if (product.getProductPictures() != null && product.getProductPictures().size() > 0) {
            String path = product.getProductPictures().get(0).getThumbSize();
            CommonExtensionsKt.loadImage(holder.img_product, path);
        } else {
            holder.img_product.setImageDrawable(null);
        }

        // A discount is shown only when the old price is strictly higher. Both prices go into one
        // text, old price first with no separator, and only the first oldPrice.length() characters
        // get styled. For example, if formatPrice returned "120" and "99", the text is "120 TL99
        // TL", and the spans cover characters 0 to 6.
        if (variant.getOldPrice() > variant.getPrice()) {
            String strPriceValueWithCurrency = " TL";
            String oldPrice = Utils.formatPrice(variant.getOldPrice()) + strPriceValueWithCurrency;
            String price = Utils.formatPrice(variant.getPrice()) + strPriceValueWithCurrency;
            StrikethroughSpan span = new StrikethroughSpan();
            // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next
            // line relies on.
            holder.txt_product_price.setText(String.format("%s%s", oldPrice, price), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) holder.txt_product_price.getText();

            spannable.setSpan(span, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //renklendir
            spannable.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)),
                    0,
                    oldPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The dimension is read as whole pixels, and AbsoluteSizeSpan with a single int
            // argument also treats its size as pixels.
            int oldPriceTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
            spannable.setSpan(
                    new AbsoluteSizeSpan(oldPriceTextSize),
                    0, oldPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            String strPriceValueWithCurrency = " TL";
            String price = Utils.formatPrice(variant.getPrice()) + strPriceValueWithCurrency;
            // A plain setText replaces any spans that a recycled row carried over from the
            // discounted branch.
            holder.txt_product_price.setText(price);

        }

        holder.txt_product_quantity.setText(String.valueOf(shoppingCartItem.getQuantity()) + " Adet");
        // Visibility is reset here because the child-item branch below hides the price, and a
        // recycled row may arrive with the price already hidden.
        holder.txt_product_price.setVisibility(View.VISIBLE);

        // Special-offer items and zero-priced variants replace the price set above with the free
        // label and show the gift line. The gift text depends on whether the offer is a cart-level
        // campaign.
        if ((shoppingCartItem.isSpecialOfferItem() || variant.getPrice() == 0)) {
            holder.txt_product_gift.setVisibility(View.VISIBLE);
            holder.txt_product_price.setText("Ücretsiz");

            if (shoppingCartItem.isCartSpecialOffer()) {
                holder.txt_product_gift.setText("Sepet Kampanyası");
            } else {
                holder.txt_product_gift.setText("Hediye Ürün Kampanyası");
            }
        }
        else if (shoppingCartItem.isChildItem()) {
            // Child items get a fresh price with a strikethrough over the whole text, but the
            // price view is then set to GONE. Only the name, options and quantity remain visible.
            holder.txt_product_gift.setVisibility(View.GONE);
            String strPriceValueWithCurrency = " TL";
            String price = Utils.formatPrice(variant.getPrice()) + strPriceValueWithCurrency;
            holder.txt_product_price.setText(price, TextView.BufferType.SPANNABLE);
            StrikethroughSpan span = new StrikethroughSpan();
            ((Spannable) holder.txt_product_price.getText()).setSpan(span, 0, holder.txt_product_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.txt_product_price.setVisibility(View.GONE);
        } else {
            // The gift label is hidden explicitly so that a recycled row from a gift item does not
            // keep showing it.
            holder.txt_product_gift.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds one row's child views. They are looked up once at inflation and reached afterwards
     * through the row's tag.
     */
    private static class ViewHolder {
        ImageView img_product;
        TextView txt_product_name;
        TextView txt_product_gift;
        TextView txt_product_price;
        TextView txt_product_quantity;
        TextView txt_product_variant_optiongroup;
        TextView txt_product_variant_optionvalue;
    }
}
