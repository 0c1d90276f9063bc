/*
 * Gson model of a customer's loyalty state: current points, the current and next tier, confirmed
 * and pending orders, and program and FAQ URLs. Every member is a getter, and Gson sets the fields
 * directly when parsing.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyProgram {

    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private int loyaltyPoint;
    /**
     * Kept as a String even though loyaltyPoint is numeric, so arithmetic between the two needs
     * parsing first.
     */
    @SerializedName("NextGroupPoint")
    @Expose
    private String nextGroupPoint;
    @SerializedName("CurrentLoyaltyGroup")
    @Expose
    private LoyaltyGroup currentLoyaltyGroup;
    @SerializedName("NextLoyaltyGroup")
    @Expose
    private LoyaltyGroup nextLoyaltyGroup;
    /**
     * Both order lists start null, so an absent key leaves null, not an empty list.
     */
    @SerializedName("ConfirmedOrders")
    @Expose
    private List<LoyaltyOrder> confirmedOrders = null;
    @SerializedName("PendingOrders")
    @Expose
    private List<LoyaltyOrder> pendingOrders = null;

    @SerializedName("LoyaltyProgramUrl")
    @Expose
    private String LoyaltyProgramUrl;

    @SerializedName("LoyaltyFaqUrl")
    @Expose
    private String LoyaltyFaqUrl;

    public int getLoyaltyPoint() {
        return loyaltyPoint;
    }


    public String getNextGroupPoint() {
        return nextGroupPoint;
    }


    public LoyaltyGroup getCurrentLoyaltyGroup() {
        return currentLoyaltyGroup;
    }


    public LoyaltyGroup getNextLoyaltyGroup() {
        return nextLoyaltyGroup;
    }


    public List<LoyaltyOrder> getConfirmedOrders() {
        return confirmedOrders;
    }


    public List<LoyaltyOrder> getPendingOrders() {
        return pendingOrders;
    }

    public String getLoyaltyFaqUrl() {
        return LoyaltyFaqUrl;
    }

    public String getLoyaltyProgramUrl() {
        return LoyaltyProgramUrl;
    }
}
