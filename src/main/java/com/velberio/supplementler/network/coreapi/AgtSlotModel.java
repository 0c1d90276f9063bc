/*
 * Gson-mapped model of a single delivery slot within a day. It holds identifiers, display name and
 * clock text, delivery date, flags for active, next day and availability, display order and
 * status, a message and a shipping method option. Every field uses a boxed or reference type, so
 * any key missing from the JSON reads as null. Values are set only by Gson or the constructor and
 * are exposed through getters.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgtSlotModel {

    /**
     * "$id" is a separate JSON key from "Id" below, and both are kept.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("DeliveryId")
    @Expose
    private Integer deliveryId;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("Clock")
    @Expose
    private String clock;
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Ordering value kept as received; nothing in this class sorts by it.
     */
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("IsNextDay")
    @Expose
    private Boolean isNextDay;
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    /**
     * Integer status code, stored raw with no interpretation here.
     */
    @SerializedName("DisplayStatus")
    @Expose
    private Integer displayStatus;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Kept as the string received in the JSON.
     */
    @SerializedName("ShippingMethodOption")
    @Expose
    private String shippingMethodOption;

    /**
     * Takes thirteen arguments in the same order as the fields. Swapping two arguments of the same
     * type, such as id and deliveryId, still compiles but stores them in the wrong fields.
     */
    public AgtSlotModel(String $id, Integer id, Integer deliveryId, String displayName, String clock, String deliveryDate, Boolean isActive, Integer displayOrder, Boolean isNextDay, Boolean isAvailable, Integer displayStatus, String message, String shippingMethodOption) {
        this.$id = $id;
        this.id = id;
        this.deliveryId = deliveryId;
        this.displayName = displayName;
        this.clock = clock;
        this.deliveryDate = deliveryDate;
        this.isActive = isActive;
        this.displayOrder = displayOrder;
        this.isNextDay = isNextDay;
        this.isAvailable = isAvailable;
        this.displayStatus = displayStatus;
        this.message = message;
        this.shippingMethodOption = shippingMethodOption;
    }

    public String get$id() {
        return $id;
    }

    public Integer getId() {
        return id;
    }

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getClock() {
        return clock;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Boolean getNextDay() {
        return isNextDay;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public Integer getDisplayStatus() {
        return displayStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getShippingMethodOption() {
        return shippingMethodOption;
    }

}
