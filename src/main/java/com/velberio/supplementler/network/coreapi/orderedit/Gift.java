/*
 * Maps one selected gift from JSON onto four integer ids: the parent product, the chosen product,
 * the order product variant and the chosen product variant. Getters read them back. Because the
 * fields are primitive ints, a key missing from the JSON leaves its id at 0, not null.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gift {
    @Expose
    @SerializedName("ParentProductId")
    private int parentProductId;
    @Expose
    @SerializedName("SelectedProductId")
    private int selectedProductId;
    @Expose
    @SerializedName("OrderProductVariantId")
    private int orderProductVariantId;
    @Expose
    @SerializedName("SelectedProductVariantId")
    private int selectedProductVariantId;

    public int getOrderProductVariantId() {
        return orderProductVariantId;
    }

    public int getParentProductId() {
        return parentProductId;
    }

    public int getSelectedProductVariantId() {
        return selectedProductVariantId;
    }

    public int getSelectedProductId() {
        return selectedProductId;
    }
}
