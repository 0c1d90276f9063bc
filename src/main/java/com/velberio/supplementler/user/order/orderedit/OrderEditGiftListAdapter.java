/*
 * Lists gift products, one row each with an image, a name and a change button, and hides the
 * separator under the last row. A tap on change passes the row position to
 * ProductGiftChangeListener. The adapter keeps no selection; the listener decides what the tap
 * means.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;

import java.util.List;

public class OrderEditGiftListAdapter extends RecyclerView.Adapter<OrderEditGiftListAdapter.OrderEditGiftViewHolder> {

    List<SpecialOfferProduct> mList;
    Activity mActivity;
    ProductGiftChangeListener mListener;

    public OrderEditGiftListAdapter(Activity mActivity, List<SpecialOfferProduct> mList, ProductGiftChangeListener listener) {
        this.mActivity = mActivity;
        this.mList = mList;
        mListener = listener;
    }

    @NonNull
    @Override
    public OrderEditGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_edit_gifts_list_item_layout, parent, false);
        return new OrderEditGiftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderEditGiftViewHolder holder, final int position) {
        SpecialOfferProduct item = mList.get(position);
        CommonExtensionsKt.loadImage(holder.img_product, item.getImageUrl());
        holder.txt_product_name.setText(item.getName());
        // Only the last row hides its separator; for example, with 3 items, position 2 hides it.
        // Both branches are needed because recycled holders keep the previous visibility.
        if (mList.size() - 1 == position)
            holder.line.setVisibility(View.GONE);
        else
            holder.line.setVisibility(View.VISIBLE);

        holder.btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which the listener uses to index its
                // own list.
                mListener.onChangeProductGift(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Uses the list reference given by the caller, so the caller's later changes show up once
        // the adapter is notified.
        return mList.size();
    }

    public class OrderEditGiftViewHolder extends RecyclerView.ViewHolder{
        ImageView img_product;
        TextView txt_product_name;
        View line;
        Button btn_change;
        public OrderEditGiftViewHolder(@NonNull View v) {
            super(v);
            img_product = v.findViewById(R.id.img_product);
            txt_product_name = v.findViewById(R.id.txt_product_name);
            line = v.findViewById(R.id.line);
            btn_change = v.findViewById(R.id.btn_change);
        }
    }

    public interface ProductGiftChangeListener{
        void onChangeProductGift(int position);
    }
}
