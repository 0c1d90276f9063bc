/*
 * Backs the knowledge-base category menu as an expandable list: group rows are header strings,
 * child rows are categories. Groups are read from the ordered header list, and each group's
 * children are looked up in the map under that header's text. Both collections come from
 * KnowledgeMenuFragment, which builds them together so every header has a map entry. Views are
 * inflated once and reused through convertView.
 */
package com.velberio.supplementler.menu.knowledge;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.KnowledgeCategoryList;

import java.util.LinkedHashMap;
import java.util.List;

public class KnowledgeMenuAdapter extends BaseExpandableListAdapter {


    Activity mActivity;
    List<String> mListDataHeader;
    /**
     * Keyed by the header text; LinkedHashMap keeps insertion order, though group order itself
     * comes from mListDataHeader.
     */
    LinkedHashMap<String, List<KnowledgeCategoryList>> mKnowledgeMenuList;

    public KnowledgeMenuAdapter(Activity activity, List<String> listDataHeader, LinkedHashMap<String, List<KnowledgeCategoryList>> knowledgeMenuList) {
        this.mActivity = activity;
        mListDataHeader = listDataHeader;
        mKnowledgeMenuList = knowledgeMenuList;
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {


        // Requires a map entry for every header; a header without one would throw
        // NullPointerException here. An empty list gives a group with no children.
        return mKnowledgeMenuList.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public KnowledgeCategoryList getChild(int groupPosition, int childPosititon) {
        return mKnowledgeMenuList.get(mListDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list must not rely on
        // them surviving data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view, then rebinds every field, so recycled rows
        // never show stale text or arrows.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.category_list_group, parent, false);
        }
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        LinearLayout mLinearLayout = convertView.findViewById(R.id.layout_category_list_group);

        lblListHeader.setText(getGroup(groupPosition));

        ImageView mImageView = convertView.findViewById(R.id.ivGroupIcon);

        // The arrow points up for an expanded group and down for a collapsed one, and is set on
        // every bind because rows are recycled.
        if (isExpanded) {
            mImageView.setImageResource(R.drawable.arrow_up);
        } else {
            mImageView.setImageResource(R.drawable.arrow_down);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.category_list_item, parent, false);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        // The colour is set on every bind so recycled child rows always use the same text colour.
        txtListChild.setTextColor(mActivity.getResources().getColor(R.color.generic_btn_color));
        txtListChild.setText(getChild(groupPosition, childPosition).getCategoryName());
        return convertView;
    }

}
