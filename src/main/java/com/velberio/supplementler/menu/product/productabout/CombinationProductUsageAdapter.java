/*
 * Feeds a list of product bundle usages into a RecyclerView, one row per entry. onCreateViewHolder
 * inflates combination_usage_item_layout and wraps it in the inner holder, which looks up its
 * three text views once. onBindViewHolder then fills them with the product name, time slot name
 * and service size of the entry at that position.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.network.coreapi.ProductBundleUsage;
import com.velberio.vitaminler.R;

import java.util.List;

public class CombinationProductUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ProductBundleUsage> productUsages;
    Activity activity;

    /**
     * Keeps the caller's list reference as given, so the row count and bound data follow that
     * list. It must not be null, since getItemCount calls size on it.
     */
    public CombinationProductUsageAdapter(Activity activity, List<ProductBundleUsage> productUsages) {
        this.activity = activity;
        this.productUsages = productUsages;
    }

    @Override
    public int getItemCount() {
        return productUsages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // view type.
        ViewHolderCombinationUsage row = (ViewHolderCombinationUsage) holder;
        ProductBundleUsage productBundleUsage = productUsages.get(position);
        row.productNameView.setText(productBundleUsage.getProductName());
        row.timeSlotView.setText(productBundleUsage.getTimeSlotName());
        row.serviceSizeView.setText(productBundleUsage.getServiceSize());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.combination_usage_item_layout, parent, false);

        return new ViewHolderCombinationUsage(row);
    }

    class ViewHolderCombinationUsage extends RecyclerView.ViewHolder {

        TextView productNameView;
        TextView timeSlotView;
        TextView serviceSizeView;

        public ViewHolderCombinationUsage(View itemView) {
            super(itemView);
            productNameView = (TextView) itemView.findViewById(R.id.txt_product_name);
            timeSlotView = (TextView) itemView.findViewById(R.id.txt_timeslot_name);
            serviceSizeView = (TextView) itemView.findViewById(R.id.txt_productbundleusagetime);
        }
    }
}
