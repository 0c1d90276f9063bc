/*
 * Fills each row of a list with the menu title of one topic. A row layout is inflated only when
 * the list supplies no recycled view, and the title TextView is cached in the row's tag so later
 * binds skip the lookup. The helper passed to the constructor is kept in a protected field.
 */
package com.velberio.supplementler.user.aboutus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.coreapi.ApiTopic;

import java.util.ArrayList;

public class AboutUsArrayAdapter extends ArrayAdapter<ApiTopic> {

    protected UserHelper mUserHelper;

    public AboutUsArrayAdapter(Context context, ArrayList<ApiTopic> product, final UserHelper userHelper) {
        super(context, R.layout.about_us_list_item, product);
        this.mUserHelper = userHelper;
    }

    /**
     * Holds the title view found once per inflated row; it travels with the row through setTag, so
     * a recycled row reuses it.
     */
    private static class ViewHolder {
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        ApiTopic item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means the list has no spare row to recycle, so a new one is inflated
        // with attachToRoot false and the ListView attaches it itself.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.about_us_list_item, parent, false);
            viewHolder.name = convertView.findViewById(R.id.lbl_adress_item);

            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            // Recycled rows were built by the branch above, so their tag is always a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        viewHolder.name.setText(item.getMenuTitle());
        return result;
    }
}
