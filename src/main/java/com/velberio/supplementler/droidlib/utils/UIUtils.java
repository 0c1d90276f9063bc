/*
 * Static helpers that read the device configuration for screen size and orientation, and ask
 * ConnectivityManager whether a mobile or Wi-Fi network is connected.
 */
package com.velberio.supplementler.droidlib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UIUtils {

	public static boolean isTablet(Context context) {
		// The masked size class counts as tablet at LARGE or above, so XLARGE screens qualify too.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isTabletLandscape(Context context) {
		return isTablet(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isNetworkConnected(Context cx) {
		// Any exception thrown during the service lookup or the state checks yields false instead
		// of propagating.
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) cx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Mobile is checked before Wi-Fi, and only the CONNECTED state counts, so a CONNECTING
			// network returns false.
			NetworkInfo mobile = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobile != null
					&& mobile.getState() == NetworkInfo.State.CONNECTED)
				return true;

			NetworkInfo wifi = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)
				return true;

		} catch (Exception ex) {
			return false;
		}
		return false;
	}

}
