/*
 * Binds a list of product summaries into product-card rows for a RecyclerView, with endless
 * paging: when the last row is bound and more items are expected, the adapter asks its paging
 * callback for the next index range. Each bind resets every conditional view, such as stock label,
 * struck-through old price, discount pills, subscription badge, flash-sale countdown and badges,
 * so a recycled row keeps nothing from its previous product. Clicks on the row and on its basket
 * button go to the RecycleViewItemClick listener given through setOnItemCallback. Paging is
 * switched on and off through notifyMoreItems and notifyNoMoreItems, and the typeface spans and
 * brandName are fields shared across binds.
 */
package com.velberio.supplementler.menu.category;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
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
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.FlashSale;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import euromobileandroid.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list is kept by reference, not copied, and getItemCount reads its size on each call, so the
 * caller adds new pages by appending to that same list and then notifying the adapter.
 */
public class PagedProductLightArrayAdapter extends RecyclerView.Adapter<PagedProductLightArrayAdapter.ViewHolder> {
    Context context;
    List<ApiProductLight> productLightList;
    protected UserHelper mUserHelper;
    private PagedProductLightArrayAdapterCallback callback;
    /**
     * Width of each requested page: with pageSize 20 and 20 items loaded, binding position 19
     * requests indexes 20 to 40.
     */
    private final int mPageSize;
    /**
     * Gates paging requests; the constructor sets it to true, and it stays true until
     * notifyNoMoreItems is called.
     */
    private boolean mHasMoreItems = false;
    private boolean mIsAOKEnabled;
    private RecycleViewItemClick callBackItemClick;
    /**
     * Starts as the selected brand's name and is overwritten by each bound product that has a
     * non-empty brand name.
     */
    private String brandName = "";

    /**
     * Created in the constructor and reused as the same span objects across binds; the
     * discounted-price branch replaces both with fresh instances, and later binds use those.
     */
    MyTypeFaceSpan typefaceSpanBold;
    MyTypeFaceSpan typefaceSpanMedium;

    /**
     * onItemClick receives the bound adapter position; from this adapter addToCartClick always
     * gets the row's root layout, a null Product and the bound ApiProductLight.
     */
    public interface RecycleViewItemClick {
        void onItemClick(int position);

        void addToCartClick(ConstraintLayout parent, @Nullable Product product, @Nullable ApiProductLight apiProductLight);
    }

    /**
     * userHelper must be non-null, because getSelectedBrand is called on it directly; a null
     * selected brand leaves brandName empty.
     */
    public PagedProductLightArrayAdapter(Context ctx, ArrayList<ApiProductLight> productLightArrayList, int pageSize, UserHelper userHelper, boolean isAOKEnabled) {
        this.mUserHelper = userHelper;
        context = ctx;
        productLightList = productLightArrayList;
        mIsAOKEnabled = isAOKEnabled;
        mPageSize = pageSize;
        mHasMoreItems = true;
        ProductSpecification brand = mUserHelper.getSelectedBrand();
        if (brand != null) {
            brandName = brand.getName();
        }

        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(context, R.string.font_bold);
        typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(context, R.string.font_medium);
    }

    /**
     * fromIndex is the first index not yet loaded, and toIndex is fromIndex plus the page size.
     */
    public interface PagedProductLightArrayAdapterCallback {
        void loadMoreLight(int fromIndex, int toIndex);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_product_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Last item bound: request the next page
        if (position == getItemCount() - 1) {
            // Runs on every bind of the last row, not just the first one, so the same range can be
            // requested again until notifyNoMoreItems clears the flag or new items move the last
            // position.
            if (mHasMoreItems) {
                Log.d("callbackrefresh", "callbackrefresh");
                if (callback != null) {
                    callback.loadMoreLight(position + 1, position + mPageSize + 1);
                }
            }
        }

        ApiProductLight product = productLightList.get(position);

        // An empty or null brand name on the product leaves the previous brandName unchanged.
        String brandNameLoc = product.getBrandName();
        if (!TextUtils.isEmpty(brandNameLoc)) {
            brandName = brandNameLoc;
        }
        viewHolder.txt_product_name.setText(product.getName());

