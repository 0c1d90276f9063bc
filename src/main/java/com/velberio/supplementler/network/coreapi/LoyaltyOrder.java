/*
 * Gson model of one order's loyalty record: order and earned dates, points, a reason text and the
 * order total. Dates stay as the raw JSON strings, so any parsing or formatting is left to
 * callers.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyOrder {

    @SerializedName("OrderDate")
    @Expose
    private String orderDate;
    /**
     * Boxed Integer, so it is null when the payload has no points for this order.
     */
    @SerializedName("OrderPoint")
    @Expose
    private Integer orderPoint;
    @SerializedName("ReasonText")
    @Expose
    private String reasonText;
    @SerializedName("EarnedDate")
    @Expose
    private String earnedDate;

    /**
     * A Float holds the total in single precision. Because it is a wrapper type, a missing key
     * reads back as null.
     */
    @SerializedName("OrderTotal")
    @Expose
    private Float orderTotal;


    public Float getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Float orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Integer getOrderPoint() {
        return orderPoint;
    }

    public void setOrderPoint(Integer orderPoint) {
        this.orderPoint = orderPoint;
    }


    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public String getEarnedDate() {
        return earnedDate;
    }

    public void setEarnedDate(String earnedDate) {
        this.earnedDate = earnedDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

}
