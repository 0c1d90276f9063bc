/*
 * Binds ProductBundleUsage entries to rows of combination_usage_item_layout, one row per entry and
 * with a single view type. Each row shows the product name, the time slot name and the
 * getServiceSize value. The adapter holds the caller's list by reference, so the item count and
 * the bound data follow that list.
 */
package com.velberio.supplementler.menu.product.productFeatures.suggestion;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.ProductBundleUsage;

import java.util.List;

public class CombinationProductUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mActivity;
    List<ProductBundleUsage> mList;


    public CombinationProductUsageAdapter(final Activity activity, final List<ProductBundleUsage> list) {

        mActivity = activity;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.combination_usage_item_layout, parent, false);
        return new ViewHolderCombinationUsage(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast cannot fail, because onCreateViewHolder builds only ViewHolderCombinationUsage.
        ViewHolderCombinationUsage viewHolder = (ViewHolderCombinationUsage) holder;
        ProductBundleUsage productBundleUsage = mList.get(position);
        viewHolder.txt_product_name.setText(productBundleUsage.getProductName());
        viewHolder.txt_timeslot_name.setText(productBundleUsage.getTimeSlotName());
        // The third text view gets getServiceSize, and nothing here formats that value.
        viewHolder.txt_productbundleusagetime.setText(productBundleUsage.getServiceSize());

    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding a recycled row only sets the
     * text.
     */
    class ViewHolderCombinationUsage extends RecyclerView.ViewHolder {

        TextView txt_product_name;
        TextView txt_timeslot_name;
        TextView txt_productbundleusagetime;


        public ViewHolderCombinationUsage(View itemView) {
            super(itemView);
            this.txt_product_name = itemView.findViewById(R.id.txt_product_name);
            this.txt_timeslot_name = itemView.findViewById(R.id.txt_timeslot_name);
            this.txt_productbundleusagetime = itemView.findViewById(R.id.txt_productbundleusagetime);

        }
    }
}
