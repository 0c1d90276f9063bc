/*
 * Gson model for one page of another store's products, holding the products and their total count.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherStoreProduct  {
    @SerializedName("Products")
    @Expose
    private List<ApiProductLight> Products;
    @SerializedName("TotalCount")
    @Expose
    private int TotalCount;

    public List<ApiProductLight> getProducts() {
        return Products;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
