/*
 * Gson-mapped response model holding a list of daily slots, a price and a radio-button label.
 * @SerializedName maps PascalCase JSON keys such as AgtPrice to these fields. @Expose marks them
 * for inclusion when Gson is built to skip fields without that annotation.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Agt {


    /**
     * Maps the JSON "$id" key and keeps it as a string.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    /**
     * Stays null when the key is missing from the JSON.
     */
    @SerializedName("AgtDailySlots")
    @Expose
    private List<AgtDailySlot> agtDailySlots = null;
    /**
     * Boxed Double, so a missing price reads as null rather than 0.
     */
    @SerializedName("AgtPrice")
    @Expose
    private Double agtPrice;
    @SerializedName("AgtRadioButtonText")
    @Expose
    private String agtRadioButtonText;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public List<AgtDailySlot> getAgtDailySlots() {
        return agtDailySlots;
    }

    public void setAgtDailySlots(List<AgtDailySlot> agtDailySlots) {
        this.agtDailySlots = agtDailySlots;
    }

    public Double getAgtPrice() {
        return agtPrice;
    }

    public void setAgtPrice(Double AgtPrice) {
        this.agtPrice = AgtPrice;
    }

    public String getAgtRadioButtonText() {
        return agtRadioButtonText;
    }

    public void setAgtRadioButtonText(String AgtRadioButtonText) {
        this.agtRadioButtonText = AgtRadioButtonText;
    }
}
