/*
 * Maps a JSON payload holding the CartSpecialOffers list of SpecialOfferProduct and the
 * SelectedGifts list of Gift, read back through getters; either list stays null when its key is
 * missing.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartGift {
    @Expose
    @SerializedName("CartSpecialOffers")
    private List<SpecialOfferProduct> specialOfferProducts;
    @Expose
    @SerializedName("SelectedGifts")
    private List<Gift> selectedGifts;

    /**
     * Returns the CartSpecialOffers list, whatever the getter's name says, and hands back the
     * field itself, so changes to the list change this object.
     */
    public List<SpecialOfferProduct> getOrderItems() {
        return specialOfferProducts;
    }
    public List<Gift> getSelectedGifts() {
        return selectedGifts;
    }
}
