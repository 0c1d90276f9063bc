/*
 * Describes one order-edit menu entry parsed from JSON: an Id, a menu type name, display text and
 * two URL strings, UrlGet and UrlUpdate. Each field has a plain getter and setter that do no
 * checking. Id is a boxed Integer, so a missing key gives null rather than 0, and unboxing it
 * without a check throws NullPointerException.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderEditMenuList {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("MenuTypeName")
    @Expose
    private String menuTypeName;
    @SerializedName("MenuText")
    @Expose
    private String menuText;
    @SerializedName("UrlGet")
    @Expose
    private String urlGet;
    @SerializedName("UrlUpdate")
    @Expose
    private String urlUpdate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMenuTypeName() {
        return menuTypeName;
    }

    public void setMenuTypeName(String menuTypeName) {
        this.menuTypeName = menuTypeName;
    }

    public String getMenuText() {
        return menuText;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public String getUrlGet() {
        return urlGet;
    }

    public void setUrlGet(String urlGet) {
        this.urlGet = urlGet;
    }

    public String getUrlUpdate() {
        return urlUpdate;
    }

    public void setUrlUpdate(String urlUpdate) {
        this.urlUpdate = urlUpdate;
    }

}
