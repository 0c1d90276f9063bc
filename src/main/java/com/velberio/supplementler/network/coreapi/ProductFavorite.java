/*
 * Wraps the single IsFavorite flag, which Gson reads from the matching JSON key; it stays false
 * when the key is absent.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductFavorite {

    @SerializedName("IsFavorite")
    @Expose
    private boolean IsFavorite;

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean IsFavorite) {
        this.IsFavorite = IsFavorite;
    }
}
