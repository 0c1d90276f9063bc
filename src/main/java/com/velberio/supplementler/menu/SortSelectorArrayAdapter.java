/*
 * Displays sort options (GenericKeyValue beans) as text rows and colors the checked one with the
 * selected color. The check state lives on the beans themselves, not in the adapter.
 * toggleItemChecked clears every bean and then checks the chosen one, so a valid call leaves
 * exactly one bean checked.
 */
package com.velberio.supplementler.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;

import java.util.List;

public class SortSelectorArrayAdapter extends BaseAdapter {

    Context context;
    List<GenericKeyValue> mOrderingList;

    public SortSelectorArrayAdapter(Context context, List<GenericKeyValue> orderingList) {
        this.context = context;
        this.mOrderingList = orderingList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps the ListView and the loop in toggleItemChecked
        // working.
        return mOrderingList == null ? 0 : mOrderingList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public GenericKeyValue getItem(int position) {
        return mOrderingList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        GenericKeyValue bean = getItem(position);

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_item_child, parent, false);
            holder.name = view.findViewById(R.id.textViewChild);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String name = bean.getName();
        // Only the first row is shown in upper case.
        if (position == 0)
            name = name.toUpperCase();
        holder.name.setText(name);
        // Both branches set a color so that recycled views drop the previous row's check color.
        if (bean.isItemChecked()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.sort_selected_text_color));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.sort_item_color));
        }

        return view;
    }

    public void toggleItemChecked(int position) {

        // Any exception is swallowed. With an out-of-range position the loop has already unchecked
        // every bean, so nothing stays checked and notifyDataSetChanged is skipped.
        try {

            for (int i = 0; i < getCount(); i++) {
                GenericKeyValue bean = getItem(i);
                bean.setItemChecked(false);
            }

            GenericKeyValue selectedBean = getItem(position);
            // The loop has just cleared this flag, so the else branch runs and the chosen bean
            // ends up checked.
            if (selectedBean.isItemChecked()) {
                selectedBean.setItemChecked(false);

            } else {
                selectedBean.setItemChecked(true);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }


    }

    private static class ViewHolder {

        TextView name;


    }
}
