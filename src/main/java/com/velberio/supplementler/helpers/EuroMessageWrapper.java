/*
 * Static helpers that pass user details, the app version, the device token, the location and push
 * receipts to the EuroMobileManager library. Every method fetches the shared manager again from
 * the application context and stores it in the static field before using it. No call therefore
 * depends on an earlier one having run. A failed version lookup is swallowed in each method,
 * leaving the version unset while the main call still runs.
 */
package com.velberio.supplementler.helpers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.velberio.supplementler.R;

import euromobileandroid.EuroMobileManager;
import euromobileandroid.model.Message;

public class EuroMessageWrapper {

    /**
     * The sender id is passed to sharedManager by every method except subscribe. APP_KEY is used
     * only by the two report methods, in place of the alias resource.
     */
    private static final String SENDER_ID = "YOUR_SENDER_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";

    private static EuroMobileManager manager;

    public static void logout(Context context) {
        // Clears the email and Facebook id by setting empty strings, then sync sends the change.
        manager = EuroMobileManager.sharedManager(context.getApplicationContext(), context.getString(R.string.euro_message_app_alias), SENDER_ID);

        manager.setEmail("");
        manager.setFacebook("");

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            manager.setAppVersion(version);
        } catch (Exception e) {
            // cannot do more
        }

        manager.sync();
    }

    public static void setInfo(Context context, String mailAdress, String facebookUserID) {
        // A null context returns without touching the manager; the other methods have no such
        // check.
        if (context == null)
            return;

        manager = EuroMobileManager.sharedManager(context.getApplicationContext(), context.getString(R.string.euro_message_app_alias), SENDER_ID);


        manager.setEmail(mailAdress);
        // A null Facebook id leaves that field as it was instead of clearing it.
        if (facebookUserID != null)
            manager.setFacebook(facebookUserID);

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            manager.setAppVersion(version);

        } catch (Exception e) {
            // cannot do more
        }

        manager.sync();
    }

    public static void subscribe(Context context, String deviceToken) {
        manager = EuroMobileManager.sharedManager(context.getApplicationContext(), context.getString(R.string.euro_message_app_alias), "");

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            manager.setAppVersion(version);

        } catch (Exception e) {
            // cannot do more
        }

        // The subscription happens before the location block, so a missing permission or a
        // location error still leaves the device subscribed.
        manager.subscribe(deviceToken);


        try {
            LocationManager mLocationManager;

            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Returns when neither fine nor coarse location is granted; either one is enough to
            // continue.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }


            // Only last known fixes are used; no new location request is made, and either fix may
            // be null.
            Location gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // Use whichever last known location is available, preferring the more accurate one
            if (gpsLocation != null || networkLocation != null) {
                if (gpsLocation != null && networkLocation == null) {
                    manager.setLocation(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                } else if (gpsLocation == null && networkLocation != null) {
                    manager.setLocation(networkLocation.getLatitude(), networkLocation.getLongitude());
                } else if (gpsLocation != null && networkLocation != null) {
                    // getAccuracy is an error radius in metres, so the smaller value wins. For
                    // example, GPS at 5 and network at 40 picks GPS, and a tie also picks GPS.
                    if (gpsLocation.getAccuracy() <= networkLocation.getAccuracy()) {
                        manager.setLocation(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                    } else {
                        manager.setLocation(networkLocation.getLatitude(), networkLocation.getLongitude());
                    }
                }
            }
        } catch (Exception e) {
            // cannot do more
            Log.d("EUROMESSAGE-TEST", "location" + e);
        }

    }

    public static void reportReceived(Context context, Intent message) {
        manager = EuroMobileManager.sharedManager(context.getApplicationContext(), APP_KEY, SENDER_ID);

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            manager.setAppVersion(version);

        } catch (Exception e) {
            // cannot do more
        }

        // The push id comes from a Message built from the intent, whereas reportRead reads the
        // "pushId" extra directly.
        manager.reportReceived(new Message(message).getPushId());
    }

    public static void reportRead(Context context, Intent message) {
        manager = EuroMobileManager.sharedManager(context.getApplicationContext(), APP_KEY, SENDER_ID);

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            manager.setAppVersion(version);

        } catch (Exception e) {
            // cannot do more
        }

        manager.reportRead(message.getStringExtra("pushId"));
    }

}
