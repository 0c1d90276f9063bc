/*
 * Gson model of a knowledge-base category: an id and a name, read from the JSON keys Id and
 * CategoryName.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KnowledgeCategoryList {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
