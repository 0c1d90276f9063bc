/*
 * Gson model of a knowledge-base article. Each field is read from the JSON key named in its
 * @SerializedName, and a missing key leaves the field null, or 0 for id.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One knowledge-base article. Body is HTML.
 */
public class KnowledgeBaseList {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("PictureUrl")
    @Expose
    private String pictureUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getBody() {
        return body;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
