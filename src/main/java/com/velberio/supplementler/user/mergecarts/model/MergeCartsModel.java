package com.velberio.supplementler.user.mergecarts.model;

/**
 * Body of Auth/MergeCarts: the guest cart is merged into the customer's cart.
 */
public class MergeCartsModel {

    private String customerToken;
    private String guestToken;

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }
}
