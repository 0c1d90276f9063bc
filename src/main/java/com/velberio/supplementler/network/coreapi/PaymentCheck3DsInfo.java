/*
 * Holds the API's answer on whether a card payment must go through 3-D Secure, together with the
 * URL of the mobile payment page; Gson maps it from JSON.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentCheck3DsInfo implements Serializable {

    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("Force3Ds")
    @Expose
    private Boolean force3Ds;
    @SerializedName("MobilePayUrl")
    @Expose
    private String mobilePayUrl;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public Boolean getForce3Ds() {
        return force3Ds;
    }

    public void setForce3Ds(Boolean force3Ds) {
        this.force3Ds = force3Ds;
    }

    public String getMobilePayUrl() {
        return mobilePayUrl;
    }

    public void setMobilePayUrl(String mobilePayUrl) {
        this.mobilePayUrl = mobilePayUrl;
    }

}
