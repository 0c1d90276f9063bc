/*
 * Holds one entry of a product bundle's usage data as read from JSON by Gson. It records the
 * product and its parent product ids, the product name, a time slot id and name, the ServiceSize
 * text and a display order. Every field is a boxed or reference type, so a key missing from the
 * JSON leaves null rather than 0, and callers must check before unboxing an Integer getter.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductBundleUsage implements Serializable {

    /**
     * The fixed id keeps serialized instances readable after fields are added or reordered.
     * Without it, Java derives the id from the class shape, and older data then fails with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -4166434021710577956L;
    @SerializedName("ProductBundleUsageTimeSlotId")
    @Expose
    private Integer productBundleUsageTimeSlotId;
    /**
     * Bound to the literal "$id" key. $ is a legal Java identifier character, so the field and its
     * accessors keep it as it is.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("ParentProductId")
    @Expose
    private Integer parentProductId;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("TimeSlotName")
    @Expose
    private String timeSlotName;
    @SerializedName("ServiceSize")
    @Expose
    private String serviceSize;
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Integer getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(Integer parentProductId) {
        this.parentProductId = parentProductId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductBundleUsageTimeSlotId() {
        return productBundleUsageTimeSlotId;
    }

    public void setProductBundleUsageTimeSlotId(Integer productBundleUsageTimeSlotId) {
        this.productBundleUsageTimeSlotId = productBundleUsageTimeSlotId;
    }

    public String getTimeSlotName() {
        return timeSlotName;
    }

    public void setTimeSlotName(String timeSlotName) {
        this.timeSlotName = timeSlotName;
    }

    public String getServiceSize() {
        return serviceSize;
    }

    public void setServiceSize(String serviceSize) {
        this.serviceSize = serviceSize;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

}
