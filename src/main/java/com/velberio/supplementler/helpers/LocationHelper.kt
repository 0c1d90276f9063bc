/*
 * Gets one location fix for a fragment, asking for permission first when it is missing.
 * getLastLocation checks the fine-location permission and either reads the location at once or
 * requests both fine and coarse. The fragment must forward its permission result to
 * handleOnRequestPermissionsResult, which continues down the same path. readLocation uses the
 * newest last-known fix among enabled providers; if there is none, it waits for one update and
 * stops listening after the first fix or when the fragment is destroyed.
 */
package com.velberio.supplementler.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Matched in handleOnRequestPermissionsResult, so other permission results passing through the
 * fragment are ignored.
 */
private const val REQUEST_LOCATION_PERMISSION = 4101

/**
 * The device's location for a fragment: asks for the location permission when needed, then
 * reports the last known location, or the next fix when none is known yet.
 */
class LocationHelper(
    private val fragment: Fragment,
    private val onLocation: (Location) -> Unit,
    private val onPermissionDenied: () -> Unit
) {

    fun getLastLocation() {
        val granted = ContextCompat.checkSelfPermission(
            fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            readLocation()
        } else {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    fun handleOnRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) return
        // Any single grant is enough, so coarse location alone also leads to readLocation.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) readLocation() else onPermissionDenied()
    }

    @SuppressLint("MissingPermission")
    private fun readLocation() {
        val manager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        // Takes the cached fix of each enabled provider, drops providers with none, and keeps the
        // fix with the latest time.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            onLocation(last)
            return
        }
        // With location turned off there is no fix to wait for; the caller's retry asks for it.
        val provider = providers.firstOrNull() ?: return onPermissionDenied()
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Removing the listener first makes this a one-shot request, so later updates
                // never reach onLocation.
                manager.removeUpdates(this)
                onLocation(location)
            }
        }
        // Zero interval and zero distance ask for the next fix as soon as possible; the main
        // looper makes the callback run on the main thread.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Stops updates if the fragment is destroyed before a fix arrives; the observer
                // itself stays registered.
                if (event == Lifecycle.Event.ON_DESTROY) manager.removeUpdates(listener)
            }
        })
    }
}
