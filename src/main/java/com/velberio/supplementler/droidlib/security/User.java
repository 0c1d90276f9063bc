/*
 * Plain holder for the signed-in user's profile and session fields, with one getter and one setter
 * per field. Every field except fbLogin is a String, and no setter checks or converts its value.
 * The one exception is createTokenTime, which cannot be set from outside: it is only stamped from
 * the clock.
 */
package com.velberio.supplementler.droidlib.security;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The signed-in user as the app keeps it in UserHelper, filled from MobileUser after login,
 * registration or a stored token.
 */
public class User {

    private String firstName;
    private String lastName;
    private String displayName;
    private String userName;
    private String userId;
    private String mobileToken;
    private String provider;
    private String providerDisplayName;
    /**
     * Primitive, so it is false until set.
     */
    private boolean fbLogin;
    private String gender;
    private String dateOfBirth;
    /**
     * Starts as "" rather than null, so getCreateTokenTime returns a non-null value even before
     * the first stamp.
     */
    private String createTokenTime = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderDisplayName() {
        return providerDisplayName;
    }

    public void setProviderDisplayName(String providerDisplayName) {
        this.providerDisplayName = providerDisplayName;
    }

    public boolean isFbLogin() {
        return fbLogin;
    }

    public void setFbLogin(boolean fbLogin) {
        this.fbLogin = fbLogin;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Returns the formatted text, not a parsed time; comparing stamps needs the same dd.MM.yyyy
     * HH:mm pattern.
     */
    public String getCreateTokenTime() {
        return createTokenTime;
    }

    /**
     * Stamps the current time in the same form as MobileUser.setCreateTokenTime.
     */
    public void setCreateTokenTime() {
        // A new SimpleDateFormat is built per call because that class is not thread-safe. Day,
        // month and hour are zero-padded and the hour uses the 24-hour clock, all in the device's
        // default time zone and locale. There are no seconds, so two stamps within the same minute
        // are equal.
        createTokenTime = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(Calendar.getInstance().getTime());
    }
}
