/*
 * Binds shopping cart items to swipeable list rows and reports row actions, by list position, to
 * an optional CartArrayAdapterCallback. getView picks one of four row forms: out of stock when the
 * product has no variants, a gift row for special offers or zero prices, an indented child row, or
 * a normal editable row. Rows are recycled, so the branches set visibility, margins and swipe
 * state again on each bind. The adapter never edits mShoppingCartItems; plus and minus change only
 * the shown quantity and leave the data update to the callback.
 */
package com.velberio.supplementler.checkout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;

import euromobileandroid.utils.Utils;

import java.util.List;

public class CartListAdapter extends BaseAdapter {

    Context mContext;
    List<ShoppingCartItem> mShoppingCartItems;

    /**
     * Null until setCallback is called; every handler checks it, so taps do nothing without one.
     */
    private CartArrayAdapterCallback callback;
    /**
     * Both are used only by the discounted-price path, which swaps in new instances on each pass
     * after styling the old price.
     */
    MyTypeFaceSpan typefaceSpanBold;
    MyTypeFaceSpan typefaceSpanMedium;

    /**
     * Resolved once; greyishBrownColor restores the option group text that the out-of-stock branch
     * turns red.
     */
    int redColor, greyishBrownColor;

    public CartListAdapter(Context context, List<ShoppingCartItem> objects) {
        this.mContext = context;
        this.mShoppingCartItems = objects;

        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(mContext, R.string.font_bold);
        typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(mContext, R.string.font_medium);

        greyishBrownColor = mContext.getResources().getColor(R.color.greyish_brown);
        redColor = mContext.getResources().getColor(R.color.red);
    }

    @Override
    public int getCount() {
        return mShoppingCartItems.size();
    }

    @Override
    public ShoppingCartItem getItem(int position) {
        return mShoppingCartItems.get(position);
    }

    public void setCallback(CartArrayAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ShoppingCartItem item = getItem(position);

        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_list_item, parent, false);

            holder.img_product = convertView.findViewById(R.id.img_product);
            holder.btn_delete = convertView.findViewById(R.id.productDeleteButton);

            holder.btn_change_gift = convertView.findViewById(R.id.btn_change_gift);
            holder.txt_product_name = convertView.findViewById(R.id.txt_product_name);
            holder.txt_product_variant_optiongroup = convertView.findViewById(R.id.txt_product_variant_optiongroup);
            holder.txt_product_variant_optionvalue = convertView.findViewById(R.id.txt_product_variant_optionvalue);
            holder.txt_product_gift = convertView.findViewById(R.id.txt_product_gift);
            holder.txt_product_price = convertView.findViewById(R.id.txt_product_price);
            holder.txt_product_quantity = convertView.findViewById(R.id.txt_product_quantity);
            holder.text_product_quantity = convertView.findViewById(R.id.text_product_quantity);
            holder.layout_quantitiy = convertView.findViewById(R.id.layout_quantitiy);
            holder.layout_cart_item = convertView.findViewById(R.id.layout_cart_item);
            holder.layout_minus = convertView.findViewById(R.id.layout_minus);
            holder.layout_plus = convertView.findViewById(R.id.layout_plus);
            holder.layout_swipe = convertView.findViewById(R.id.layout_swipe);
            holder.layout_swipe_delete = convertView.findViewById(R.id.layout_swipe_delete);

