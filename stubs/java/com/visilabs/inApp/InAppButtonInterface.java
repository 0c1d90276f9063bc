// Stand-in for the Visilabs SDK (not served by the registry): handler of a button link in an in-app
// message.
package com.visilabs.inApp;

public interface InAppButtonInterface {
    void onPress(String link);
}
