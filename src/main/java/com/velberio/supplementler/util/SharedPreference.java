/*
 * Wraps one private preferences file with typed getters and setters for app flags, the auth token
 * and its save time, first-open and highlight dates, server URLs, and generic key-value access. A
 * single editor created in the constructor serves the named setters, and most of them write with
 * commit. The URL setters write with apply, and the generic setters open a fresh editor each time.
 * Dates are stored as strings formatted from the current time, and getSubscriptionHighLightDate
 * parses them back to count days.
 */
package com.velberio.supplementler.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velberio.supplementler.helpers.SuppApplication;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class SharedPreference {

    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Context context;

    /**
     * Shared instance handed out by getInstance; it keeps the Context of the first caller.
     */
    private static SharedPreference sharedPreference;

    public SharedPreference(Context context) {
        this.context = context;
        preference = context.getSharedPreferences("Supplementler", Context.MODE_PRIVATE);
        editor = preference.edit();
    }


    /**
     * Creates the instance lazily on the first call; later calls ignore their context argument and
     * return the same object.
     */
    public static SharedPreference getInstance(Context context) {
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference(context);
        }

        return sharedPreference;
    }


    public void setStatusSallaGonder(boolean status) {
        // commit writes synchronously; its success result is ignored here and in the other
        // commit-based setters.
        editor.putBoolean("statusSallaGonder", status).commit();
    }

    public boolean getStatusSallaGonder() {
        return preference.getBoolean("statusSallaGonder", false);
    }

    public void setFirstOpenApp(boolean isFirstOpenApp) {
        editor.putBoolean("isFirstOpenApp", isFirstOpenApp).commit();
    }

    public boolean isFirstOpenApp() {
        // Defaults to true, so a fresh install counts as a first open until the flag is set to
        // false.
        return preference.getBoolean("isFirstOpenApp", true);
    }

    public void setShowAppRatingGeneral(boolean isShowAppRatingGeneral) {
        editor.putBoolean("appRatingGeneral1", isShowAppRatingGeneral).commit();
    }

    public boolean isShowAppRatingGeneral() {
        return preference.getBoolean("appRatingGeneral1", true);
    }

    public void setShowOtomatPopup(boolean isShowOtomatPopup) {
        editor.putBoolean("showOtomatPopup", isShowOtomatPopup).commit();
    }

    public boolean isShowOtomatPopup() {
        return preference.getBoolean("showOtomatPopup", true);
    }

    public boolean showOtomatTutorial() {
        return preference.getBoolean("showOtomatTutorial", true);
    }

    public void setShowOtomatTutorial(boolean showOtomatTutorial) {
        editor.putBoolean("showOtomatTutorial", showOtomatTutorial).commit();
    }

    public void saveAuthToken(String token) {
        editor.putString("authToken", token).commit();
    }

    public String getAuthToken() {
        // Returns null when no token has been saved.
        return preference.getString("authToken", null);
    }

    public void saveAuthTokenTime() {
        editor.putString("authtokensavetime", getTokenCreateTime()).commit();
    }

    public String getAuthTokenTime() {
        return preference.getString("authtokensavetime", "");
    }

    /**
     * Stores the date only once: after the first save getFirstOpenAppTime is non-null, so later
     * calls keep the original date.
     */
    public void saveFirstOpenAppTime() {
        if (getFirstOpenAppTime() == null) {
            editor.putString("saveFirstOpenAppTime", getOpenAppTime()).commit();
        }
    }

    public String getFirstOpenAppTime() {
        return preference.getString("saveFirstOpenAppTime", null);
    }

    public void setFirstLogin() {
        editor.putBoolean("firstLogin", true).commit();
    }

    public boolean isFirstLogin() {
        return preference.getBoolean("firstLogin", false);
    }

    public void setAuthorizationStatus(boolean isAuthorize) {
        editor.putBoolean("isAuthorized", isAuthorize).commit();
    }

    public boolean isAuthorized() {
        return preference.getBoolean("isAuthorized", false);
    }

    /**
     * Formats the current moment as day.month.year hour:minute using the default locale and time
     * zone.
     */
    public String getTokenCreateTime() {
        long mTimeStamp = Calendar.getInstance().getTimeInMillis();
        Calendar mDate = Calendar.getInstance();
        mDate.setTimeInMillis(mTimeStamp);
        Date date = mDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        return sdf.format(date);
    }

    public String getOpenAppTime() {
        long mTimeStamp = Calendar.getInstance().getTimeInMillis();
        Calendar mDate = Calendar.getInstance();
        mDate.setTimeInMillis(mTimeStamp);
        Date date = mDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        return sdf.format(date);
    }

    /**
     * A value stored under base_url by setBaseAPIs takes precedence over the flavor-based default
     * chosen here.
     */
    public String getBaseURL() {
        String defaultServerId = "";
        if ("vit".equals(SuppApplication.SUPP_FLAVOR)) {
            defaultServerId = "https://api.supplementler.com/v2";
        } else if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
            defaultServerId = "https://api.vitaminler.com/v2";
        } else if ("vit".equals(SuppApplication.FIT_FLAVOR)) {
            defaultServerId = "https://api.fitmoda.com/v2";
        }

        return preference.getString("base_url", defaultServerId);
    }

    public void setBaseAPIs(String baseUrl, String base_geo_api, String selectedVariant) {
        // Each apply updates the in-memory values at once, so reads through preference see them
        // before the disk write finishes.
        editor.putString("base_url", baseUrl).apply();
        editor.putString("base_url_geo_api", base_geo_api).apply();
        editor.putString("selected_variant", selectedVariant).apply();
    }

    public void set3DUrl(String base_url) {
        editor.putString("base_url_pay_3d", base_url).apply();
    }

    public String get3DUrl() {
        return preference.getString("base_url_pay_3d", "https://m.vitaminler.com");
    }

    public String getSelectedVariant() {
        return preference.getString("selected_variant", "release");
    }

    public boolean getBooleanValue(String key,boolean defaultValue) {
        return preference.getBoolean( key,defaultValue);
    }
    public void setBoolean(String key, boolean value) {
        preference.edit().putBoolean(key, value).apply();
    }

    public void setSubscriptionHighLightDate() {
        // Saves today's date followed by a dash, which is the form getSubscriptionHighLightDate
        // splits on.
        editor.putString("subscriptionHighLightDate", getOpenAppTime() + "-").commit();
    }

    /**
     * Returns true when no date is stored, or when exactly 10 or 30 days lie between the stored
     * date and today; any other gap returns false. For example, a date saved 10 days ago gives a
     * daysBetween of 10 and returns true, while 11 days returns false.
     */
    public boolean getSubscriptionHighLightDate() {

        String date = preference.getString("subscriptionHighLightDate", "");

        if (!date.isEmpty()) {
            // split drops trailing empty strings, so a stored date plus dash yields one element. A
            // value made of only a dash yields none and is caught by the length check.
            String[] splitDate = date.split("-");
            if (splitDate.length < 1)
                return true;
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

            LocalDate savedDate = LocalDate.parse(splitDate[0], formatter);
            // Today is formatted and parsed back, so both dates use the same pattern and time
            // zone.
            LocalDate today = LocalDate.parse(getOpenAppTime(), formatter);

            long daysBetween = ChronoUnit.DAYS.between(savedDate, today);

            if (daysBetween == 10 || daysBetween == 30)
                return true;
            else
                return false;

        } else {
            return true;
        }
    }

    public String getStringValue(String key, String defaultValue) {
        return   preference.getString(key, defaultValue);
    }
    public void setString(String key, String value) {
        // Unlike the named setters, the generic setters open a fresh editor and write with apply.
        preference.edit().putString(key, value).apply();
    }
    public void setLong(String key, Long value) {
        preference.edit().putLong(key, value).apply();
    }
    public Long getLongValue(String key, Long defaultValue) {
        return preference.getLong(key, defaultValue);
    }
}
