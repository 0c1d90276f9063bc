/*
 * Supplies a list widget with one row per product variant, each row showing the variant's option
 * value as text and its icon image loaded from a URL. The list passed to the constructor is held
 * by reference, so the count and the items always reflect its current contents. getView reuses
 * recycled rows by keeping their looked-up child views in a ViewHolder stored as the row's tag.
 */
package com.velberio.supplementler.menu.product.variant;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.ProductVariant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VariantAdapter extends BaseAdapter
{

    //region :: Fields
    Activity mActivity;
    /**
     * Backing list, read by position; it must be non-null because getCount calls size on it.
     */
    List<ProductVariant> mProductVariants;
    //endregion :: Fields

    //region :: Constructors
    public VariantAdapter(Activity activity, List<ProductVariant> productVariants) {
        mActivity = activity;
        mProductVariants = productVariants;
    }
    //endregion

    //region :: Public Methods
    public int getCount() {
        return mProductVariants.size();
    }

    public ProductVariant getItem(int position) {
        return  mProductVariants.get(position);
    }


    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    /**
     * Caches the two child views found in a row, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        CircleImageView img_variant_icon;
        TextView txt_variant_name;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        final ProductVariant item = getItem(position);

        // A null convertView means no recycled row is available, so a new one is inflated without
        // attaching it to parent and is tagged with its holder. Otherwise the holder set on the
        // row earlier is read back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(mActivity).inflate(R.layout.variant_list_item, parent, false);

            holder.txt_variant_name = rowView.findViewById(R.id.txt_variant_name);
            holder.img_variant_icon = rowView.findViewById(R.id.img_variant_icon);

            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.txt_variant_name.setText(item.getOptionValue());

        String iconPath = item.getVariantIconImageUrl();

        // Image loading is delegated to a shared extension helper, which receives the icon URL as
        // given.
        CommonExtensionsKt.loadImage(holder.img_variant_icon, iconPath);

        return rowView;
    }
    //endregion :: Public Methods

}
