/*
 * Gson-mapped model of one day in the schedule: a friendly day name and date, availability and
 * active flags, and the list of slot models for that day. There are no setters, so fields are
 * filled either by Gson through the @SerializedName keys or by the constructor.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgtDailySlot {

    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("FriendlyDayName")
    @Expose
    private String friendlyDayName;
    @SerializedName("FriendlyDate")
    @Expose
    private String friendlyDate;
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * The nested JSON array AgtSlotModels, with each element mapped to AgtSlotModel; null if the
     * key is absent.
     */
    @SerializedName("AgtSlotModels")
    @Expose
    private List<AgtSlotModel> agtSlotModels;

    /**
     * Lets code build a day directly; the slot list is stored by reference, not copied.
     */
    public AgtDailySlot(String $id, String friendlyDayName, String friendlyDate, Boolean isAvailable, Boolean isActive, List<AgtSlotModel> agtSlotModels) {
        this.$id = $id;
        this.friendlyDayName = friendlyDayName;
        this.friendlyDate = friendlyDate;
        this.isAvailable = isAvailable;
        this.isActive = isActive;
        this.agtSlotModels = agtSlotModels;
    }

    public String get$id() {
        return $id;
    }

    public String getFriendlyDayName() {
        return friendlyDayName;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public Boolean getActive() {
        return isActive;
    }

    public List<AgtSlotModel> getAgtSlotModels() {
        return agtSlotModels;
    }
}
