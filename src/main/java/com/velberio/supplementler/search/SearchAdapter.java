/*
 * RecyclerView adapter that shows product cards for search results and asks for more pages as the
 * user scrolls. onBindViewHolder fills each card from an ApiProductLight: name, thumbnail, rating,
 * a styled price line, a discount or variant-discount tag, comment count, product badge,
 * subscription badge and a flash-sale countdown. The price line is a sold-out label, a struck old
 * price followed by the new price, or a plain price. Binding the last row while mHasMoreItems is
 * true calls the paging callback, and the host clears or restores that flag with notifyNoMoreItems
 * and notifyMoreItems. Taps on the card and on its basket button go to the item-click callback
 * given to setOnItemCallback.
 */
package com.velberio.supplementler.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.menu.category.PagedProductLightArrayAdapter;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.FlashSale;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import euromobileandroid.utils.Utils;

import java.util.List;
import java.util.Objects;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder>  {

    /**
     * Starts as the selected brand's name from UserHelper and is overwritten by the brand name of
     * each bound item whose brand name is not empty.
     */
    private String brandName = "";
    /**
     * The list object passed to the constructor is stored by reference, so changes the caller
     * makes to it appear here once the adapter is notified.
     */
    List<ApiProductLight> productLightList;
    Context context;
    private boolean mIsAOKEnabled;

    protected UserHelper mUserHelper;
    private PagedProductLightArrayAdapter.RecycleViewItemClick callBackItemClick;
    private final int mPageSize;

    private PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback callback;
    /**
     * Starts true; while it is true, binding the last row triggers a page request.
     */
    private boolean mHasMoreItems;
    /**
     * Built from font resources and applied as spans to the price text.
     */
    MyTypeFaceSpan typefaceSpanBold, typefaceSpanMedium;

    public SearchAdapter(Context c, List<ApiProductLight> productFilteredList, int pageSize, UserHelper mUserHelper, boolean mIsAOKEnabled)
    {
        this.mUserHelper = mUserHelper;
        context = c;
        productLightList = productFilteredList;
        this.mIsAOKEnabled = mIsAOKEnabled;
        mPageSize = pageSize;
        mHasMoreItems = true;
        // mUserHelper is dereferenced here, but a null selected brand is allowed and leaves
        // brandName empty.
        ProductSpecification brandSpecification = mUserHelper.getSelectedBrand();
        if (brandSpecification != null) brandName = brandSpecification.getName();

        typefaceSpanBold = FontExtensionsKt.typeFaceSpan(context,R.string.font_bold);

        typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(context,R.string.font_medium);
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_product_item,parent,false);
        return new SearchAdapter.ViewHolder(v);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(final SearchAdapter.ViewHolder holder, int position) {
        final int itemCount = this.getItemCount();
        // Binding the last item requests the next page
        if (position == itemCount - 1 && mHasMoreItems) {
            if (this.callback != null) {
                // Requests the range that starts just past the last row. For example, with 20
                // rows, a page size of 20 and position 19, this asks for 20 to 40. No request is
                // made when no paging callback has been set.
                this.callback.loadMoreLight(position + 1, mPageSize + position + 1);
            }
        }

        ApiProductLight item = productLightList.get(position);
        final int pos = position;

        String brandName = item.getBrandName();
        if (!TextUtils.isEmpty(brandName)) this.brandName = brandName;

        holder.txt_product_name.setText(item.getName());

        if (!TextUtils.isEmpty(item.getThumbUrl())) {

            String imageWithSize = item.getThumbUrl();

            CommonExtensionsKt.loadImage(holder.img_product, imageWithSize);

        } else {
            // Resource id 0 clears the image, so a recycled holder does not keep the previous
            // product's picture.
            holder.img_product.setImageResource(0);
        }
        float rating = item.getRateUserValue();
        if(holder.ratingBar!=null) {
            // A rating of exactly 0 hides the bar instead of showing empty stars. ratingBar may be
            // absent from the layout, which is why it is checked for null.
            if (rating == 0)
                holder.ratingBar.setVisibility(View.GONE);
            else {
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(rating);
            }
        }

        if (item.isHasStock() == false) {
            SpannableStringBuilder spanString = new SpannableStringBuilder();
            spanString.append("TÜKENDİ");
            // The spans cover characters 0 to 7, which is the whole seven-letter sold-out label.
            spanString.setSpan(typefaceSpanBold, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.scarlet)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txt_product_price.setText(spanString);
            holder.discountPercentage.setVisibility(View.GONE);
            holder.lytVariantDiscount.setVisibility(View.GONE);
            // The content description records which price state the row is in: nonstock,
            // variant_discount, discount or notdiscount.
            holder.lytMainListProductItem.setContentDescription("nonstock");
        } else {
            // Only a strictly higher old price shows the struck-through old price. An old price
            // that is equal or lower falls to the plain-price branch.
            if (item.getOldPrice() > item.getPrice()) {
                String oldPrice = Utils.formatPrice(item.getOldPrice()) + " TL";
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                SpannableStringBuilder spanString = new SpannableStringBuilder();

                spanString.append(oldPrice);
                spanString.setSpan(typefaceSpanMedium, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.warm_grey)), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(STRIKE_THROUGH_SPAN, 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int oldpriceTextSize = context.getResources().getDimensionPixelSize(R.dimen.oldprice_text_size);
                spanString.setSpan(new AbsoluteSizeSpan(oldpriceTextSize), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The leading space separates the new price from the struck old price. For
                // example, with a formatted price of 5 characters, price has length 6 and the
                // builder holds price plus " TL". Bold then covers 0 to 6, and medium covers 7 to
                // 9, the letters TL after the space.
                String price = " " + Utils.formatPrice(item.getPrice());
                SpannableStringBuilder spanStringPrice = new SpannableStringBuilder();
                spanStringPrice.append(price).append(" TL");


                // New span instances are needed here. A span object that is already attached is
                // moved when it is set again, and the old-price builder already holds the earlier
                // typefaceSpanMedium. Reusing it would pull that font off the old price when the
                // two builders are appended together.
                typefaceSpanBold = FontExtensionsKt.typeFaceSpan(context,R.string.font_bold);
                typefaceSpanMedium = FontExtensionsKt.typeFaceSpan(context,R.string.font_medium);

                spanStringPrice.setSpan(typefaceSpanBold, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStringPrice.setSpan(typefaceSpanMedium, price.length() + 1, price.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();
                spanStringBuilder.append(spanString).append(spanStringPrice);

                holder.txt_product_price.setText(spanStringBuilder);

                // An empty discount text means no percentage tag. Otherwise the tag is shown
                // either as the variant-discount box or as the plain percentage label, never both.
                if (!Objects.equals(item.getDiscountPercentageWithText(), "")) {
                    // Ürün Varyasyonları Varsa
                    if (item.getHasProductVariantPrice()) {
                        holder.lytMainListProductItem.setContentDescription("variant_discount");
                        holder.lytVariantDiscount.setVisibility(View.VISIBLE);
                        holder.discountPercentage.setVisibility(View.GONE);

                        holder.txtVariantDiscountRate.setText(item.getDiscountPercentageWithText());

                    }
                    // Ürün Varyasyonları Yoksa
                    else {
                        holder.lytMainListProductItem.setContentDescription("discount");
                        holder.discountPercentage.setText(item.getDiscountPercentageWithText());
                        holder.discountPercentage.setVisibility(View.VISIBLE);
                        holder.lytVariantDiscount.setVisibility(View.GONE);
                    }

                } else {
                    holder.lytMainListProductItem.setContentDescription("notdiscount");
                    holder.discountPercentage.setVisibility(View.GONE);
                    holder.lytVariantDiscount.setVisibility(View.GONE);
                }

            } else {
                holder.lytMainListProductItem.setContentDescription("notdiscount");
                String price = Utils.formatPrice(item.getPrice()) + "";

                SpannableStringBuilder spanStringPrice = new SpannableStringBuilder();
                spanStringPrice.append(price).append(" TL");
                spanStringPrice.setSpan(typefaceSpanBold, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStringPrice.setSpan(typefaceSpanMedium, price.length() + 1, price.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.txt_product_price.setText(spanStringPrice);

                if (holder.discountPercentage != null)
                    holder.discountPercentage.setVisibility(View.GONE);
                holder.lytVariantDiscount.setVisibility(View.GONE);
            }


            holder.txt_product_price.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        if(item.getProductCommentCount() > 0) {
            // Shows the count in parentheses, so 12 comments becomes (12). A count of zero or less
            // leaves the text empty.
            holder.commentCount.setText("(" + item.getProductCommentCount() + ")");
        } else {
            holder.commentCount.setText("");
        }

        final ConstraintLayout clProductLayout = (ConstraintLayout) holder.itemView;

        int templateId = item.getProductTemplateId();
        // Template 7 products and out-of-stock products get a review button instead of
        // add-to-basket, and the click handler below applies the same test.
        boolean isTemplateSeven = templateId == 7;

        if(isTemplateSeven || !item.isHasStock()){
            holder.addToBasket.setText(R.string.review_product);
        }
        else {
            holder.addToBasket.setText(R.string.add_to_basket);
        }


        // Passes the card layout and the item to addToCartClick. onItemClick receives the position
        // captured at bind time.
        holder.addToBasket.setOnClickListener(view -> {
            if(isTemplateSeven || !item.isHasStock()){
                // inceleme sayfasına gitti
                callBackItemClick.onItemClick(position);
            }
            else {
                // Sepete ekledi
                callBackItemClick.addToCartClick(clProductLayout,null, item);
            }
        });

        holder.layout_row_item.setOnClickListener(view -> callBackItemClick.onItemClick(position));

        // Discount & yeni ürün badge kontrolü
        if(item.getProductBadge() > 0) {

            // The badge value is used directly as a drawable resource id, and any positive value
            // is shown.
            holder.productImageBadge.setVisibility(View.VISIBLE);
            holder.productImageBadge.setImageResource(item.getProductBadge());
        } else {
            holder.productImageBadge.setVisibility(View.GONE);
        }

        // Çalışan FlashSale kontrolü
        boolean isFlashSale = item.getFlashSale() != null
                && item.getFlashSale().getEndDate() != null
                && item.getFlashSale().getTimeStamp() > 0;
        // The subscription badge appears only for in-stock items with subscription info while the
        // feature flag is on, and only when no other price promotion applies: no discount text, no
        // variant pricing and no running flash sale. It replaces the product badge.
        if(mIsAOKEnabled && item.isHasStock() && item.hasSubscriptionInfo() && Objects.equals(item.getDiscountPercentageWithText(), "") && !item.getHasProductVariantPrice() && !isFlashSale)
        {
            // Aboneye indirim yakaladı
            holder.subscriptionBadge.setVisibility(View.VISIBLE);
            holder.productImageBadge.setVisibility(View.GONE);
        }
        else {
            holder.subscriptionBadge.setVisibility(View.GONE);
        }

        // A running flash sale needs a FlashSale object, an end date and a positive timestamp.
        // This block runs last, so it overrides the badge choices above by hiding the product,
        // subscription and variant-discount badges.
        if(isFlashSale) {
            holder.flashSale.setVisibility(View.VISIBLE);
            // A recycled holder can be rebound to another row. The timer is therefore started only
            // while the holder still sits at this position, and each tick checks again before
            // writing the countdown.
            if(holder.getAbsoluteAdapterPosition() == pos) {
                item.startTimer(() -> {
                    if (holder.getAbsoluteAdapterPosition() == pos) setTime((TextView) holder.flashSale.findViewById(R.id.hour),
                        (TextView) holder.flashSale.findViewById(R.id.minute),
                        (TextView) holder.flashSale.findViewById(R.id.second),
                        item.getFlashSale());
                });
            }

            holder.flashSaleBadge.setVisibility(View.VISIBLE);
            holder.productImageBadge.setVisibility(View.GONE);
            holder.subscriptionBadge.setVisibility(View.GONE);
            holder.lytVariantDiscount.setVisibility(View.GONE);

            // Fills the countdown right away instead of waiting for the timer callback.
            setTime((TextView) holder.flashSale.findViewById(R.id.hour),
                    (TextView) holder.flashSale.findViewById(R.id.minute),
                    (TextView) holder.flashSale.findViewById(R.id.second),
                    item.getFlashSale());
            ((TextView) holder.flashSaleBadge.findViewById(R.id.discountPercent))
                    .setText(item.getFlashSale().getDiscountPercentage() != null ? "%" +  item.getFlashSale().getDiscountPercentage().toString() : "");
        }
        else {
            holder.flashSale.setVisibility(View.GONE);
            holder.flashSaleBadge.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the remaining milliseconds into whole hours, minutes and seconds. For 3,725,000 ms,
     * seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2 and hours = 1, shown as 01, 02 and 05. Hours
     * are not wrapped, so 30 hours shows as 30.
     */
    private void setTime(TextView h, TextView m, TextView s, FlashSale flashSale) {
        long seconds = (flashSale.getTimeRemaining() / 1000) % 60;
        long minutes = (flashSale.getTimeRemaining() / (60 * 1000) % 60);
        long hours   = (flashSale.getTimeRemaining() / (60 * 60 * 1000));

        h.setText(String.format("%02d", hours));
        m.setText(String.format("%02d", minutes % 60));
        s.setText(String.format("%02d", seconds % 60));
    }


    @Override
    public int getItemCount() {
        return productLightList.size();
    }


    /**
     * Called by the host once the last page has arrived, so that binding the last row stops asking
     * for more.
     */
    public void notifyNoMoreItems() {
        mHasMoreItems = false;
    }

    public void notifyMoreItems() {
        mHasMoreItems = true;
    }

    public void setCallback(PagedProductLightArrayAdapter.PagedProductLightArrayAdapterCallback callback) {
        this.callback = callback;
    }

    public void setOnItemCallback(PagedProductLightArrayAdapter.RecycleViewItemClick callback) {
        this.callBackItemClick = callback;
    }


    /**
     * Caches the card's subviews once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView txt_product_name;
        public ImageView img_product;
        public TextView txt_product_price;
        public TextView addToBasket;
        public TextView commentCount;
        public View layout_row_item;
        public TextView discountPercentage;
        public LinearLayout lytVariantDiscount;
        public TextView txtVariantDiscountRate;
        public ConstraintLayout lytMainListProductItem;
        public RatingBar ratingBar;
        public ImageView productImageBadge;
        public LinearLayout flashSaleBadge;
        public ImageView subscriptionBadge;
        public ConstraintLayout flashSale;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            img_product = itemView.findViewById(R.id.img_product);
            productImageBadge = itemView.findViewById(R.id.productBadge);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            addToBasket = itemView.findViewById(R.id.addToBasket);
            commentCount = itemView.findViewById(R.id.commentCount);
            ratingBar = itemView.findViewById(R.id.rb_product_rating);
            layout_row_item = itemView.findViewById(R.id.layout_row_item);
            discountPercentage = itemView.findViewById(R.id.discountPercentage);
            lytVariantDiscount = itemView.findViewById(R.id.lytVariantDiscount);
            txtVariantDiscountRate = itemView.findViewById(R.id.txtVariantDiscountRate);
            lytMainListProductItem = itemView.findViewById(R.id.lytMainListProductItem);
            subscriptionBadge = itemView.findViewById(R.id.subscriptionBadge);
            flashSaleBadge = itemView.findViewById(R.id.flashSaleBadge);
            flashSale = itemView.findViewById(R.id.flashSaleItem);

        }
    }
}
