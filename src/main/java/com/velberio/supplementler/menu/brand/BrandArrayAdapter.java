/*
 * Adapter that shows a list of brand specifications in a ListView, one name per row. Rows are
 * recycled, and a ViewHolder stored in each row's tag saves repeated view lookups.
 */
package com.velberio.supplementler.menu.brand;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.ProductSpecification;

import java.util.ArrayList;
import java.util.List;

public class BrandArrayAdapter extends BaseAdapter {
    Activity activity;
    List<ProductSpecification> brands;

    /**
     * The given list is stored by reference, so getCount and getView always read its current
     * contents.
     */
    public BrandArrayAdapter(Activity context, ArrayList<ProductSpecification> list) {
        brands = list;
        activity = context;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public ProductSpecification getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        ProductSpecification item = getItem(position);

        // A null convertView means no row can be reused. The new row is inflated against parent
        // for its layout params but is not attached, and its holder is saved as the tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(activity).inflate(R.layout.category_list_item, parent, false);
            holder.name = rowView.findViewById(R.id.lblListItem);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.name.setText(item.getName());

        return rowView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
