// Stand-in for Google Places (the served 6.x drags in Jetpack Compose and far newer AndroidX): the
// SDK entry point. There is no Places server here; the autocomplete fragment works from the text
// typed into it.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.util.Log;

public final class Places {
    private static final String TAG = "Places";

    public static void initialize(Context context, String apiKey) {
        Log.i(TAG, "initialized for " + context.getPackageName());
    }

    public static void createClient(Context context) {
        Log.i(TAG, "client created for " + context.getPackageName());
    }
}
