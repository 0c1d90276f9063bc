// Stand-in for the Euromessage SDK, older namespace euromobileandroid (not served by the registry):
// one shared manager keeping the subscription (alias, user ids, app version, token, location) in
// memory; sync and the push reports are logged, as there is no network here.
package euromobileandroid;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EuroMobileManager {
    private static final String TAG = "EuroMobileManager";
    private static EuroMobileManager shared;
    private final Map<String, String> subscription = new LinkedHashMap<>();

    public static EuroMobileManager sharedManager(Context context, String appAlias, String senderId) {
        if (shared == null)
            shared = new EuroMobileManager();
        shared.subscription.put("appAlias", appAlias);
        return shared;
    }

    public void setEmail(String email) {
        subscription.put("email", email);
    }

    public void setFacebook(String facebookId) {
        subscription.put("facebook", facebookId);
    }

    public void setAppVersion(String appVersion) {
        subscription.put("appVersion", appVersion);
    }

    public void setLocation(double latitude, double longitude) {
        subscription.put("location", latitude + "," + longitude);
    }

    public void subscribe(String token) {
        subscription.put("token", token);
        sync();
    }

    public void sync() {
        Log.i(TAG, "subscription " + subscription);
    }

    public void reportReceived(String pushId) {
        Log.i(TAG, "received push " + pushId);
    }

    public void reportRead(String pushId) {
        Log.i(TAG, "read push " + pushId);
    }
}
