/*
 * Eager singleton around Firebase Remote Config. The private constructor runs once when the class
 * loads. It sets a one-hour minimum fetch interval, registers a default for the home search key
 * and starts a fetch-and-activate. getValue reads the active value for any key, and the registered
 * default is used for the home search key until a fetch activates other values. The setup calls
 * are asynchronous and not awaited, so early reads may see defaults.
 */
package com.velberio.supplementler.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class RemoteConfigManager {

    private static final String homePageNavbarSearch = "AndroidHomeSearch";
    private static final RemoteConfigManager instance = new RemoteConfigManager();
    private FirebaseRemoteConfig remoteConfig;

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // 3600 seconds means a fetch within an hour of the last successful one is answered from
        // Firebase's cache rather than the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        HashMap<String, Object> defaultValues = new HashMap<String, Object>();
        defaultValues.put(homePageNavbarSearch, "HomePageBaseline");
        remoteConfig.setDefaultsAsync(defaultValues);

        fetchConfig();
    }

    private void fetchConfig() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // The result is true when fetched values were activated and false when the
                        // active set was already current. It is only logged, at error level in
                        // both branches.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.e("A/B", "Config params updated: " + updated);
                        } else {
                            Log.e("A/B", "Fetch failed");
                        }
                    }
                });
    }

    /**
     * The value is read from whatever set is active at call time; nothing notifies callers when a
     * later fetch changes it.
     */
    public String getValue(final String key) {
        return remoteConfig.getString(key);
    }


    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
