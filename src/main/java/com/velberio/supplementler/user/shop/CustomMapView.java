package com.velberio.supplementler.user.shop;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * The shops map of shop_new_layout. ShopFragment forwards the lifecycle calls MapView needs.
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
