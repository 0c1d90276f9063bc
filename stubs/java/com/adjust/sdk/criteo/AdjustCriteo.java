// Stand-in for the Adjust Criteo plugin (not served by the registry; Adjust 5.0.1 itself is): writes
// the Criteo data (deep link, listed product ids, cart lines as JSON) into the Adjust event as partner
// parameters; Adjust.trackEvent then sends the event as usual.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdjustCriteo {

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri deeplink) {
        if (deeplink != null)
            event.addPartnerParameter("criteo_deeplink", deeplink.toString());
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
        List<String> quoted = new ArrayList<>();
        for (String id : productIds)
            quoted.add(JSONObject.quote(id));
        event.addPartnerParameter("criteo_p", "[" + String.join(",", quoted) + "]");
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        List<String> lines = new ArrayList<>();
        for (CriteoProduct p : products)
            lines.add(String.format(Locale.US, "{\"i\":%s,\"pr\":%.2f,\"q\":%d}", JSONObject.quote(p.productId), p.price, p.quantity));
        event.addPartnerParameter("criteo_p", "[" + String.join(",", lines) + "]");
    }
}
