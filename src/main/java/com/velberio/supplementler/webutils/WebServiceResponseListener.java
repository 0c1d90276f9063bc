/*
 * Receives a web request's response body, or null when it failed.
 */
package com.velberio.supplementler.webutils;

public interface WebServiceResponseListener {
    public abstract void onResponse(String response);
}
