/*
 * Binds a list of MenuListModel rows to menu_list_item views, showing each row's title, subtitle
 * and background image. Views are recycled through a ViewHolder kept in each view's tag, so
 * lookups happen only when a row view is first inflated.
 */
package com.velberio.supplementler.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberio.supplementler.R;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {

    public MenuListAdapter(Activity activity, ArrayList<MenuListModel> menuListModelArrayList) {
        mActivity = activity;
        this.mMenuListModelArrayList = menuListModelArrayList;
    }
    Activity mActivity;



    /**
     * Held by reference as passed in, so changing the caller's list changes what the adapter
     * shows.
     */
    ArrayList<MenuListModel> mMenuListModelArrayList;


    @Override
    public int getCount() {
        return mMenuListModelArrayList.size();
    }

    @Override
    public MenuListModel getItem(int position) {
        return mMenuListModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // Inflates and tags a view only when no recycled view is supplied, and later calls reuse
        // the holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mActivity).inflate(R.layout.menu_list_item, parent, false);
            holder.subtitle = view.findViewById(R.id.txt_subtitle);
            holder.title = view.findViewById(R.id.txt_title);
            holder.img_menu_item = view.findViewById(R.id.img_menu_item);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        MenuListModel model = getItem(position);
        // All three fields are set on every bind so that a recycled view does not keep a previous
        // row's content.
        holder.title.setText(model.getTitle());
        holder.subtitle.setText(model.getSubTitle());
        holder.img_menu_item.setBackgroundResource(model.getBackgroundImgResId());

        return view;
    }

    class ViewHolder{
        TextView title,subtitle;


        ImageView img_menu_item;

    }
}
