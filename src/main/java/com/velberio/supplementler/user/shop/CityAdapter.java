/*
 * Renders city names for a Spinner, using one row layout for both the closed spinner and its
 * dropdown. The two framework getters route into one four-argument getView, and a flag decides the
 * styling.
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

public  class CityAdapter extends ArrayAdapter<String> {
    Context mContext;
    List<String> mCityList=null;
    int resource;


    /**
     * The list reference is kept and read by position in getView. The resource id is stored, but
     * rows always inflate city_spinner_view_layout.
     */
    public CityAdapter(Context context, int resource,  List<String> cities) {
        super(context, resource, cities);
        this.mContext = context;
        this.mCityList = cities;
        this.resource=resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, true);
    }

    /**
     * Reuses convertView when given and inflates the row layout only when it is null. Both
     * branches below set the background and the arrow explicitly, so a recycled row never keeps
     * the other mode's styling. The closed spinner shows a dark grey border with the arrow;
     * dropdown rows clear the background and hide the arrow.
     */
    public View getView(int position, View convertView, ViewGroup parent, boolean isDropDownView) {
        if (convertView == null ) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.city_spinner_view_layout, null);
        }

        TextView tv_cityName=convertView.findViewById(R.id.txt_cityname);
        FrameLayout fm_layoutCity = convertView.findViewById(R.id.layout_city);
        ImageView img_arrow =convertView.findViewById(R.id.img_arrow);

        tv_cityName.setText(mCityList.get(position));

        if(isDropDownView){
            fm_layoutCity.setBackgroundResource(0);
            img_arrow.setVisibility(View.GONE);
        }else{
            fm_layoutCity.setBackgroundResource(R.drawable.border_dark_grey);
            img_arrow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
