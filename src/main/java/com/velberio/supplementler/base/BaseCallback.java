/*
 * Contract that every presenter callback extends: presenters call onShowLoading, and ApiCallback
 * calls onHideLoading and onError.
 */
package com.velberio.supplementler.base;

public interface BaseCallback {

    void onShowLoading();

    void onHideLoading();

    void onError(SupError error);

}
