/*
 * Shows a product's reviews as list rows and asks for more reviews through a callback when the
 * last row is drawn, until endPagination is called. getView inflates each row once, caches its
 * child views in a ViewHolder stored as the row's tag, and binds one ProductReview into it on
 * every call. Taps on the yes and no areas send the vote through the ProductPresenter, record it
 * on the review object and redraw the list, so the list handed to the constructor is the adapter's
 * shared, mutable state.
 */
package com.velberio.supplementler.menu.product.productcomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.ProductReview;
import com.velberio.vitaminler.R;

import java.util.List;

public class ProductCommentAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so rows added to this list by whoever handles page requests
     * appear after notifyDataSetChanged.
     */
    List<ProductReview> reviews;
    Context context;
    /**
     * Starts true so the first time the last row is drawn a page is requested; endPagination turns
     * it off for good.
     */
    private boolean hasMorePages = true;
    /**
     * Added to the row index to build the offset sent with page requests; nothing in this class
     * changes it from zero.
     */
    private int reviewOffset;
     PagedReviewArrayAdapterCallback callback;
     ProductPresenter presenter;

    public ProductCommentAdapter(Context context, List<ProductReview> reviews,ProductPresenter presenter) {
        super();
        this.context = context;
        this.reviews = reviews;
        this.presenter = presenter;
    }

    @Override
    public ProductReview getItem(int position) {
        return reviews.get(position);
    }

    /**
     * Call once the last page has arrived; without it, drawing the last row keeps requesting
     * pages.
     */
    public void endPagination() {
        this.hasMorePages = false;
    }

    public void setCallback(PagedReviewArrayAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the page number and absolute offset worked out in getView.
     */
    public static interface PagedReviewArrayAdapterCallback {
        public void onPageRequested(int page, int offset);
    }

    @Override
    public int getCount() {
        return reviews.size();
    }


    @Override
    public long getItemId(int position) {
        // Uses the row position as its id, so ids follow list order rather than review identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // Ask for the next page once the last row is shown
        if (position == getCount() - 1 && this.hasMorePages) {
            if(callback != null) {
                callback.onPageRequested(
                        position + 1,
                        reviewOffset + position + 1
                );
            }
        }

        // A null convertView means no recycled row, so the layout is inflated and its views found
        // once; recycled rows reuse the holder saved in their tag.
        if (convertView == null) {

            holder = new ViewHolder();

            vi = LayoutInflater.from(context).inflate(R.layout.product_comments_list_item,parent,false);



            holder.titleText       = (TextView) vi.findViewById(R.id.txt_productreview_title);
            holder.customerName    = (TextView) vi.findViewById(R.id.txt_customer_name);
            holder.descriptionText = (TextView) vi.findViewById(R.id.txt_productreview_desc);
            holder.rateText        = (TextView) vi.findViewById(R.id.txt_productreview_rate);
            holder.yesButton       = (TextView) vi.findViewById(R.id.btn_yes);
            holder.noButton        = (TextView) vi.findViewById(R.id.btn_no);
            holder.ratingBar       = (RatingBar) vi.findViewById(R.id.rb_productreview_rating);
            holder.purchasedLayout = (LinearLayout) vi.findViewById(R.id.purchased_ll);
            holder.yesLayout = (LinearLayout) vi.findViewById(R.id.layout_yes);
            holder.noLayout = (LinearLayout) vi.findViewById(R.id.layout_no);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        final ProductReview review = getItem(position);

        if(review.isProductPurchased()) {

            holder.purchasedLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.purchasedLayout.setVisibility(View.GONE);
        }


        holder.titleText.setText(review.getTitle());
        holder.customerName.setText(review.getCustomerName());
        holder.descriptionText.setText(review.getReviewText());
        // The rating goes through its string form to become a float for the RatingBar.
        float rating = Float.parseFloat(String.valueOf(review.getRating()));
        holder.ratingBar.setRating(rating);
        // A zero rating shows "-" and hides the bar instead of an empty bar; other ratings show
        // their string form with ".0" appended.
        if(rating==0) {
            holder.rateText.setText("-");
            holder.ratingBar.setVisibility(View.GONE);
        }else {
            holder.rateText.setText(String.valueOf(review.getRating())+".0");
            holder.ratingBar.setVisibility(View.VISIBLE);
        }

        holder.yesButton.setText(String.format("Evet (%d)", review.getHelpfulYesTotal()));

        holder.noButton.setText(String.format("Hayır (%d)", review.getHelpfulNoTotal()));

        holder.yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends a vote that differs from the one stored on the review, so tapping yes
                // twice submits once; the stored value is then set to 1 and the list redrawn.
                if (review.getCustomerHelpfullComment() != 1) {
                    presenter.submitReviewHelpfulness(review.getId(),true);
                    review.setCustomerHelpfullComment(1);
                    notifyDataSetChanged();
                }
            }
        });

        holder.noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the yes tap, using -1 for a stored no vote; switching from yes to
                // no sends a new false vote.
                if (review.getCustomerHelpfullComment() != -1) {
                    presenter.submitReviewHelpfulness(review.getId(),false);
                    review.setCustomerHelpfullComment(-1);
                    notifyDataSetChanged();
                }
            }
        });



        return vi;
    }



    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {

        TextView titleText;
        TextView customerName;
        TextView descriptionText;
        TextView rateText;
        TextView yesButton;
        TextView noButton;
        RatingBar ratingBar;
        LinearLayout yesLayout,noLayout;
        LinearLayout purchasedLayout;
    }
}
