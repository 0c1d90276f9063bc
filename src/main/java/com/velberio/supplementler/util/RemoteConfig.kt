/*
 * Reads one boolean feature flag through the Firebase Remote Config singleton. Each access
 * reapplies a zero minimum fetch interval and the XML defaults. fetchConfig fetches and activates
 * in the background, and the flag returns the activated value or the default.
 */
package com.velberio.supplementler.util

import android.util.Log

import com.velberio.supplementler.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfig {

    private const val IS_NEW_CHECKOUT_ENABLED = "is_new_checkout_enabled_and"

    private var isNewCheckoutEnabled: Boolean = false

    fun isNewCheckoutEnabled(): Boolean {
        // Returns the last activated value, or the XML default until a fetch has been activated.
        return getFirebaseRemoteConfig().getBoolean(IS_NEW_CHECKOUT_ENABLED)
    }

    fun fetchConfig() {
        val mFirebaseRemoteConfig: FirebaseRemoteConfig = getFirebaseRemoteConfig()
        // The listener runs on both success and failure, so the log line does not prove new values
        // arrived.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            Log.d("Remote Config", "Remote Config bilgileri çekildi.")
        }
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        // Not awaited, so the returned instance may still be applying these settings.
        remoteConfig.setConfigSettingsAsync(configSettings)
        try {
            remoteConfig.setDefaultsAsync(R.xml.remote_config_default_values)
        } catch (e: java.lang.Exception) {
        }
        return remoteConfig
    }

}
