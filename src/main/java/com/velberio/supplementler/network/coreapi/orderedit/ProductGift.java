/*
 * Maps a JSON payload holding the OrderItems list of ShoppingCartItem and the SelectedGifts list
 * of Gift. It has the same shape as CartGift except for the first list's key and element type.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.velberio.supplementler.network.coreapi.ShoppingCartItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductGift {
    @Expose
    @SerializedName("OrderItems")
    private List<ShoppingCartItem> OrderItems;
    @Expose
    @SerializedName("SelectedGifts")
    private List<Gift> selectedGifts;

    public List<ShoppingCartItem> getOrderItems() {
        return OrderItems;
    }

    public List<Gift> getSelectedGifts() {
        return selectedGifts;
    }
}
