/*
 * A named homepage group with lighter product entries, plus a sort order and a group id. Nothing
 * here sorts items or groups; SortOrder is only stored for callers.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomepageProductGroupLight {

    protected String Name;
    /**
     * Both int fields read as 0 when never set.
     */
    protected int SortOrder;
    protected int GroupId;
    protected List<ApiProductLight> Items;

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public List<ApiProductLight> getItems() {
        return Items;
    }

    public void setItems(List<ApiProductLight> items) {
        this.Items = items;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        this.GroupId = groupId;
    }
}
