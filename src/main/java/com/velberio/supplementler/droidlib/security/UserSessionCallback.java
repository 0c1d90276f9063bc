/*
 * Declares one no-argument callback, onLogin, that implementers must provide.
 */
package com.velberio.supplementler.droidlib.security;

public interface UserSessionCallback {
    void onLogin();
}
