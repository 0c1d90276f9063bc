package com.velberio.supplementler.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.splash.SplashActivity;

public class AuthUtils {
    /**
     * If {@link UserHelper#getToken()} returns null and the activity parameter is not null,
     * not finishing and not the {@link SplashActivity}, it will finish() the activity
     * and start {@link SplashActivity} in order to retrieve a new token and go through the usual
     * splash flow
     */
    public static void reLoginIfTokenDied(Activity activity, UserHelper userHelper) {
        // The SplashActivity check keeps the splash screen from closing and relaunching itself;
        // isFinishing keeps a closing activity from starting a second splash.
        if (userHelper.getToken() == null && activity != null && !activity.isFinishing() && !(activity instanceof SplashActivity)) {
            activity.finish();

            Intent intent = new Intent(activity, SplashActivity.class);
            activity.startActivity(intent);
            // Zero animations make the switch to the splash screen look instant.
            activity.overridePendingTransition(0, 0);
        } else if (userHelper.getToken() != null) {
            Log.d("token", "token available");
        }


    }
}
