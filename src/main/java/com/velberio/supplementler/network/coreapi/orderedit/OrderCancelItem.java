package com.velberio.supplementler.network.coreapi.orderedit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cancel reason an order may be cancelled with.
 */
public class OrderCancelItem {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Text")
    @Expose
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
