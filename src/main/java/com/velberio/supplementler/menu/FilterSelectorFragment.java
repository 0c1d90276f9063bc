/*
 * Shows a two-pane filter picker over a list of ProductSpecification groups. The left list shows
 * each group with its item count, and the right list shows the items of the group chosen on the
 * left. Both adapters read the same specifications list and selectedGroupIndex, so a header tap
 * changes the index and refreshes both lists. A tap on an item flips its checked flag directly on
 * the shared objects. Done hands those objects to the listener, while Clear first unchecks every
 * item and then reports with hasClear set to true.
 */
package com.velberio.supplementler.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.vitaminler.R;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectorFragment extends BaseFragment {

    /**
     * Built in onCreateView before the adapters are attached, so every row rendered by getView
     * finds them set.
     */
    MyTypeFaceSpan boldFont, regularFont;
    HeaderAdapter headerAdapter;
    ChildAdapter childAdapter;
    /**
     * Index into specifications of the group whose items fill the right list; starting at 0 means
     * the first group is shown and highlighted before any header tap.
     */
    int selectedGroupIndex = 0;

    /**
     * Copied in newInstance and handed back to the listener as given; nothing in this class adds
     * to or removes from it.
     */
    private ArrayList<Integer> selectedIndices;
    private FilterSelectorListener listener;
    private List<ProductSpecification> specifications;

    public interface FilterSelectorListener {
        public void onFilterApplied(ArrayList<Integer> indices, List<ProductSpecification> specifications, boolean hasClear);
    }

    /**
     * Always reflects the group at selectedGroupIndex, so calling notifyDataSetChanged after that
     * index changes swaps the whole right-hand list.
     */
    public class ChildAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return specifications.get(selectedGroupIndex).getItemList().size();
        }

        @Override
        public Object getItem(int position) {
            return specifications.get(selectedGroupIndex).getItemList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and a new one is inflated only when the list has
            // none to offer.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.filter_list_item, parent, false);
            }

            TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListItem);
            ImageView ivGroupIcon = (ImageView) convertView.findViewById(R.id.ivGroupIcon);

            ProductSpecification productSpecification = specifications.get(selectedGroupIndex).getItemList().get(position);
            String headerTitle = productSpecification.getName();

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(headerTitle);

            // A checked item is drawn bold in tab_selected_color with a check icon, and an
            // unchecked one is drawn regular in white with no icon.
            if (productSpecification.isItemChecked()) {
                builder.setSpan(boldFont, 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tab_selected_color)),0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ivGroupIcon.setImageResource(R.drawable.ic_launcher_check);
            } else {
                builder.setSpan(regularFont, 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)), 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Clearing the icon matters because a recycled row may still show the check from
                // the checked item it held before.
                ivGroupIcon.setImageResource(0);
            }
            lblListHeader.setText(builder);

            return convertView;
        }
    }

    public class HeaderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list yields zero header rows instead of failing.
            return specifications == null ? 0: specifications.size();
        }

        @Override
        public Object getItem(int position) {
            return specifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.filter_list_item, parent, false);
            }

            TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListItem);
            ImageView ivGroupIcon = (ImageView) convertView.findViewById(R.id.ivGroupIcon);

            // For example, a group named "Marka" with 3 items is shown as "Marka (3)", and the
            // spans below cover the count as well.
            String headerTitle = specifications.get(position).getName() + " (" + specifications.get(position).getItemList().size() + ")";

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(headerTitle);

            // Here the highlight marks the group currently shown on the right, not whether any of
            // its items are checked.
            if (selectedGroupIndex == position) {
                builder.setSpan(boldFont, 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tab_selected_color)),0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ivGroupIcon.setImageResource(R.drawable.ic_launcher_check);
            } else {
                builder.setSpan(regularFont, 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)), 0, headerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ivGroupIcon.setImageResource(0);
            }
            lblListHeader.setText(builder);

            return convertView;
        }
    }

    /**
     * When true, an item in the group named exactly "Özellik" can be checked by tapping but not
     * unchecked; the Clear button still unchecks it.
     */
    boolean keepSpecificationChecked;
    /**
     *
     * @param position - specification index
     */

    public void toggleSpecification(int position, int child) {
        ProductSpecification productSpecification = specifications.get(position).getItemList().get(child);

        if (productSpecification.isItemChecked()) {
            // The item is unchecked unless both conditions hold: with the flag set and group
            // "Özellik", a checked item stays checked, while in any other group, or with the flag
            // off, it flips to unchecked.
            if (!keepSpecificationChecked || !specifications.get(position).getName().equals("Özellik")) {
                productSpecification.setItemChecked(false);
            }
        } else {
            productSpecification.setItemChecked(true);
        }
        // Only the right list is refreshed, because header rows show counts and the selected
        // group, and neither depends on checked flags.
        childAdapter.notifyDataSetChanged();
    }

    /**
     * A null selectedIndices becomes an empty list. The indices are copied, but specifications is
     * kept by reference, so toggles change the caller's own objects.
     */
    public static FilterSelectorFragment newInstance(FilterSelectorListener listener, List<ProductSpecification> specifications, ArrayList<Integer> selectedIndices, boolean keepSpecificationChecked) {
        FilterSelectorFragment fragment = new FilterSelectorFragment();

        if (selectedIndices == null) { selectedIndices = new ArrayList<Integer>(); }
        fragment.selectedIndices = new ArrayList<Integer>(selectedIndices);
        fragment.listener = listener;
        fragment.specifications = specifications;
        fragment.keepSpecificationChecked = keepSpecificationChecked;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filter_selector_fragment_layout, container, false);

        setupToolbar(rootView,"FİLTRELE",false,"");

        // Fonts come from string resources naming the bold and regular faces.
        boldFont = FontExtensionsKt.getTypeFaceSpan(activity, R.string.font_bold);
        regularFont = FontExtensionsKt.getTypeFaceSpan(activity, R.string.font_regular);

        ListView headerListview = (ListView)rootView.findViewById(R.id.list_category_header);
        ListView childListview = (ListView)rootView.findViewById(R.id.list_category_child);

        headerAdapter = new HeaderAdapter();
        childAdapter = new ChildAdapter();

        headerListview.setAdapter(headerAdapter);
        childListview.setAdapter(childAdapter);

        headerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing the index alone is not enough; both adapters must be told so that the
                // right list shows the new group's items and the header highlight moves.
                selectedGroupIndex = position;
                childAdapter.notifyDataSetChanged();
                headerAdapter.notifyDataSetChanged();
            }
        });

        childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleSpecification(selectedGroupIndex, position);
            }
        });

        Button doneBtn = (Button) rootView.findViewById(R.id.btn_done);
        Button clearBtn = (Button) rootView.findViewById(R.id.btn_clear);

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button does nothing and the fragment stays open.
                if (listener != null) {
                    listener.onFilterApplied(selectedIndices, specifications,false);

                    // The fragment closes itself through a back press only when
                    // hasBackStackEntries() reports false.
                    if (!hasBackStackEntries()) {
                        activity.onBackPressed();
                    }
                }
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unchecks every item in every group, including items that
                    // keepSpecificationChecked would keep checked on a tap.
                    for (ProductSpecification specification : specifications) {
                        for (ProductSpecification productSpecification: specification.getItemList()) {
                            if (productSpecification.isItemChecked()) {
                                productSpecification.setItemChecked(false);
                            }
                        }
                    }
                    listener.onFilterApplied(selectedIndices, specifications, true);

                    if (!hasBackStackEntries()) {
                        activity.onBackPressed();
                    }
                }
            }
        });

        return rootView;
    }
}
