/*
 * Binds knowledge-base article rows (title, short description with a tappable read-more suffix,
 * optional banner) and drives paging from the list end. When the last row is bound and more pages
 * are expected, it asks its KnowledgeListAdapterCallback for the next page number, which it tracks
 * itself in mPage. The host appends the returned items to the same list instance passed to the
 * constructor and calls notifyNoMoreItems when a page comes back short. Taps on the read-more text
 * are reported by position through ClickMoreListener.
 */
package com.velberio.supplementler.menu.knowledge;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.KnowledgeBaseList;

import java.util.List;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.KnowledgeListViewHolder> {
    Activity mActivity;
    /** False once there are no more pages to load. */
    private boolean mHasMoreItems = true;
    /** Item count when the last page request was sent, so the same end of list is not requested twice. */
    private int mRequestedAtCount = -1;
    /**
     * Owned by the caller and shared with it: the host appends pages to this same list, and
     * getItemCount reads its current size.
     */
    List<KnowledgeBaseList> mList;
    /**
     * Last page number requested, seeded by the constructor and pre-incremented before each
     * request, so a start of 1 makes the first automatic request page 2.
     */
    private int mPage;
    /**
     * Optional; while it is null no next-page request is made and mRequestedAtCount is left
     * unchanged, so binding the last row later can still trigger the request.
     */
    KnowledgeListAdapterCallback callback;
    ClickMoreListener mClickMoreListener;
    Spannable spannableReadMore;
    /**
     * The leading space separates the suffix from the end of the short description.
     */
    String text = " Devamını Oku";

    public KnowledgeListAdapter(Activity activity, List<KnowledgeBaseList> list, int page,ClickMoreListener listener) {
        mActivity = activity;
        this.mList = list;
        mPage = page;
        mClickMoreListener = listener;
    }

    @NonNull
    @Override
    public KnowledgeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_list_item_layout, parent, false);
        return new KnowledgeListViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeListViewHolder holder, int position) {
        // Fires once per list size when the last row is bound while more items are expected, and
        // each time it advances mPage.
        if (position == getItemCount() - 1 && mHasMoreItems && getItemCount() != mRequestedAtCount) {
            // Request the next page when the last item is bound.
            if (callback != null) {
                // Example with pages of 10: binding row 9 stores 10 and requests page 2; rebinding
                // row 9 is ignored, and only once 10 more items arrive does row 19 request page 3.
                mRequestedAtCount = getItemCount();
                callback.loadMoreLight(++mPage);
            }
        }


        KnowledgeBaseList knowledgeBaseList = mList.get(position);
        holder.txt_header.setText(knowledgeBaseList.getTitle());
        // The short description is copied into a builder so the read-more span can be appended
        // without changing the model.
        SpannableStringBuilder ssb = new SpannableStringBuilder(knowledgeBaseList.getShortDescription());
        ClickableSpan readMoreSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reports the position captured at bind time; a rebind creates a new span with the
                // current position.
                mClickMoreListener.onItemClick(position);
            }
        };
        spannableReadMore = new SpannableString(text);
        // The colour and click spans both cover the whole suffix, so only the appended words are
        // highlighted and tappable, not the description.
        spannableReadMore.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.bright_app_color)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableReadMore.setSpan(readMoreSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(spannableReadMore);
        holder.txt_short_desc.setText(ssb);
        // LinkMovementMethod is what passes touches to the ClickableSpan; without it the read-more
        // text would not react to taps.
        holder.txt_short_desc.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty picture URL hides the banner so recycled rows do not keep a previous
        // image visible.
        if (knowledgeBaseList.getPictureUrl() != null && !knowledgeBaseList.getPictureUrl().isEmpty()) {
            CommonExtensionsKt.loadImage(holder.img_banner, knowledgeBaseList.getPictureUrl());
            holder.img_banner.setVisibility(View.VISIBLE);
        } else {
            holder.img_banner.setVisibility(View.GONE);
        }

    }


    public class KnowledgeListViewHolder extends RecyclerView.ViewHolder {

        TextView txt_header;
        TextView txt_short_desc;
        ImageView img_banner;

        public KnowledgeListViewHolder(View itemView) {
            super(itemView);
            //Init views.
            txt_header = itemView.findViewById(R.id.txt_header);
            txt_short_desc = itemView.findViewById(R.id.txt_short_desc);
            img_banner = itemView.findViewById(R.id.img_banner);
        }


    }

    public interface KnowledgeListAdapterCallback {
        void loadMoreLight(int page);
    }

    /**
     * One-way switch: nothing in the adapter sets mHasMoreItems back to true.
     */
    public void notifyNoMoreItems() {
        //Call this method to disable the "load more" event.
        mHasMoreItems = false;
    }

    //Set callback of interface.
    public void setCallback(KnowledgeListAdapterCallback callback) {
        this.callback = callback;
    }

    public interface ClickMoreListener {

        void onItemClick(int position);
    }
}
