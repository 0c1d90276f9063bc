/*
 * ListView adapter that shows past searches, one row per SearchHistoryModel, displaying only the
 * search text. A row is inflated from search_history_list_item only when the list offers no view
 * to recycle. Item ids are the positions themselves.
 */
package com.velberio.supplementler.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberio.supplementler.R;

import java.util.List;

public class SearchHistoryListAdapter extends BaseAdapter {

    Context mContext;
    List<SearchHistoryModel> mSearchHistoryList;

    public  SearchHistoryListAdapter(Context context,List<SearchHistoryModel> searchHistoryList)
    {
        mContext = context;
        mSearchHistoryList = searchHistoryList;
    }


    @Override
    public int getCount() {
        return mSearchHistoryList.size();
    }

    @Override
    public SearchHistoryModel getItem(int position) {

        return mSearchHistoryList.get(position);
    }



    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View current = v;
        // A non-null recycled view is reused, and only its text is replaced.
        if(current==null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            current = inflater.inflate(R.layout.search_history_list_item , parent, false);
        }
        TextView txtSelectedItem = current.findViewById(R.id.txt_search_item);
        txtSelectedItem.setText(mSearchHistoryList.get(position).getSearchText());
        return current;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
