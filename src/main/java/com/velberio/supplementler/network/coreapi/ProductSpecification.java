/*
 * Represents a named specification value within a group, and can nest further specifications in
 * itemList to form a tree. Besides the values read from JSON, it holds ItemChecked,
 * selectedFilterCount and backTitle, which have setters and can change after the object is built.
 * Product.getProductSpecification searches these objects by GroupName and returns their Name.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductSpecification implements Serializable {

    protected int Id;
    protected String Name;
    protected int GroupId;
    protected String GroupName;
    protected int DisplayOrderSpecification;
    protected int DisplayOrderGroup;
    protected int ParentId;
    protected boolean ItemChecked = false;
    /**
     * Boxed, so it is null rather than 0 when no order was given. Unboxing getFeatureOrder()
     * without a null check throws NullPointerException.
     */
    protected Integer FeatureOrder;
    protected  int selectedFilterCount;
    protected boolean IsFeatured;
    protected  String backTitle;
    protected boolean IsGearBrand;
    protected String PictureUrl;
    protected String LinkedValue;


    /**
     * Starts as an empty list, so getItemList can be iterated on a freshly built object.
     * setItemList replaces the reference instead of copying, so the caller's list and this one are
     * the same object.
     */
    protected List<ProductSpecification> itemList = new ArrayList<ProductSpecification>();


    /**
     * No-argument constructor that Parceler and Gson use to create instances. It leaves itemList
     * at its empty initial value before the fields are filled.
     */
    public ProductSpecification() {
    }

    public void setFeatureOrder(Integer featureOrder) {
        FeatureOrder = featureOrder;
    }
    public Integer getFeatureOrder(){return FeatureOrder;}

    public String getBackTitle() {
        return backTitle;
    }

    public void setBackTitle(String backTitle) {
        this.backTitle = backTitle;
    }

    public int isSelectedFilterCount() {
        return selectedFilterCount;
    }

    public void setSelectedFilterCount(int selectedFilterCount) {
        this.selectedFilterCount = selectedFilterCount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getDisplayOrderSpecification() {
        return DisplayOrderSpecification;
    }

    public void setDisplayOrderSpecification(int displayOrderSpecification) {
        DisplayOrderSpecification = displayOrderSpecification;
    }

    public int getDisplayOrderGroup() {
        return DisplayOrderGroup;
    }

    public void setDisplayOrderGroup(int displayOrderGroup) {
        DisplayOrderGroup = displayOrderGroup;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public List<ProductSpecification> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProductSpecification> itemList) {
        this.itemList = itemList;
    }

    public boolean isItemChecked() {
        return ItemChecked;
    }

    public void setItemChecked(boolean checked) {
        ItemChecked = checked;
    }


    public boolean isIsFeatured() {
        return IsFeatured;
    }

    // Does not change the stored value.
    public void setIsFeatured(boolean IsFeatured) {
    }
    public boolean isGearBrand() {
        return IsGearBrand;
    }

    // Does not change the stored value.
    public void setGearBrand(boolean isGearBrand) {
    }

    /**
     * PictureUrl has only a getter, so its value comes only from deserialization or parcelling.
     */
    public String getPictureUrl() {
        return PictureUrl;
    }

    public String getLinkedValue() {
        return LinkedValue;
    }

    public void setLinkedValue(String linkedValue) {
        LinkedValue = linkedValue;
    }

}
