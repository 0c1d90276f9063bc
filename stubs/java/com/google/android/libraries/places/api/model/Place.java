// Stand-in for Google Places (the served 6.x drags in Jetpack Compose and far newer AndroidX): a
// place picked in the autocomplete; its coordinates are null, as no geocoding server is here.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public enum Field { ID, NAME, LAT_LNG }

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place(name=" + name + ", address=" + address + ", latLng=" + latLng + ")";
    }
}
