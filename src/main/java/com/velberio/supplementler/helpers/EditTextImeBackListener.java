/*
 * Callback that receives the EditTextBackEvent and its text when Back is released.
 */
package com.velberio.supplementler.helpers;

public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent ctrl, String text);
}
