/*
 * Gson model of a loyalty tier: its name, badge image URL and discount ratio, each bound to its
 * JSON key.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyGroup {

    @SerializedName("GroupName")
    @Expose
    private String groupName;
    @SerializedName("BadgeUrl")
    @Expose
    private String badgeUrl;
    /**
     * Boxed Double, so it is null when the key is missing. Nothing here fixes its scale or range.
     */
    @SerializedName("DiscountRatio")
    @Expose
    private Double discountRatio;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(Double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

}
