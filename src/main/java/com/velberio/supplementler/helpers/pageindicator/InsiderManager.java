/*
 * Every method accepts its arguments and returns immediately without reading them, so any caller
 * that opens, identifies, profiles, tracks or initializes through this class gets no effect and no
 * result.
 */
package com.velberio.supplementler.helpers.pageindicator;

import android.app.Activity;

import com.velberio.supplementler.network.coreapi.ApiOrder;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.network.coreapi.Product;

import java.util.List;

/**
 * All members are static, so callers use the class without creating an instance and there is no
 * state to set up or keep.
 */
public class InsiderManager {

    public static void openInsider(Activity activity, String placeHolderId) {
        return;
    }

    public static void identifyUser(Activity activity, MobileUser mobileUser) {
        return;
    }

    public static void sendUserProfile(Activity activity, MobileUser mobileUser) {
        return;
    }

    public static void sendOrderHistory(Activity activity, List<ApiOrder> apiOrders) {
        return ;
    }

    public static void trackProductAdded(Activity activity, Product product) {
        return ;
    }

    public static void trackProductView(Activity activity, Product product, int numberOfClicks) {
        return ;
    }

    public static void initialize(Activity activity) {
        return ;
    }
}
