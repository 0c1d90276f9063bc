/*
 * Gson model for a campaign landing page: its text, image and two lists of light product records.
 * Every field is marked @Expose, so it is still read when Gson is set to read only exposed fields.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LandingPage {

    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("FullSizeImageUrl")
    @Expose
    private String fullSizeImageUrl;
    @Expose
    private String id;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Stays null, not empty, when the response has no "Products" key; the same holds for
     * OtherCampaignProducts.
     */
    @SerializedName("Products")
    @Expose
    private ArrayList<ApiProductLight> products = null;
    @SerializedName("OtherCampaignProducts")
    @Expose
    private ArrayList<ApiProductLight> otherCampaignProducts = null;

    public String getBody() {
        return body;
    }

    public String getFullSizeImageUrl() {
        return fullSizeImageUrl;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ApiProductLight> getOtherCampaignProducts() {
        return otherCampaignProducts;
    }

    public ArrayList<ApiProductLight> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }
}
