/*
 * Wraps the shipping-method list and an Agt object from one API response, with a plain accessor
 * pair for each.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShippingMethodsWithAgt implements Serializable {

    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("ShippingMethods")
    @Expose
    private List<ShippingMethod> shippingMethods = null;
    @SerializedName("Agt")
    @Expose
    private Agt agt;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public Agt getAgt() {
        return agt;
    }

    public void setAgt(Agt agt) {
        this.agt = agt;
    }

}
