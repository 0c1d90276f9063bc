// Stand-in for the Euromessage push SDK, namespace euromsg.com.euromobileandroid (not served by the
// registry): one manager per process that takes the push token, logs what it would report (no
// network here) and reads the Message a push notification put into its launch intent. No push
// arrives here without Google Play services.
package euromsg.com.euromobileandroid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import euromsg.com.euromobileandroid.model.Message;

public class EuroMobileManager {
    private static final String TAG = "EuroMobileManager";
    private static EuroMobileManager instance;
    private final String googleAppAlias;
    private final String huaweiAppAlias;
    private String token;

    private EuroMobileManager(String googleAppAlias, String huaweiAppAlias) {
        this.googleAppAlias = googleAppAlias;
        this.huaweiAppAlias = huaweiAppAlias;
    }

    public static EuroMobileManager init(String googleAppAlias, String huaweiAppAlias, Context context) {
        instance = new EuroMobileManager(googleAppAlias, huaweiAppAlias);
        return instance;
    }

    /** Null until init has run. */
    public static EuroMobileManager getInstance() {
        return instance;
    }

    /** True when Google Play services (which delivers FCM pushes) is installed on the device. */
    public static boolean checkPlayService(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void registerToFCM(Context context) {
        Log.i(TAG, "registered " + googleAppAlias + "/" + huaweiAppAlias + " for pushes, play services: "
                + checkPlayService(context));
    }

    public void setPushIntent(String activityClassName, Context context) {
        Log.i(TAG, "pushes open " + activityClassName);
    }

    public void subscribe(String token, Context context) {
        this.token = token;
        Log.i(TAG, "subscribed " + googleAppAlias + " with token " + token);
    }

    public void sendOpenRequest(Message message) {
        Log.i(TAG, "opened push " + message.getParams().get("pushId") + " (token " + token + ")");
    }

    /** The Message of the push that started this intent, or null. */
    public Message getNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        Object message = extras == null ? null : extras.getSerializable("message");
        return message instanceof Message ? (Message) message : null;
    }
}
