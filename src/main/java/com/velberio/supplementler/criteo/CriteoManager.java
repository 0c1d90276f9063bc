/*
 * Reports shopping activity to Adjust as tracked events, using the Criteo extension to attach deep
 * links, listing product ids and cart contents. Each public method builds one AdjustEvent from its
 * own fixed event token, fills it, and passes it to Adjust.trackEvent. The class keeps no state,
 * so its methods can be called in any order.
 */
package com.velberio.supplementler.criteo;

import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.criteo.AdjustCriteo;
import com.adjust.sdk.criteo.CriteoProduct;
import com.velberio.supplementler.network.coreapi.ApiProductLight;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ShoppingCartItem;

import java.util.ArrayList;
import java.util.List;

public class CriteoManager {
    private static final String TAG = "Criteo";

    public static void sendDeepLink(Uri uri) {
        AdjustEvent adjustEvent = new AdjustEvent("qv2d0p");
        AdjustCriteo.injectDeeplinkIntoEvent(adjustEvent, uri);
        Adjust.trackEvent(adjustEvent);
        log("sendDeepLink: " + uri);
    }

    public static void sendViewListing(List<ApiProductLight> productLightList) {
        AdjustEvent adjustEvent = new AdjustEvent("9yhfyo");
        List<String> productIds = new ArrayList<>();
        // At most three ids are sent because the loop breaks after index 2. A list of five
        // products sends the ids of items 0, 1 and 2, and an empty list sends an empty id list.
        for (int i = 0; i < productLightList.size(); i++) {
            productIds.add(String.valueOf(productLightList.get(i).getId()));
            // only 3 products at most
            if (i == 2)
                break;
        }
        AdjustCriteo.injectViewListingIntoEvent(adjustEvent, productIds);
        Adjust.trackEvent(adjustEvent);

        log("viewListing size " + productIds.size());
        for (String id: productIds) {
            log("viewListing: " + id);
        }
    }

    public static void sendProduct(Product product) {
        // A null product sends nothing at all.
        if (product == null)
            return;

        AdjustEvent adjustEvent = new AdjustEvent("ado3da");
        adjustEvent.addCallbackParameter("product_name", product.getName());
        adjustEvent.addCallbackParameter("product_id", String.valueOf(product.getId()));
        // The price parameter is added only when a first variant exists, while the currency
        // parameter is always TRY.
        if (product.getProductVariants() != null && product.getProductVariants().size() > 0)
            adjustEvent.addCallbackParameter("product_price", String.valueOf(product.getProductVariants().get(0).getPrice()));
        adjustEvent.addCallbackParameter("currency", "TRY");
        Adjust.trackEvent(adjustEvent);
        log("product: " + product.getId());
    }

    public static void sendBasket(List<ShoppingCartItem> cartItems) {
        AdjustEvent adjustEvent = new AdjustEvent("l1bzns");
        List<CriteoProduct> criteoProducts = new ArrayList<>();
        for (ShoppingCartItem i: cartItems) {
            // Items with no product or no variants are skipped instead of failing. Child items are
            // reported with price 0 but keep their real quantity and product id.
            if (i.getProduct() != null
                    && i.getProduct().getProductVariants() != null
                    && i.getProduct().getProductVariants().size() > 0) {
                criteoProducts.add(new CriteoProduct(
                        i.isChildItem() ? 0 : (float) i.getProduct().getProductVariants().get(0).getPrice(),
                        i.getQuantity(),
                        String.valueOf(i.getProduct().getId())));
            }
        }
        AdjustCriteo.injectCartIntoEvent(adjustEvent, criteoProducts);
        Adjust.trackEvent(adjustEvent);
    }

    private static void log(String log) {
        Log.i(TAG, log);
    }
}