        if (!TextUtils.isEmpty(product.getThumbUrl())) {
            String thumbURL = product.getThumbUrl();
            CommonExtensionsKt.loadImage(viewHolder.img_product, thumbURL);
        } else {
            // Resource 0 clears the image, so a recycled row doesn't keep the previous product's
            // thumbnail.
            viewHolder.img_product.setImageResource(0);
        }
        float ratingValue = product.getRateUserValue();

        viewHolder.ratingBar.setRating(ratingValue);

        // Out of stock: the price text becomes a red bold label, and every discount, subscription
        // and flash-sale view is hidden.
        if (!product.isHasStock()) {

            SpannableStringBuilder priceStr = new SpannableStringBuilder();
            priceStr.append("TÜKENDİ");
            // The span range 0 to 7 covers exactly the 7 characters of the appended label.
            priceStr.setSpan(typefaceSpanBold, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.scarlet)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.txt_product_price.setText(priceStr);
            viewHolder.discountPercentage.setVisibility(View.GONE);
            // Tags the row with its price state: nonstock, discount, variant_discount or
            // notdiscount.
            viewHolder.lytMainListProductItem.setContentDescription("nonstock");
            viewHolder.lytVariantDiscount.setVisibility(View.GONE);
            viewHolder.subscriptionBadge.setVisibility(View.GONE);
            viewHolder.flashSale.setVisibility(View.GONE);
            viewHolder.flashSaleBadge.setVisibility(View.GONE);
        } else {


            // A product counts as discounted only when its old price is strictly greater than its
            // current price.
            if (product.getOldPrice() > product.getPrice()) {


                String priceStr = Utils.formatPrice(product.getOldPrice()) + " TL";

                final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

                SpannableStringBuilder oldPrice = new SpannableStringBuilder();
                oldPrice.append(priceStr);
                oldPrice.setSpan(typefaceSpanMedium, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.warm_grey)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPrice.setSpan(strikethroughSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int dimenSize = context.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(dimenSize);
                oldPrice.setSpan(sizeSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The leading space separates the struck-through old price from the new one. If
                // newPriceString is 6 characters, the text is that string plus " TL", 9 characters
                // in all: bold covers 0 to 6, and medium covers 7 to 9, which is just "TL".
                String newPriceString = " " + Utils.formatPrice(product.getPrice());

                SpannableStringBuilder newPrice = new SpannableStringBuilder();
                newPrice.append(newPriceString).append(" TL");

                //BOLD AND MEDIUM FONT
                typefaceSpanBold = FontExtensionsKt.typeFaceSpan(context, R.string.font_bold);
                typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(context, R.string.font_medium);
                newPrice.setSpan(typefaceSpanBold, 0, newPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newPrice.setSpan(typefaceSpanMedium, newPriceString.length() + 1, newPriceString.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder allPrice = new SpannableStringBuilder();
                allPrice.append(oldPrice).append(newPrice);

                viewHolder.txt_product_price.setText(allPrice);

                // An empty discount text shows no pill, even when the price is discounted; a
                // variant-priced product uses the variant layout instead of the plain percentage
                // view.
                if (!Objects.equals(product.getDiscountPercentageWithText(), "")) {

                    if (product.getHasProductVariantPrice()) {
                        viewHolder.lytMainListProductItem.setContentDescription("variant_discount");
                        viewHolder.lytVariantDiscount.setVisibility(View.VISIBLE);
                        viewHolder.discountPercentage.setVisibility(View.GONE);
                        viewHolder.txtVariantDiscountRate.setText(product.getDiscountPercentageWithText());
                    } else {
                        viewHolder.lytMainListProductItem.setContentDescription("discount");
                        viewHolder.discountPercentage.setText(product.getDiscountPercentageWithText());
                        viewHolder.discountPercentage.setVisibility(View.VISIBLE);
                        viewHolder.lytVariantDiscount.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.lytMainListProductItem.setContentDescription("notdiscount");
                    viewHolder.lytVariantDiscount.setVisibility(View.GONE);
                    viewHolder.discountPercentage.setVisibility(View.GONE);
                }

            } else {
                viewHolder.lytMainListProductItem.setContentDescription("notdiscount");
                // Same span layout as the discounted new price, only without the leading space:
                // bold over the number and medium over the "TL" after it.
                String priceStr = "" + Utils.formatPrice(product.getPrice());

                SpannableStringBuilder price = new SpannableStringBuilder();
                price.append(priceStr).append(" TL");
                price.setSpan(typefaceSpanBold, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(typefaceSpanMedium, priceStr.length() + 1, priceStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.txt_product_price.setText(price);
                viewHolder.discountPercentage.setVisibility(View.GONE);
                viewHolder.lytVariantDiscount.setVisibility(View.GONE);
            }
            viewHolder.txt_product_price.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

            // Counts as a flash sale only with a sale object, an end date and a positive
            // timestamp; any one missing hides the countdown and its badge.
            boolean hasFlashSale = product.getFlashSale() != null && product.getFlashSale().getEndDate() != null && product.getFlashSale().getTimeStamp() > 0;

            // The subscription badge needs every condition true at once. Hiding productBadge here
            // is not final, because the productBadge check at the end of the bind sets its
            // visibility again.
            if (mIsAOKEnabled && product.isHasStock() && product.hasSubscriptionInfo() && Objects.equals(product.getDiscountPercentageWithText(), "") && !product.getHasProductVariantPrice() && !hasFlashSale) {
                viewHolder.subscriptionBadge.setVisibility(View.VISIBLE);
                viewHolder.productBadge.setVisibility(View.GONE);
            } else {
                viewHolder.subscriptionBadge.setVisibility(View.GONE);
            }

            //Flash sale
            if (hasFlashSale) {
                viewHolder.flashSale.setVisibility(View.VISIBLE);
                // The timer only starts if the holder is still at this position, and each tick
                // checks again, so a holder recycled for another row isn't updated with this
                // product's remaining time.
                if (viewHolder.getAbsoluteAdapterPosition() == position) {
                    product.startTimer(() -> {
                        if (viewHolder.getAbsoluteAdapterPosition() == position) setTime(
                            viewHolder.flashSale.findViewById(R.id.hour),
                            viewHolder.flashSale.findViewById(R.id.minute),
                            viewHolder.flashSale.findViewById(R.id.second),
                            product.getFlashSale()
                        );
                    });
                }
                viewHolder.flashSaleBadge.setVisibility(View.VISIBLE);
                viewHolder.productBadge.setVisibility(View.GONE);
                viewHolder.img_badge.setVisibility(View.GONE);
                viewHolder.lytVariantDiscount.setVisibility(View.GONE);
                // Fills the countdown at once, so the row shows a time before the first timer
                // tick.
                setTime(
                    viewHolder.flashSale.findViewById(R.id.hour),
                    viewHolder.flashSale.findViewById(R.id.minute),
                    viewHolder.flashSale.findViewById(R.id.second),
                    product.getFlashSale()
                );
                ((TextView) viewHolder.flashSaleBadge.findViewById(R.id.discountPercent)).setText(product.getFlashSale().getDiscountPercentage() != null ? "%" + product.getFlashSale().getDiscountPercentage().toString() : "");
            } else {
                viewHolder.flashSale.setVisibility(View.GONE);
                viewHolder.flashSaleBadge.setVisibility(View.GONE);
            }
        }

        // A zero rating hides the whole rating bar rather than showing empty stars.
        if (ratingValue == 0.0f) {
            viewHolder.ratingBar.setVisibility(View.GONE);
        } else {
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
        }

        // Runs after the flash-sale block, so a non-zero special badge makes img_badge visible
        // again even though a flash sale hid it.
        if (product.getSpecialBadge() != 0) {
            viewHolder.img_badge.setImageResource(product.getSpecialBadge());
            viewHolder.img_badge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_badge.setVisibility(View.GONE);
        }

        if (product.getProductCommentCount() > 0) {
            viewHolder.commentCount.setText("(" + product.getProductCommentCount() + ")");
        } else {
            viewHolder.commentCount.setText("");
        }

        ConstraintLayout clProductLayout = (ConstraintLayout) viewHolder.itemView;

        // Template 7 or no stock turns the button into a review action that opens the item, the
        // same as a row click, instead of adding to the cart.
        if (product.getProductTemplateId() == 7 || !product.isHasStock()) {
            viewHolder.addToBasket.setText(R.string.review_product);
            // The lambda captures the bind-time position, not a live adapter position.
            viewHolder.addToBasket.setOnClickListener(view -> callBackItemClick.onItemClick(position));
        } else {
            viewHolder.addToBasket.setText(R.string.add_to_basket);
            // Passes the row's root layout with the product so the listener can work with the
            // card's views.
            viewHolder.addToBasket.setOnClickListener(view -> callBackItemClick.addToCartClick(clProductLayout, null, product));
        }

        // The whole row opens the item at the position captured when it was bound.
        viewHolder.layout_row_item.setOnClickListener(view -> callBackItemClick.onItemClick(position));

        // Decides productBadge visibility last, after the subscription and flash-sale branches may
        // have hidden it.
        if (product.getProductBadge() > 0) {
            viewHolder.productBadge.setVisibility(View.VISIBLE);
            viewHolder.productBadge.setImageResource(product.getProductBadge());
        } else {
            viewHolder.productBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the remaining milliseconds into zero-padded parts: 3,725,000 ms gives 3725 s, so
     * seconds 5, minutes 62 % 60 = 2, hours 1, which shows "01", "02", "05". Hours are not
     * wrapped, so 26 hours left shows "26". The extra % 60 in the formatting changes nothing,
     * because both values are already under 60.
     */
    private void setTime(TextView hour, TextView minute, TextView second, FlashSale flashSale) {
        long sec = (flashSale.getTimeRemaining() / 1000) % 60;
        long min = (flashSale.getTimeRemaining() / (60 * 1000)) % 60;
        long hrs = flashSale.getTimeRemaining() / (60 * 60 * 1000);
        hour.setText(String.format("%02d", hrs));
        minute.setText(String.format("%02d", (min % 60)));
        second.setText(String.format("%02d", sec % 60));
    }

    @Override
    public int getItemCount() {
        return productLightList.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binds don't have to search the
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_product_name;
        public ImageView img_product;
        public ImageView img_badge;
        public TextView txt_product_price;
        public RatingBar ratingBar;
        public LinearLayout layout_row_item;
        public TextView addToBasket;
        public TextView commentCount;
        public TextView discountPercentage;
        public LinearLayout lytVariantDiscount;
        public TextView txtVariantDiscountRate;
        public ImageView productBadge;
        public ImageView subscriptionBadge;
        public ConstraintLayout lytMainListProductItem;
        public ConstraintLayout flashSale;
        public LinearLayout flashSaleBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            img_product = itemView.findViewById(R.id.img_product);
            img_badge = itemView.findViewById(R.id.img_badge);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            ratingBar = itemView.findViewById(R.id.rb_product_rating);
            layout_row_item = itemView.findViewById(R.id.layout_row_item);
            addToBasket = itemView.findViewById(R.id.addToBasket);
            commentCount = itemView.findViewById(R.id.commentCount);
            discountPercentage = itemView.findViewById(R.id.discountPercentage);
            lytVariantDiscount = itemView.findViewById(R.id.lytVariantDiscount);
            txtVariantDiscountRate = itemView.findViewById(R.id.txtVariantDiscountRate);
            productBadge = itemView.findViewById(R.id.productBadge);
            subscriptionBadge = itemView.findViewById(R.id.subscriptionBadge);
            lytMainListProductItem = itemView.findViewById(R.id.lytMainListProductItem);
            flashSaleBadge = itemView.findViewById(R.id.flashSaleBadge);
            // The flashSale field is bound to the flashSaleItem view, which holds the hour, minute
            // and second texts that setTime writes to.
            flashSale = itemView.findViewById(R.id.flashSaleItem);
        }
    }

    /**
     * Stops further loadMoreLight requests from last-row binds.
     */
    public void notifyNoMoreItems() {
        mHasMoreItems = false;
    }

    /**
     * Turns last-row page requests back on, for example after the data is reloaded.
     */
    public void notifyMoreItems() {
        mHasMoreItems = true;
    }

    /**
     * Without a paging callback the last-row check still runs but requests nothing.
     */
    public void setCallback(PagedProductLightArrayAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Every click handler calls this listener without checking it, so it has to be set before rows
     * can be clicked.
     */
    public void setOnItemCallback(RecycleViewItemClick callback) {
        callBackItemClick = callback;
    }
}
