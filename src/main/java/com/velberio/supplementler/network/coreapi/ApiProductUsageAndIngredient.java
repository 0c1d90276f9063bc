/*
 * Pairs one product's usage record with its ingredient list, so both travel together as one
 * Serializable, Parceler-processed object.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ApiProductUsageAndIngredient implements Serializable {

    protected ApiProductUsage ProductUsage;
    protected List<ApiProductIngredient> ProductIngredients;

    public ApiProductUsage getProductUsage() {
        return ProductUsage;
    }

    public void setProductUsage(ApiProductUsage productUsage) {
        this.ProductUsage = productUsage;
    }

    /**
     * May return null when no list was set. Unlike getAmountTitle, there is no empty fallback.
     */
    public List<ApiProductIngredient> getProductIngredients() {
        return ProductIngredients;
    }

    public void setProductIngredients(List<ApiProductIngredient> productIngredients) {
        this.ProductIngredients = productIngredients;
    }
}
