/*
 * Declares one no-argument callback method, onConfirmAddress, for implementers to handle.
 */
package com.velberio.supplementler.user.address;

public interface ConfirmAddressNavigator {
    void onConfirmAddress();
}
