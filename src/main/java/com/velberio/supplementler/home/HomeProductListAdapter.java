/*
 * Binds a list of ApiProductLight into product cards for a RecyclerView: image, name, star rating,
 * a price line built from styled spans, stock-dependent discount and badge views, an add-to-basket
 * or review action, and a live flash-sale countdown. Taps are forwarded as positions to the
 * RecycleViewItemClick set through setOnItemCallback, which must be set before any card is tapped
 * because the click lambdas call it unchecked. Each holder remembers the id of the product last
 * bound to it, and the countdown callback compares against that id so a recycled card is not
 * overwritten by another product's timer.
 */
package com.velberio.supplementler.home;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.FlashSale;

import euromobileandroid.utils.Utils;

import java.util.List;
import java.util.Objects;

public class HomeProductListAdapter extends RecyclerView.Adapter<HomeProductListAdapter.ViewHolder> {
    /**
     * Receives card taps; positions are adapter positions into the list given to the constructor.
     */
    public interface RecycleViewItemClick {
        void onProductDetailClick(int position);
        void onAddToBasketClick(View view, int position, ConstraintLayout clProductLayout);
    }

    private List<ApiProductLight> mProductList;

    public Activity activity;
    private RecycleViewItemClick callBackItemClick;
    /**
     * Decides, together with product data, whether the subscription badge may appear on a card.
     */
    private boolean mIsAOKEnabled;
    private MyTypeFaceSpan typefaceSpanBold;
    private MyTypeFaceSpan typefaceSpanMedium;


    public HomeProductListAdapter(Activity activity, List<ApiProductLight> productList, boolean isAOKEnabled) {
        mProductList = productList;
        this.activity = activity;
        mIsAOKEnabled = isAOKEnabled;
        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(activity, R.string.font_bold);
        typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(activity, R.string.font_medium);
    }

    public void setOnItemCallback(RecycleViewItemClick callback) {
        this.callBackItemClick = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View photoView = inflater.inflate(R.layout.main_list_product_item, parent, false);
        return new ViewHolder(photoView);
    }

