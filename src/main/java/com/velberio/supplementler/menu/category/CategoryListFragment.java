/*
 * Shows the menu's category tree in an ExpandableListView. The presenter delivers the category
 * list, from cache or server, to onGetCategories. That method keeps the top-level entries as
 * groups and gives the list a fresh adapter, which reads groups and each group's itemList by
 * position. Clicking a child, or a group with no children, records the category as selected and
 * swaps in its product list fragment.
 */
package com.velberio.supplementler.menu.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.databinding.CategoryListBinding;
import com.velberio.supplementler.databinding.CategoryListGroupBinding;
import com.velberio.supplementler.databinding.CategoryListItemBinding;
import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.network.coreapi.ApiCategory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The category tree of the menu: top categories as groups, their sub-categories as children. A
 * child, or a group without children, opens its product list.
 */
public class CategoryListFragment extends BaseFragment implements CategoryListPresenter.CategoryCallback {

    private CategoryListBinding binding;
    /**
     * Top-level categories in display order; cleared and refilled on each delivery.
     */
    private final List<ApiCategory> groups = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoryListBinding.inflate(inflater, container, false);
        binding.listCategory.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            ApiCategory group = groups.get(groupPosition);
            // Returning false lets the list expand or collapse a group that has children;
            // returning true consumes the click.
            if (!group.getItemList().isEmpty()) return false;
            openCategory(group);
            return true;
        });
        binding.listCategory.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            openCategory(groups.get(groupPosition).getItemList().get(childPosition));
            return true;
        });
        // The answer may come at once from the cache or later from the server.
        new CategoryListPresenter(this).getCategories();
        return binding.getRoot();
    }

    /**
     * The server sends the top categories, each with its sub-categories in itemList.
     */
    @Override
    public void onGetCategories(List<ApiCategory> categories) {
        // A null list leaves the current tree as it is.
        if (categories == null || binding == null) return;
        groups.clear();
        // Sorting a copy leaves the delivered list in its own order; the presenter may hand that
        // list over from its cache.
        List<ApiCategory> sorted = new ArrayList<>(categories);
        sorted.sort(Comparator.comparingInt(ApiCategory::getDisplayOrder));
        for (ApiCategory category : sorted) {
            // Keeps a category as a group only if its parent is not in the list. With ids 1
            // (parent 0) and 2 (parent 1), only 1 stays. The check scans the whole list for every
            // category.
            if (sorted.stream().noneMatch(c -> c.getId() == category.getParentCategoryId())) {
                groups.add(category);
            }
        }
        binding.listCategory.setAdapter(new CategoryAdapter());
    }

    /**
     * Stores the selection in the user helper, then replaces this fragment with the category's
     * product list.
     */
    private void openCategory(ApiCategory category) {
        mUserHelper.setSelectedCategory(category);
        replaceFragment(CategoryDetailProductListFragment.newInstance(category), null);
    }

    private class CategoryAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getItemList().size();
        }

        @Override
        public ApiCategory getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public ApiCategory getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getItemList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return getGroup(groupPosition).getId();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getChild(groupPosition, childPosition).getId();
        }

        @Override
        public boolean hasStableIds() {
            // The ids are category ids, so they stay stable only while those ids are unique among
            // the groups and among each group's children.
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of being inflated again.
            CategoryListGroupBinding row = convertView == null
                    ? CategoryListGroupBinding.inflate(getLayoutInflater(), parent, false)
                    : CategoryListGroupBinding.bind(convertView);
            ApiCategory group = getGroup(groupPosition);
            row.lblListHeader.setText(group.getName());
            // The badge and the icon are both set on every path, so a recycled row never keeps
            // another group's badge or picture.
            row.newBadgeItem.setVisibility(group.getIsNewBadge() ? View.VISIBLE : View.GONE);
            if (group.getPictures() != null && !group.getPictures().isEmpty()) {
                CommonExtensionsKt.loadImage(row.ivGroupIcon, group.getPictures().get(0).getIconSize());
            } else {
                row.ivGroupIcon.setImageDrawable(null);
            }
            return row.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CategoryListItemBinding row = convertView == null
                    ? CategoryListItemBinding.inflate(getLayoutInflater(), parent, false)
                    : CategoryListItemBinding.bind(convertView);
            row.lblListItem.setText(getChild(groupPosition, childPosition).getName());
            return row.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
