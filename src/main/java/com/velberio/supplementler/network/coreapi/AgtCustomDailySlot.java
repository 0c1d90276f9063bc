/*
 * Holds a daily delivery slot built in code: day-level fields (day name, date, availability,
 * active) sit alongside slot-level fields named like those in AgtSlotModel, plus a slot type and a
 * price. It has no Gson annotations and no setters, so values come only from one of the two
 * constructors and are read through getters. The short constructor fills only the day-level fields
 * and the type, so every slot field, including id and price, stays null.
 */
package com.velberio.supplementler.network.coreapi;

import com.velberio.supplementler.helpers.AgtDailySlotType;

public class AgtCustomDailySlot {

    /**
     * Day-level fields, set by both constructors.
     */
    private String friendlyDayName;
    private String friendlyDate;
    private Boolean isAvailable;
    private Boolean isActive;

    /**
     * Slot-level fields, set only by the full constructor; they stay null after the short one.
     */
    private Integer id;
    private Integer deliveryId;
    private String displayName;
    private String deliveryDate;
    private Boolean isSlotActive;
    private Boolean isSlotAvailable;
    private String message;
    private String shippingMethodOption;
    private AgtDailySlotType agtDailySlotType;
    private Double agtPrice;


    /**
     * For rows with no slot data; id, deliveryId, message, agtPrice and the other slot fields stay
     * null.
     */
    public AgtCustomDailySlot(String friendlyDayName, String friendlyDate, Boolean isAvailable, Boolean isActive,AgtDailySlotType agtDailySlotType) {
        this.friendlyDayName = friendlyDayName;
        this.friendlyDate = friendlyDate;
        this.isAvailable = isAvailable;
        this.isActive = isActive;
        this.agtDailySlotType=agtDailySlotType;
    }

    /**
     * Takes every field and stores each argument as given, with no checks or defaults.
     */
    public AgtCustomDailySlot(String friendlyDayName, String friendlyDate, Boolean isAvailable, Boolean isActive, Integer id, Integer deliveryId, String displayName, String deliveryDate, Boolean isSlotActive, Boolean isSlotAvailable, String message, String shippingMethodOption,AgtDailySlotType agtDailySlotType, Double agtPrice) {
        this.friendlyDayName = friendlyDayName;
        this.friendlyDate = friendlyDate;
        this.isAvailable = isAvailable;
        this.isActive = isActive;
        this.id = id;
        this.deliveryId = deliveryId;
        this.displayName = displayName;
        this.deliveryDate = deliveryDate;
        this.isSlotActive = isSlotActive;
        this.isSlotAvailable = isSlotAvailable;
        this.message = message;
        this.shippingMethodOption = shippingMethodOption;
        this.agtDailySlotType=agtDailySlotType;
        this.agtPrice = agtPrice;
    }

    public String getFriendlyDayName() {
        return friendlyDayName;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    /**
     * Boxed Boolean that may be null, so code that unboxes it must handle null.
     */
    public Boolean getAvailable() {
        return isAvailable;
    }

    public Boolean getActive() {
        return isActive;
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

    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * isSlotActive and isSlotAvailable are kept apart from the day-level isActive and isAvailable,
     * and each pair is set independently.
     */
    public Boolean getSlotActive() {
        return isSlotActive;
    }

    public Boolean getSlotAvailable() {
        return isSlotAvailable;
    }

    public String getMessage() {
        return message;
    }

    public String getShippingMethodOption() {
        return shippingMethodOption;
    }

    public AgtDailySlotType getAgtDailySlotType() {
        return agtDailySlotType;
    }

    public Double getAgtPrice() {
        return agtPrice;
    }

}
