/*
 * Describes one shipping option as delivered by the core API, kept Serializable so it can be
 * passed along. Every member is a direct getter or setter over one field.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class ShippingMethod implements Serializable {

    private static final long serialVersionUID = -7235897652017482823L;

    /**
     * Boxed types, unlike primitives, stay null when the JSON omits them. Unboxing getSelected()
     * or getSortOrder() into boolean or int then throws NullPointerException.
     */
    protected Boolean Selected;
    protected Integer SortOrder;
    protected String Description;
    /**
     * Kept as the text received rather than as a number, so any arithmetic needs parsing first.
     */
    protected String Fee;
    protected String Name;
    protected String ImageUrl;
    protected String ShippingMethodOption;
    protected String ShippingRateComputationMethodSystemName;

    public Boolean getSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }

    public Integer getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        SortOrder = sortOrder;
    }



    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * ImageUrl has no setter, so it is filled only by deserialization.
     */
    public String getImageUrl() { return ImageUrl; }

    public String getShippingMethodOption() {
        return ShippingMethodOption;
    }

    public void setShippingMethodOption(String shippingMethodOption) {
        ShippingMethodOption = shippingMethodOption;
    }

    public String getShippingRateComputationMethodSystemName() {
        return ShippingRateComputationMethodSystemName;
    }

    public void setShippingRateComputationMethodSystemName(String shippingRateComputationMethodSystemName) {
        ShippingRateComputationMethodSystemName = shippingRateComputationMethodSystemName;
    }
}
