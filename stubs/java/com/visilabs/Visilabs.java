// Stand-in for the Visilabs SDK (not served by the registry): holds the one API instance the app
// creates, logs the events it would send (no network here) with the logged-in visitor, and keeps the
// handler for in-app message buttons (no in-app messages arrive here, so it is never pressed).
package com.visilabs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.visilabs.inApp.InAppButtonInterface;

import java.util.Map;

public class Visilabs {
    private static final String TAG = "Visilabs";
    private static Visilabs api;
    private final String organizationId;
    private final String siteId;
    private final String channel;
    private String exVisitorId;
    private InAppButtonInterface inAppButtonInterface;

    private Visilabs(String organizationId, String siteId, String channel) {
        this.organizationId = organizationId;
        this.siteId = siteId;
        this.channel = channel;
    }

    public static void CreateAPI(String organizationId, String siteId, String loggerUrl, String dataSource,
            String realTimeUrl, String channel, Context context, String targetUrl, String actionUrl,
            int requestTimeoutSeconds, String restUrl) {
        api = new Visilabs(organizationId, siteId, channel);
        Log.i(TAG, "API created for " + organizationId + "/" + siteId + " on channel " + channel);
    }

    /** Null until CreateAPI has run. */
    public static Visilabs CallAPI() {
        return api;
    }

    public void login(String exVisitorId) {
        this.exVisitorId = exVisitorId;
        Log.i(TAG, "login " + exVisitorId);
    }

    public void customEvent(String pageName, Map<String, String> properties, Activity parent) {
        Log.i(TAG, "event " + pageName + " " + properties + " visitor=" + exVisitorId + " channel=" + channel);
    }

    public void sendCampaignParameters(Map<String, String> properties, Activity parent) {
        Log.i(TAG, "campaign " + properties + " visitor=" + exVisitorId);
    }

    public void setInAppButtonInterface(InAppButtonInterface inAppButtonInterface) {
        this.inAppButtonInterface = inAppButtonInterface;
    }
}
