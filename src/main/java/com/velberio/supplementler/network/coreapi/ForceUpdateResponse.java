/*
 * Read-only answer about app versions: whether an update is forced or recommended, the versions to
 * move to, and a message.
 */
package com.velberio.supplementler.network.coreapi;

import org.parceler.Parcel;

@Parcel
public class ForceUpdateResponse {

    /**
     * These are boxed Booleans, so absent values stay null. Unboxing one in a condition then
     * throws NullPointerException.
     */
    private Boolean ForceUpdate;
    private Boolean RecommendUpdate;
    private String MustUpgradeTo;
    private String ShouldUpgradeTo;
    private String Message;

    public Boolean getForceUpdate() {
        return ForceUpdate;
    }

    public Boolean getRecommendUpdate() {
        return RecommendUpdate;
    }

    public String getMustUpgradeTo() {
        return MustUpgradeTo;
    }

    public String getShouldUpgradeTo() {
        return ShouldUpgradeTo;
    }

    public String getMessage() {
        return Message;
    }

}
