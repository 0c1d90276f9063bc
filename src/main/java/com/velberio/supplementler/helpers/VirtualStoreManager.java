/*
 * Process-wide holder for the virtual store session: the product and store ids taken from a
 * scanned link, an install referrer or direct setters, plus a sales assistant name.
 * handleInstallReferrer stores referrer ids in the obscured VSREFERRER preferences, and init, run
 * at application startup, loads them once, guarded by a stored processed flag, so
 * shouldShowVirtualStoreProduct can report a pending product a single time. The id getters fall
 * back to "0" when an id is empty.
 */
package com.velberio.supplementler.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velberio.supplementler.R;
import com.velberio.supplementler.droidlib.security.ObscuredSharedPreferences;
import com.velberio.supplementler.search.barcodescanner.Result;

public class VirtualStoreManager {
    private static VirtualStoreManager instance;
    private SuppApplication application;
    private boolean showProductFromReferrer;
    private String sessionProductId;
    private String sessionStoreId;
    private static final String DEFAULT_STOREID = "";
    private static final String DEFAULT_PRODUCTID = "";
    private static final String DEFAULT_SALESASSISTANT = "";
    private String VirtualStoreSalesAssistant = DEFAULT_SALESASSISTANT;

    /**
     * Created lazily on the first call; the constructor only resets the session.
     */
    public static VirtualStoreManager getInstance() {
        if(instance == null) {
            instance = new VirtualStoreManager();
        }
        return instance;
    }

    private VirtualStoreManager() {
        clearSession();
    }

    public void init(SuppApplication suppApplication) {
        application = suppApplication;
        showProductFromReferrer = false;
        SharedPreferences shrPref = new ObscuredSharedPreferences(application,
                application.getSharedPreferences("VSREFERRER", Context.MODE_PRIVATE));
        String productId = shrPref.getString("productId", "");
        String storeId = shrPref.getString("storeId", "");

        // Both ids must be non-empty; the processed flag is then set, so the same referrer is
        // surfaced on one launch only.
        if(productId.length() > 0 && storeId.length() > 0) {
            boolean processed = shrPref.getBoolean("processed", false);
            if(!processed) {
                sessionProductId = productId;
                sessionStoreId = storeId;
                showProductFromReferrer = true;
                shrPref.edit().putBoolean("processed", true).commit();
            }
        }
    }

    /**
     * One-shot: the flag is cleared on every call, so a second call returns false even when the
     * first returned true.
     */
    public boolean shouldShowVirtualStoreProduct() {
        boolean show = showProductFromReferrer;
        showProductFromReferrer = false;
        return show && sessionProductId != null && sessionProductId.length() > 0;
    }

    /**
     * Ids are overwritten only for links that pass isVirtualStoreLink; other results leave the
     * session as it was.
     */
    public void keepInSession(Result result) {
        if(isVirtualStoreLink(result)) {
            Uri uri = Uri.parse(result.getContents());
            this.sessionProductId = uri.getQueryParameter("pId");
            this.sessionStoreId = uri.getQueryParameter("vsId");
        }
    }

    public void setStoreId(String sessionStoreId) {
        this.sessionStoreId = sessionStoreId;
    }

    public void setProductId(String sessionProductId) {
        this.sessionProductId = sessionProductId;
    }

    /**
     * Returns false when the scanned contents have no host.
     */
    public Boolean validateHost(Context context, Result result) {
        Uri uri = Uri.parse(result.getContents());
        String supplementHost = context.getString(R.string.web_host);
        // Exact or subdomain match: web_host itself and any host ending in "." + web_host pass.
        if(uri.getHost() == null || !(uri.getHost().equals(supplementHost)
                || uri.getHost().endsWith("." + supplementHost))) {
            return false;
        }
        else {
            return true;
        }
    }

    public boolean isVirtualStoreLink(Result result) {
        String link = result.getContents();
        if (link != null) {
            return isVirtualStoreLink(Uri.parse(link));
        }
        else {
            return false;
        }
    }

    // Matches links whose last path segment is "home"
    public boolean isHomeLink(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.equals("home");
    }

    /**
     * Both query parameters need only be present, so "pId=" with an empty value still passes; the
     * path check is a substring match.
     */
    public boolean isVirtualStoreLink(Uri uri) {
        return uri.getPath() != null &&
                uri.getPath().contains("virtualstore/detect-mobile") &&
                uri.getQueryParameter("pId") != null &&
                uri.getQueryParameter("vsId") != null;
    }

    public boolean isVirtualStoreLink(String link) {
        return isVirtualStoreLink(Uri.parse(link));
    }

    public void setVirtualStoreSalesAssistant(String salesAssistant) {
        this.VirtualStoreSalesAssistant = salesAssistant;
    }

    public String getVirtualStoreSalesAssistant() {
        return VirtualStoreSalesAssistant;
    }

    public String parseProductId(String link) {
        String productId = Uri.parse(link).getQueryParameter("pId");
        return productId;
    }

    public String parseStoreId(String link) {
        String storeId = Uri.parse(link).getQueryParameter("vsId");
        return storeId;
    }

    /**
     * Example: null, "" or "  " all yield "0"; "42" is returned unchanged.
     */
    public String getProductId() {
        if(sessionProductId == null ||sessionProductId.trim().equals("")) {
            return "0";
        } else {
            return sessionProductId;
        }
    }

    public String getStoreId() {
        if(sessionStoreId == null ||sessionStoreId.trim().equals("")) {
            return "0";
        } else {
            return sessionStoreId;
        }
    }

    /**
     * Resets ids to empty strings, which the id getters report as "0".
     */
    public void clearSession() {
        this.sessionProductId = "";
        this.sessionStoreId = "";
        this.VirtualStoreSalesAssistant = DEFAULT_SALESASSISTANT;
    }

    /**
     * The referrer is appended to a fixed host and path, so "detect-mobile?pId=5&vsId=7" becomes a
     * link whose path contains virtualstore/detect-mobile, and pId 5 and vsId 7 are saved for the
     * next init.
     */
    public void handleInstallReferrer(Context context, String referrer) {
        referrer = "shop.example/virtualstore/" + referrer;
        if(!isVirtualStoreLink(referrer)) {
            return;
        }
        // Uses the same obscured VSREFERRER preferences that init reads, and leaves the processed
        // flag untouched.
        SharedPreferences shrPref = new ObscuredSharedPreferences(context,
                context.getSharedPreferences("VSREFERRER", Context.MODE_PRIVATE));
        String productId = parseProductId(referrer);
        String storeId = parseStoreId(referrer);
        SharedPreferences.Editor editor = shrPref.edit();
        editor.putString("productId", productId);
        editor.putString("storeId", storeId);
        editor.commit();
    }
}
