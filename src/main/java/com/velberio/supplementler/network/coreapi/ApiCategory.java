/*
 * Category model that can be used through both Java serialization and Parceler's @Parcel. It holds
 * an id, a name, the parent's id and name, display order, description, price ranges, pictures, a
 * new-badge flag, a child list and a count. itemList starts as an empty list, so getItemList
 * returns non-null unless setItemList was given null; Pictures has no default and may be null.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Service Model of Categories
 *
 */
@Parcel
public class ApiCategory implements Serializable {

    /**
     * Int fields default to 0 when unset, so an absent Id, ParentCategoryId or DisplayOrder reads
     * as 0 rather than null.
     */
    protected int Id;
    protected String Name;
    protected int ParentCategoryId;
    protected int DisplayOrder;
    protected String Description;
    protected String ParentCategoryName;
    protected String PriceRanges;
    /**
     * Java serialization of a category also serializes this list, so its elements must be
     * Serializable.
     */
    protected List<ProductPicture> Pictures;

    /**
     * Child categories; setItemList replaces the reference instead of copying the list.
     */
    protected List<ApiCategory> itemList = new ArrayList<ApiCategory>();
    protected boolean IsNewBadge;

    public boolean getIsNewBadge() {
        return IsNewBadge;
    }

    public void setIsNewBadge(boolean isNewBadge) {
        IsNewBadge = isNewBadge;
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

    public int getParentCategoryId() {
        return ParentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentCategoryName() {
        return ParentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        ParentCategoryName = parentCategoryName;
    }

    public String getPriceRanges() {
        return PriceRanges;
    }

    public void setPriceRanges(String priceRanges) {
        PriceRanges = priceRanges;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public List<ProductPicture> getPictures() {
        return Pictures;
    }

    public void setPictures(List<ProductPicture> pictures) {
        Pictures = pictures;
    }

    public List<ApiCategory> getItemList() {
        return itemList;
    }

    public void setItemList(List<ApiCategory> itemList) {
        this.itemList = itemList;
    }

    /**
     * Not derived from itemList; it holds whatever setCount last stored, which is 0 by default.
     */
    public int count;

    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return this.count;
    }

}
