/*
 * Read-only data of one store: name, address, phone, opening hours, city and county, coordinates
 * and pictures. There are no setters and no constructor arguments, so the fields can only be
 * filled through direct field access.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

/**
 * A physical store. LocationCoorX is the latitude and LocationCoorY the longitude, both as text.
 */
public class Shop {

    protected String ShopName;
    protected String ShopAddress;
    protected String ShopPhone;
    protected String ShopWorkingHours;
    protected String CityName;
    protected String CityCountyName;
    /**
     * Both coordinates are text: parse them before using them as numbers, and allow for null.
     */
    protected String LocationCoorX;
    protected String LocationCoorY;
    protected List<String> ShopPictures;

    public String getShopName() {
        return ShopName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public String getShopWorkingHours() {
        return ShopWorkingHours;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCityCountyName() {
        return CityCountyName;
    }

    public String getLocationCoorX() {
        return LocationCoorX;
    }

    public String getLocationCoorY() {
        return LocationCoorY;
    }

    public List<String> getShopPictures() {
        return ShopPictures;
    }
}
