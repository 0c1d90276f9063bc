/*
 * Binds a list of LoyaltyOrder entries to rows of a RecyclerView, one row per entry, each showing
 * point, reason, order date and earned date. The list is kept by reference, so the owner changes
 * its contents and then notifies the adapter. The item count and each bind read that list
 * directly.
 */
package com.velberio.supplementler.user.loyaltyprogramming;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.LoyaltyOrder;

import java.util.List;

public class LoyaltyProgPointListAdapter extends RecyclerView.Adapter<LoyaltyProgPointListAdapter.LoyaltyProgPointViewHolder> {

    Activity mActivity;
    List<LoyaltyOrder> mLoyaltyOrderList;


    public LoyaltyProgPointListAdapter(Activity ctx, List<LoyaltyOrder> mLoyaltyOrderList) {
        this.mActivity = ctx;
        this.mLoyaltyOrderList = mLoyaltyOrderList;
    }

    @Override
    public LoyaltyProgPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loyalty_point_list_item_layout, parent, false);
        return new LoyaltyProgPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoyaltyProgPointViewHolder holder, int position) {
        LoyaltyOrder loyaltyOrder = mLoyaltyOrderList.get(position);

        // Concatenation makes the point a String, so setText takes it as text; if the getter
        // returned an int, setText(int) alone would read it as a resource id.
        holder.txt_point.setText("" + loyaltyOrder.getOrderPoint());
        holder.txt_reason.setText(loyaltyOrder.getReasonText());
        holder.txt_orderdate.setText(loyaltyOrder.getOrderDate());
        holder.txt_earneddate.setText(loyaltyOrder.getEarnedDate());


        // The divider is hidden only under the last row, e.g. position 2 of 3 items. The else
        // branch is needed because a recycled holder may still carry GONE from an earlier last
        // row.
        if(mLoyaltyOrderList.size()-1 == position) {
            holder.line.setVisibility(View.GONE);
        }
        else{
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mLoyaltyOrderList.size();
    }


    public class LoyaltyProgPointViewHolder extends RecyclerView.ViewHolder {

        TextView txt_point, txt_reason, txt_orderdate, txt_earneddate;
        View line;


        public LoyaltyProgPointViewHolder(View view) {
            super(view);


            txt_point = view.findViewById(R.id.txt_point);
            txt_reason = view.findViewById(R.id.txt_reason);
            txt_orderdate = view.findViewById(R.id.txt_orderdate);
            txt_earneddate = view.findViewById(R.id.txt_earneddate);
            // Lookups run once per holder, so binds reuse these references instead of searching
            // the row each time.
            line = view.findViewById(R.id.line);
        }

    }
}
