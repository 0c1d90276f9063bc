/*
 * Pairs a billing and a shipping MobileUserAddress read from the BillingAddress and
 * ShippingAddress JSON keys, with a getter and a setter for each. Either side is null when its key
 * is absent, and each setter replaces only its own side.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.velberio.supplementler.network.coreapi.MobileUserAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderAddress {

    @SerializedName("BillingAddress")
    @Expose
    private MobileUserAddress BillingAddress;
    @SerializedName("ShippingAddress")
    @Expose
    private MobileUserAddress ShippingAddress;

    public MobileUserAddress getBillingAddress() {
        return BillingAddress;
    }

    public MobileUserAddress getShippingAddress() {
        return ShippingAddress;
    }

    public void setBillingAddress(MobileUserAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setShippingAddress(MobileUserAddress shippingAddress) {
        ShippingAddress = shippingAddress;
    }
}
