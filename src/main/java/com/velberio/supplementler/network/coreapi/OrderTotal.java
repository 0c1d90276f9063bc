/*
 * Carries the price breakdown of an order as returned by the API: subtotal, several kinds of
 * discount, shipping, fees and the final total, plus subscription details and a list of summary
 * rows. Amounts arrive and stay as strings, so any arithmetic on them needs parsing first. The
 * class implements Serializable, and Gson annotations bind selected fields to explicit JSON keys.
 */
package com.velberio.supplementler.network.coreapi;

import com.velberio.supplementler.network.coreapi.checkout.OrderTotalSummary;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderTotal implements Serializable {

    /**
     * Pinned serialization id, so serialized copies stay readable while the field set changes
     * compatibly.
     */
    private static final long serialVersionUID = -7244897642017482814L;

    /**
     * Boxed, so it can be null; it is exposed through getAgt and setAgt.
     */
    protected Boolean IsAgt;
    protected String AgtFee;
    /**
     * Shares its name with the enclosing class, which Java permits because field names and type
     * names live in separate namespaces.
     */
    protected String OrderTotal;
    protected String OrderTotalDiscount;
    @SerializedName("OrderTotalSubscriptionDiscount")
    protected String OrderTotalSubscriptionDiscount;
    protected String PaymentMethodAdditionalFee;
    protected String Shipping;
    protected String SubTotal;
    protected String SubTotalDiscount;
    protected String PaymentDiscount;
    protected String CustomerDiscount;
    protected String PaymentTotal;

    /**
     * Whole-number rate. Gson rejects a fractional value in the JSON for this int field rather
     * than rounding it.
     */
    @SerializedName("SubscriptionDiscountRate")
    protected int SubscriptionDiscountRate;

    /**
     * Primitive flag, so a missing key reads as false.
     */
    @SerializedName("HasSubscriptionItem")
    protected boolean hasSubscriptionItem;

    /**
     * The JSON key is singular, OrderTotalSummary, although it fills a list. If the key in the
     * JSON differs, the list stays null.
     */
    @SerializedName("OrderTotalSummary")
    protected ArrayList<OrderTotalSummary> orderTotalSummaries;

    public boolean isHasSubscriptionItem() {
        return hasSubscriptionItem;
    }

    public void setHasSubscriptionItem(boolean hasSubscriptionItem) {
        this.hasSubscriptionItem = hasSubscriptionItem;
    }

    public String getOrderTotalSubscriptionDiscount() {
        return OrderTotalSubscriptionDiscount;
    }

    public void setOrderTotalSubscriptionDiscount(String orderTotalSubscriptionDiscount) {
        OrderTotalSubscriptionDiscount = orderTotalSubscriptionDiscount;
    }

    public int getSubscriptionDiscountRate() {
        return SubscriptionDiscountRate;
    }

    public void setSubscriptionDiscountRate(int subscriptionDiscountRate) {
        SubscriptionDiscountRate = subscriptionDiscountRate;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object.
     */
    public ArrayList<OrderTotalSummary> getOrderTotalSummaries() {
        return orderTotalSummaries;
    }

    public void setOrderTotalSummaries(ArrayList<OrderTotalSummary> orderTotalSummaries) {
        this.orderTotalSummaries = orderTotalSummaries;
    }

    public Boolean getAgt() {
        return IsAgt;
    }

    public void setAgt(Boolean agt) {
        IsAgt = agt;
    }

    public String getAgtFee() {
        return AgtFee;
    }

    public void setAgtFee(String agtFee) {
        AgtFee = agtFee;
    }

    public String getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        OrderTotal = orderTotal;
    }

    public String getOrderTotalDiscount() {
        return OrderTotalDiscount;
    }

    public void setOrderTotalDiscount(String orderTotalDiscount) {
        OrderTotalDiscount = orderTotalDiscount;
    }

    public String getPaymentMethodAdditionalFee() {
        return PaymentMethodAdditionalFee;
    }

    public void setPaymentMethodAdditionalFee(String paymentMethodAdditionalFee) {
        PaymentMethodAdditionalFee = paymentMethodAdditionalFee;
    }

    public String getShipping() {
        return Shipping;
    }

    public void setShipping(String shipping) {
        Shipping = shipping;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public String getSubTotalDiscount() {
        return SubTotalDiscount;
    }

    public void setSubTotalDiscount(String subTotalDiscount) {
        SubTotalDiscount = subTotalDiscount;
    }

    public String getPaymentDiscount() {
        return PaymentDiscount;
    }

    // the value is not stored
    public void setPaymentDiscount(String paymentDiscount) {
    }

    public String getCustomerDiscount() {
        return CustomerDiscount;
    }

    // the value is not stored
    public void setCustomerDiscount(String customerDiscount) {
    }

    public String getPaymentTotal() {
        return PaymentTotal;
    }

    // the value is not stored
    public void setPaymentTotal(String paymentTotal) {
    }
}
