/*
 * Read-only result of an update check: whether an update exists, whether it is mandatory, and the
 * text to show for a forced update. No setters exist, so only deserialization fills it.
 */
package com.velberio.supplementler.network.coreapi;

import org.parceler.Parcel;

@Parcel
public class CheckAppUpdate {

    private boolean IsUpdate;
    private boolean IsUpdateMandatory;
    private String ForceUpdateText;

    public boolean isUpdate() {
        return IsUpdate;
    }

    public boolean isUpdateMandatory() {
        return IsUpdateMandatory;
    }

    public String getForceUpdateText() {
        return ForceUpdateText;
    }

}