            convertView.setTag(holder);
        } else {
            //get view cache from view tags
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still shows the last item bound to it, so the branches below set
        // visibility, text and margins again rather than relying on layout defaults.
        Product product = item.getProduct();

        String productName = product.getName();
        // Replaces the numeric HTML entity for Ç that can appear in names; a null name is shown as
        // empty text.
        if (productName != null)
            productName = productName.replace("&#199;", "Ç");

        holder.txt_product_name.setText(productName);
        // The listener captures item, so each bind points it at the current row's product.
        holder.txt_product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.productDetail(item.getProduct().getId());
            }

        });

        // Only the first picture's thumbnail is shown. Without pictures the image and its click
        // listener are cleared, so a recycled row shows no other product's image.
        if (product.getProductPictures() != null && product.getProductPictures().size() > 0) {
            String imgUrl = product.getProductPictures().get(0).getThumbSize();
            CommonExtensionsKt.loadImage(holder.img_product, imgUrl);
            holder.img_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null)
                        callback.productDetail(item.getProduct().getId());
                }

            });
        } else {
            holder.img_product.setImageDrawable(null);
            holder.img_product.setOnClickListener(null);
        }

        // A product with at least one variant counts as in stock and uses only its first variant;
        // an empty or null variant list leads to the out-of-stock branch at the end.
        if (product.getProductVariants() != null && product.getProductVariants().size() > 0) {
            ProductVariant variant = product.getProductVariants().get(0);

            // A higher old price draws both prices in one text: the old one struck through, grey,
            // smaller and in the medium font, then the new price in bold with a medium TL suffix.
            if (variant.getOldPrice() > variant.getPrice()) {

                String oldPriceStr = Utils.formatPrice(variant.getOldPrice()) + " TL";
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                SpannableStringBuilder oldPriceS = new SpannableStringBuilder();
                oldPriceS.append(oldPriceStr);
                oldPriceS.setSpan(typefaceSpanMedium, 0, oldPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceS.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.warm_grey)), 0, oldPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceS.setSpan(strikethroughSpan, 0, oldPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan takes pixels here, since the dimension is read with
                // getDimensionPixelSize.
                int size = mContext.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
                oldPriceS.setSpan(new AbsoluteSizeSpan(size), 0, oldPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The leading space separates the two prices. If newPriceStr has length 6, bold
                // covers 0–6, index 6 is the space before TL, and TL (7–9) gets the medium font.
                String newPriceStr = " " + Utils.formatPrice(variant.getPrice());
                SpannableStringBuilder newPriceS = new SpannableStringBuilder();
                newPriceS.append(newPriceStr + " TL");
                // Fresh span objects are needed here. The medium span is already in oldPriceS, and
                // append copies span objects into priceText. Setting the same object again would
                // move its range instead of adding a second one.
                typefaceSpanBold = FontExtensionsKt.typeFaceSpan(mContext, R.string.font_bold);
                typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(mContext, R.string.font_medium);
                newPriceS.setSpan(typefaceSpanBold, 0, newPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newPriceS.setSpan(typefaceSpanMedium, newPriceStr.length() + 1, newPriceStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder priceText = new SpannableStringBuilder();
                priceText.append(oldPriceS).append(newPriceS);
                holder.txt_product_price.setText(priceText);
            } else {
                // Without a discount the price is plain text with no spans.
                String priceStr = Utils.formatPrice(variant.getPrice()) + " TL";
                holder.txt_product_price.setText(priceStr);
            }

            // Listeners are set on every bind because they capture position; a recycled row would
            // otherwise report the earlier row's index.
            holder.btn_delete.setOnClickListener(view -> {
                if (callback != null)
                    callback.deletePressed(position);
            });

            holder.btn_change_gift.setOnClickListener(view -> {
                if (callback != null)
                    callback.updateGift(position);
            });

            holder.layout_swipe_delete.setOnClickListener(view -> {
                if (callback != null)
                    callback.deletePressed(position);
            });

            // Special offer items and free items are gifts: quantity is shown as text only, the
            // stepper, delete button and swipe are off, the gift label shows, and the price is
            // hidden.
            if (item.isSpecialOfferItem() || (variant.getPrice() == 0)) {
                holder.text_product_quantity.setText(String.valueOf(item.getQuantity()) + " Adet");
                holder.layout_quantitiy.setVisibility(View.GONE);
                holder.txt_product_gift.setVisibility(View.VISIBLE);
                holder.btn_delete.setVisibility(View.GONE);
                holder.layout_swipe.setSwipeEnabled(false);

                if (item.isCartSpecialOffer()) { // cart special offer
                    // Only a product-level gift can be swapped; the change gift button, wired to
                    // updateGift above, is hidden for a cart offer.
                    holder.btn_change_gift.setVisibility(View.GONE);
                    holder.txt_product_gift.setText("Sepet Kampanyası");
                } else { // product special offer
                    holder.btn_change_gift.setVisibility(View.VISIBLE);
                    holder.txt_product_gift.setText("Hediye Ürün Kampanyası");
                }

                holder.txt_product_price.setVisibility(View.GONE);
                // Gift rows are not indented, which undoes any 50 px indent left by a child row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout_cart_item.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
                holder.layout_cart_item.setLayoutParams(layoutParams);
            } else {

                // A child item is indented by 50 raw pixels, has no quantity controls, delete or
                // swipe, and shows its price struck through.
                if (item.isChildItem()) {
                    holder.layout_quantitiy.setVisibility(View.GONE);
                    holder.txt_product_gift.setVisibility(View.GONE);
                    holder.btn_change_gift.setVisibility(View.GONE);
                    holder.btn_delete.setVisibility(View.GONE);
                    holder.layout_swipe.setSwipeEnabled(false);

                    String priceStr = Utils.formatPrice(variant.getPrice()) + " TL";
                    // BufferType.SPANNABLE makes getText return a Spannable, so the cast on the
                    // next line holds and the strike covers the whole price.
                    holder.txt_product_price.setText(priceStr, TextView.BufferType.SPANNABLE);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    ((Spannable) holder.txt_product_price.getText()).setSpan(strikethroughSpan, 0, holder.txt_product_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout_cart_item.getLayoutParams();
                    layoutParams.setMargins(50, 0, 0, 0);
                    holder.layout_cart_item.setLayoutParams(layoutParams);
                    holder.txt_product_price.setVisibility(View.VISIBLE);

                } else {
                    // A normal row shows the editable quantity and both quantity texts, enables
                    // delete and swipe, and hides the gift widgets.
                    holder.layout_quantitiy.setVisibility(View.VISIBLE);
                    holder.txt_product_quantity.setText(String.valueOf(item.getQuantity()));
                    holder.text_product_quantity.setText(String.valueOf(item.getQuantity()) + " Adet");
                    holder.txt_product_gift.setVisibility(View.GONE);
                    holder.btn_delete.setVisibility(View.VISIBLE);
                    holder.btn_change_gift.setVisibility(View.GONE);
                    holder.layout_swipe.setSwipeEnabled(true);
                    holder.txt_product_price.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout_cart_item.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0); // left, top, right, bottom
                    holder.layout_cart_item.setLayoutParams(layoutParams);
                }
            }

            // Both option texts come from the first variant; the group color is set again because
            // an out-of-stock bind may have left it red.
            holder.txt_product_variant_optiongroup.setText(product.getProductVariants().get(0).getOptionGroup());
            holder.txt_product_variant_optionvalue.setText(product.getProductVariants().get(0).getOptionValue());
            holder.txt_product_variant_optiongroup.setTextColor(greyishBrownColor);

            // The current quantity is read back from the text view, not from item, so repeated
            // taps before a refresh keep counting. From 3 a tap reports updatePressed(position, 2)
            // and shows 2; at 1 it asks for a delete instead of going to 0.
            holder.layout_minus.setOnClickListener(view -> {
                // parseInt needs plain digits; the normal branch, the only one that shows this
                // control, writes them with String.valueOf.
                int quantity = Integer.parseInt(holder.txt_product_quantity.getText().toString());
                if (callback != null && quantity > 1) {
                    quantity--;
                    callback.updatePressed(position, quantity);
                    holder.txt_product_quantity.setText(quantity + "");
                } else if (callback != null && quantity == 1) {
                    // delete operation
                    callback.deletePressed(position);
                }
            });

            holder.layout_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter sets no upper limit; from 2 a tap reports
                    // updatePressed(position, 3) and shows 3 at once.
                    int quantity = Integer.parseInt(holder.txt_product_quantity.getText().toString());
                    if (callback != null) {
                        quantity++;
                        callback.updatePressed(position, quantity);
                        holder.txt_product_quantity.setText(quantity + "");
                    }
                }
            });

        } else {
            // No variant means out of stock: the option group line becomes a red notice, quantity
            // and price are hidden, and only delete, by button or swipe, is offered.
            holder.txt_product_variant_optiongroup.setText("Seçtiğiniz ürüne ait stok tükenmiştir.");
            holder.txt_product_variant_optiongroup.setTextColor(redColor);
            holder.text_product_quantity.setText("");
            holder.layout_quantitiy.setVisibility(View.GONE);
            holder.txt_product_gift.setVisibility(View.GONE);
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.layout_swipe.setSwipeEnabled(true);
            holder.btn_change_gift.setVisibility(View.GONE);
            holder.txt_product_price.setVisibility(View.GONE);

            // These listeners repeat the in-stock ones because that block is skipped here, and
            // recycled views must still report this row's position.
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null)
                        callback.deletePressed(position);
                }
            });

            holder.layout_swipe_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null)
                        callback.deletePressed(position);
                }
            });

            // Cleared so a recycled row shows no option value from another product.
            holder.txt_product_variant_optionvalue.setText("");

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout_cart_item.getLayoutParams();
            // Child items keep their 50 px indent even when out of stock.
            if (item.isChildItem()) {
                layoutParams.setMargins(50, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.layout_cart_item.setLayoutParams(layoutParams);
        }

        return convertView;
    }

    /**
     * Caches the row's subviews so recycled rows skip findViewById; one is created per inflated
     * view and kept in its tag.
     */
    private static class ViewHolder {
        ImageView img_product;

        TextView txt_product_name;
        TextView txt_product_price;
        TextView txt_product_variant_optionvalue;
        TextView txt_product_variant_optiongroup;
        TextView text_product_quantity;
        TextView txt_product_quantity;

        TextView txt_product_gift;

        ImageView btn_delete;
        Button btn_change_gift;

        LinearLayout layout_quantitiy;
        LinearLayout layout_cart_item;
        LinearLayout
                layout_swipe_delete;
        FrameLayout layout_minus;
        FrameLayout layout_plus;

        SwipeLayout layout_swipe;
    }

    /**
     * Positions are indexes into the adapter's list; productDetail gets the product id, and
     * updatePressed gets the new quantity the row already shows.
     */
    public interface CartArrayAdapterCallback {
        void deletePressed(int position);

        void updatePressed(int position, int quantity);

        void updateGift(int position);

        void productDetail(int productId);
    }
}