    /**
     * Sets both the shown and the hidden state of each optional view on every bind, because
     * holders are reused and would otherwise keep another product's badges, tags or countdown.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ApiProductLight apiProduct = mProductList.get(position);

        String productId = String.valueOf(apiProduct.getId());
        // Recorded before any timer starts; the flash-sale callback below compares against it to
        // detect that this holder was rebound.
        holder.boundProductId = productId;

        CommonExtensionsKt.loadImage(holder.img_product, apiProduct.getThumbUrl());
        holder.txt_product_name.setText(apiProduct.getName());

        // The general rating string is parsed and divided by 20 to fit the rating bar, e.g. "90"
        // gives 4.5 stars; a string that is not a number makes parseDouble throw
        // NumberFormatException.
        holder.ratingBar.setRating((float) Double.parseDouble(apiProduct.getRateGeneralValue()) / 20);

        // Only a strictly higher old price shows the struck-through old price; equal prices fall
        // to the plain branch.
        if (apiProduct.getOldPrice() > apiProduct.getPrice()) {
            String oldPrice = Utils.formatPrice(apiProduct.getOldPrice()) + " TL";
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            final SpannableStringBuilder oldPriceStringBuilder = new SpannableStringBuilder();
            oldPriceStringBuilder.append(oldPrice);
            oldPriceStringBuilder.setSpan(typefaceSpanMedium, 0, oldPrice.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            oldPriceStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.warm_grey)), 0, oldPrice.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            oldPriceStringBuilder.setSpan(strikethroughSpan, 0, oldPrice.length(),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            int textSizePx = activity.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
            oldPriceStringBuilder.setSpan(new AbsoluteSizeSpan(textSizePx), 0, oldPrice.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The leading space separates the new price from the old one once both builders are
            // joined in cs.
            String productPrice = " " + Utils.formatPrice(apiProduct.getPrice());
            final SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder();
            productPrice = productPrice + " TL";
            priceStringBuilder.append(productPrice);

            // New span instances are created so the price builder gets span objects distinct from
            // the medium span already attached to the old price, since both end up in the same
            // combined text.
            typefaceSpanBold = FontExtensionsKt.typeFaceSpan(activity, R.string.font_bold);
            typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(activity, R.string.font_medium);
            // Bold covers the leading space and the number, medium covers the final "TL": if
            // formatPrice returns "12,50", the text " 12,50 TL" has length 9, bold spans 0 to 6
            // and medium spans 7 to 9, leaving the space at 6 unstyled.
            priceStringBuilder.setSpan(typefaceSpanBold, 0, productPrice.length() - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStringBuilder.setSpan(typefaceSpanMedium, productPrice.length() - 2, productPrice.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder cs = new SpannableStringBuilder();
            cs.append(oldPriceStringBuilder).append(priceStringBuilder);
            holder.txt_product_price.setText(cs);

        } else {
            CharSequence productPrice = Utils.formatPrice(apiProduct.getPrice());
            final SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder();
            priceStringBuilder.append(productPrice).append(" TL");

            priceStringBuilder.setSpan(typefaceSpanBold, 0, productPrice.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets skip the space after the number: for a formatted price of length 5, bold
            // covers 0 to 5 and medium covers the "TL" at 6 to 8.
            priceStringBuilder.setSpan(typefaceSpanMedium, productPrice.length() + 1, productPrice.length() + 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txt_product_price.setText(priceStringBuilder);
        }

        // The special badge value is used directly as a drawable resource id; zero means no badge.
        if (apiProduct.getSpecialBadge() != 0) {
            holder.img_badge.setImageResource(apiProduct.getSpecialBadge());
            holder.img_badge.setVisibility(View.VISIBLE);
        } else {
            holder.img_badge.setVisibility(View.GONE);
        }

        if (apiProduct.getProductCommentCount() > 0) {
            holder.commentCount.setText("("+apiProduct.getProductCommentCount()+")");
        } else {
            holder.commentCount.setText("");
        }

        holder.layout.setOnClickListener(v -> callBackItemClick.onProductDetailClick(position));
        ConstraintLayout clProductLayout = (ConstraintLayout) holder.itemView;
        // Products with template id 7 or without stock cannot be added from the card, so the
        // button is relabelled and leads to the product detail instead.
        if ( apiProduct.getProductTemplateId() == 7 || !apiProduct.isHasStock() ) {
            holder.addToBasket.setText(R.string.review_product);
            holder.addToBasket.setOnClickListener(v -> callBackItemClick.onProductDetailClick(position));
        } else {
            holder.addToBasket.setText(R.string.add_to_basket);
            // The card's root ConstraintLayout is passed along; the home product list fragment
            // keeps it and animates it to the basket after a successful add.
            holder.addToBasket.setOnClickListener(v -> callBackItemClick.onAddToBasketClick(v, position, clProductLayout));
        }

        // The content descriptions set in this block tag each card with one of four states:
        // variant_discount, discount, notdiscount or notstock.
        if (apiProduct.isHasStock()) { // stok var
            holder.lytVariantDiscount.setVisibility(View.VISIBLE);

            // yuzde indirim var
            if (!Objects.equals(apiProduct.getDiscountPercentageWithText(), "")) { //indirim varsa
                // With a variant price the discount text goes into the variant tag and the
                // percentage tag is hidden; otherwise the reverse.
                if (apiProduct.getHasProductVariantPrice()) {
                    holder.lytMainListProductItem.setContentDescription("variant_discount"); // indirim etiketi
                    holder.lytVariantDiscount.setVisibility(View.VISIBLE); // varyant indirim etiketi gorunur
                    holder.discountPercentage.setVisibility(View.GONE); // yuzde indirim etiketi gizli
                    holder.txtVariantDiscountRate.setText(apiProduct.getDiscountPercentageWithText());
                } else {
                    holder.lytMainListProductItem.setContentDescription("discount"); // indirim etiketi
                    holder.discountPercentage.setText(apiProduct.getDiscountPercentageWithText()); // yuzde indirim etiketi degisir
                    holder.discountPercentage.setVisibility(View.VISIBLE); // yuzde indirim etiketi gorunur
                    holder.lytVariantDiscount.setVisibility(View.GONE); // varyant indirim etiketi gizli
                }
            } else { // indirim yoksa
                holder.lytVariantDiscount.setVisibility(View.GONE);
                holder.discountPercentage.setVisibility(View.GONE);
                holder.lytMainListProductItem.setContentDescription("notdiscount");
            }
        } else { // stokta yoksa
            holder.lytMainListProductItem.setContentDescription("notstock");
            holder.lytVariantDiscount.setVisibility(View.GONE); // varyant indirim etiketi gizli
            holder.discountPercentage.setVisibility(View.GONE); // yuzde indirim etiketi gizli
        }

        // The product badge is also a resource id; later steps may hide it again for the
        // subscription badge or a flash sale.
        if (apiProduct.getProductBadge() > 0) {
            holder.productBadge.setVisibility(View.VISIBLE);
            holder.productBadge.setImageResource(apiProduct.getProductBadge());
        } else {
            holder.productBadge.setVisibility(View.GONE);
        }

        // A flash sale counts only when it exists, has an end date and has a positive timestamp;
        // any missing part leaves the countdown hidden.
        boolean hasFlashSale = (apiProduct.getFlashSale() != null && apiProduct.getFlashSale().getEndDate() != null && apiProduct.getFlashSale().getTimeStamp() > 0);

        // The subscription badge appears only for an in-stock product with subscription info, no
        // discount text, no variant price and no flash sale, with the AOK flag on, and it replaces
        // the product badge.
        if (mIsAOKEnabled && apiProduct.isHasStock() && apiProduct.hasSubscriptionInfo()
                && Objects.equals(apiProduct.getDiscountPercentageWithText(), "")
                && !apiProduct.getHasProductVariantPrice()
                && !hasFlashSale) {
            holder.subscriptionBadge.setVisibility(View.VISIBLE);
            holder.productBadge.setVisibility(View.GONE);
        } else {
            holder.subscriptionBadge.setVisibility(View.GONE);
        }

        // Called on every bind before the flash-sale check, so startTimer below is always preceded
        // by stopTimer on the same product.
        apiProduct.stopTimer();

        if (hasFlashSale) {
            holder.flashSale.setVisibility(View.VISIBLE);

            if (holder.boundProductId != null && holder.boundProductId.equals(productId)) {
                // Each tick first checks that the holder still shows this product; if the holder
                // has been rebound to another id, the tick leaves the card alone.
                apiProduct.startTimer(() -> {
                    if (!productId.equals(holder.boundProductId)) {
                        return;
                    }
                    // Once the remaining time reaches zero the countdown view is hidden; until
                    // then each tick rewrites the hour, minute and second labels.
                    if (apiProduct.getFlashSale().getTimeRemainingLong() <= 0) {
                        holder.flashSale.setVisibility(View.GONE);
                    } else {
                        setTime((TextView) holder.flashSale.findViewById(R.id.hour), (TextView) holder.flashSale.findViewById(R.id.minute), (TextView) holder.flashSale.findViewById(R.id.second), apiProduct.getFlashSale());
                    }
                });
            }

            // A running flash sale takes precedence: its badge is shown, the product badge,
            // special badge and variant discount tag are hidden, and the labels are filled at once
            // rather than waiting for the first tick.
            holder.flashSaleBadge.setVisibility(View.VISIBLE);
            holder.productBadge.setVisibility(View.GONE);
            holder.img_badge.setVisibility(View.GONE);
            holder.lytVariantDiscount.setVisibility(View.GONE);
            setTime((TextView) holder.flashSale.findViewById(R.id.hour), (TextView) holder.flashSale.findViewById(R.id.minute), (TextView) holder.flashSale.findViewById(R.id.second), apiProduct.getFlashSale());

            TextView discountPercent = holder.flashSaleBadge.findViewById(R.id.discountPercent);
            // A percent sign is prefixed to the sale's discount value; a null value leaves the
            // text empty.
            discountPercent.setText(apiProduct.getFlashSale().getDiscountPercentage() != null ? "%" + apiProduct.getFlashSale().getDiscountPercentage().toString() : "");
            
        } else {
            holder.flashSale.setVisibility(View.GONE);
            holder.flashSaleBadge.setVisibility(View.GONE);
        }
    }


    /**
     * Splits the remaining milliseconds into whole hours, minutes within the hour and seconds
     * within the minute, each padded to two digits; e.g. 3,725,000 ms gives 01, 02 and 05. Hours
     * are not wrapped at 24, so 100 hours shows as 100.
     */
    private void setTime(TextView hour, TextView minute, TextView second, FlashSale flashSale) {
        long seconds = (flashSale.getTimeRemaining() / 1000) % 60;
        long minutes = (flashSale.getTimeRemaining() / (1000 * 60)) % 60;

        hour.setText(String.format("%02d", flashSale.getTimeRemaining() / (1000 * 60 * 60)));
        minute.setText(String.format("%02d", minutes % 60));
        second.setText(String.format("%02d", seconds % 60));
    }


    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_product_name;
        public ImageView img_product;
        public ImageView img_badge;
        public TextView txt_product_price;
        public RatingBar ratingBar;
        public TextView addToBasket;
        public LinearLayout layout;
        public TextView commentCount;
        public LinearLayout lytVariantDiscount;
        public TextView discountPercentage;
        public TextView txtVariantDiscountRate;
        public ImageView productBadge;
        public ConstraintLayout lytMainListProductItem;
        public ImageView subscriptionBadge;
        public LinearLayout flashSaleBadge;
        public ConstraintLayout flashSale;

        /**
         * Null until the first bind; compared as a string with the product id captured by each
         * countdown callback.
         */
        public String boundProductId = null;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            img_product = itemView.findViewById(R.id.img_product);
            img_badge = itemView.findViewById(R.id.img_badge);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            ratingBar = itemView.findViewById(R.id.rb_product_rating);
            addToBasket = itemView.findViewById(R.id.addToBasket);
            layout = itemView.findViewById(R.id.layout_row_item);
            commentCount = itemView.findViewById(R.id.commentCount);
            discountPercentage = itemView.findViewById(R.id.discountPercentage);
            lytVariantDiscount = itemView.findViewById(R.id.lytVariantDiscount);
            txtVariantDiscountRate = itemView.findViewById(R.id.txtVariantDiscountRate);
            productBadge = itemView.findViewById(R.id.productBadge);
            lytMainListProductItem = itemView.findViewById(R.id.lytMainListProductItem);
            subscriptionBadge = itemView.findViewById(R.id.subscriptionBadge);
            flashSaleBadge = itemView.findViewById(R.id.flashSaleBadge);
            flashSale = itemView.findViewById(R.id.flashSaleItem);

        }
    }
}
