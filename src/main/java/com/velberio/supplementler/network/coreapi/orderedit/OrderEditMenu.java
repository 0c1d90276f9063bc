/*
 * Wraps the MenuList JSON array of OrderEditMenuList entries; the field starts null and stays null
 * when the key is absent, so readers must check before iterating.
 */
package com.velberio.supplementler.network.coreapi.orderedit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderEditMenu {

    @SerializedName("MenuList")
    @Expose
    private List<OrderEditMenuList> menuList = null;

    public List<OrderEditMenuList> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<OrderEditMenuList> menuList) {
        this.menuList = menuList;
    }
}
