/*
 * Renders town names for a spinner from one inflated layout, styling the collapsed selection and
 * the open drop-down rows differently. Both adapter entry points delegate to the four-argument
 * getView, passing a flag that picks the style.
 */
package com.velberio.supplementler.user.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;

import java.util.List;

public class TownAdapter extends ArrayAdapter<String> {
    Context mContext;
    List<String> mTownList;
    int resource;

    public TownAdapter(Context context, int textViewResourceId,
                       List<String> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        this.mTownList = objects;
        this.resource = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getView(position, convertView, parent, true);
    }

    /**
     * Recycled views are reused as they are; a new one is inflated only when convertView is null,
     * and it is not attached to parent.
     */
    public View getView(int position, View convertView, ViewGroup parent,
                        boolean isDropDownView) {

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.city_spinner_view_layout, null);
        }


        TextView txtCityName = convertView.findViewById(R.id.txt_cityname);
        FrameLayout layout = convertView.findViewById(R.id.layout_city);
        ImageView imgArrow = convertView.findViewById(R.id.img_arrow);
        // mTownList is the same list handed to the superclass, so position indexes the adapter's
        // items directly.
        txtCityName.setText(mTownList.get(position));

        // Both branches set the background and the arrow visibility because a recycled view may
        // arrive carrying the other style. The selected item gets the dark border and the arrow,
        // while drop-down rows get no background and no arrow.
        if (!isDropDownView) { // Change style of SELECTED item
            layout.setBackgroundResource(R.drawable.border_dark_grey);
            imgArrow.setVisibility(View.VISIBLE);
       } else {
            layout.setBackgroundResource(0);
            imgArrow.setVisibility(View.GONE);
       }

        return convertView;
    }

}
