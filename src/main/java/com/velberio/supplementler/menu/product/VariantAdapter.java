/*
 * Supplies the rows of the variant picker that CombinationArrayAdapter.showVariantDialog shows,
 * one per ProductVariant in the list it was given. Each row shows the variant's option value and
 * its icon image. Rows are recycled through a ViewHolder kept in the view tag. The dialog's click
 * handler uses the clicked position to index the same list it handed to this adapter.
 */
package com.velberio.supplementler.menu.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.vitaminler.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VariantAdapter extends BaseAdapter {

    private static class ViewHolder {
        TextView nameView;
        CircleImageView iconView;

    }

    List<ProductVariant> variants;
    Activity activity;

    public VariantAdapter(Activity activiy, List<ProductVariant> variants) {

        this.activity = activiy;
        this.variants = variants;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public ProductVariant getItem(int position) {
        return this.variants.get(position);
    }

    @Override
    public int getCount() {
        return this.variants.size();
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {


        final ProductVariant item = getItem(i);

        VariantAdapter.ViewHolder viewHolder;

        // Views are looked up only when a new row is inflated; recycled rows reuse the cached
        // holder.
        if (view == null) {
            viewHolder = new VariantAdapter.ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(this.activity);
            view = inflater.inflate(R.layout.variant_list_item, viewGroup, false);

            viewHolder.nameView = (TextView) view.findViewById(R.id.txt_variant_name);
            viewHolder.iconView= (CircleImageView) view.findViewById(R.id.img_variant_icon);

            view.setTag(viewHolder);
        } else {
            viewHolder = (VariantAdapter.ViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(item.getOptionValue());
        String imageUrl= item.getVariantIconImageUrl();
        // The icon is loaded on every bind, so a recycled row is given the icon of its new
        // variant.
        CommonExtensionsKt.loadImage(viewHolder.iconView,imageUrl);

        return view;
    }



}
